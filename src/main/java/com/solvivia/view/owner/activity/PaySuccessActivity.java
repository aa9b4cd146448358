/*
 * Shows the paid amount after a payment and offers two ways on: back to the home screen, or on to
 * the order's waiting screen with the order code attached. initView reads the amount and the code
 * from intent extras and keeps the code in a field until the order button is pressed. The hardware
 * back key is intercepted so that pressing it lands on the home screen rather than on the screens
 * beneath this one.
 */
package com.solvivia.view.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.su_img)
    ImageView suImg;
    @BindView(R.id.su_tv)
    TextView suTv;
    @BindView(R.id.pay_order)
    TextView payOrder;
    @BindView(R.id.center)
    LinearLayout center;
    @BindView(R.id.su_back)
    TextView suBack;
    @BindView(R.id.su_order)
    TextView suOrder;
    @BindView(R.id.ll_fanhui)
    LinearLayout llFanhui;
    private String order_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // This is null if the launching intent has no such extra, and a null code is then passed
        // on to WaitOrderActivity unchanged.
        order_code = intent.getStringExtra("order_code");
        String order_money = intent.getStringExtra("order_money");
        payOrder.setText(order_money);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPersenter initPersenter() {
        return null;
    }

    @OnClick({R.id.su_back, R.id.su_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.su_back:
                Intent homeIntent = new Intent(this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK discards every activity already in the task
                // before home starts, so pressing back from home cannot return here.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finish();
                break;
            case R.id.su_order:
                Intent intent = new Intent(this, WaitOrderActivity.class);
                intent.putExtra("order_code", order_code);
                // The fixed value "success" is set as the source extra so WaitOrderActivity can
                // read which screen opened it.
                intent.putExtra("source", "success");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP reuses a home instance already in the task and drops the activities
            // stacked above it.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
            finish();
            // Returning true consumes the key so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
