/*
 * Offers two choices for an order, and each one opens EwaiActivity and closes this screen.
 * initView saves order_code and order_id from the starting intent. A click forwards those two
 * values, plus driver_id and order_address_id read from the intent at click time. It also passes a
 * type of 1 for bill_ewai or 2 for bill_wu. No presenter is created, so nothing here may use
 * persenter.
 */
package com.solvivia.view.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;

public class BillActivity extends BaseActivity {


    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.bill_money)
    TextView billMoney;
    @BindView(R.id.bill_type)
    TextView billType;
    @BindView(R.id.bill_ewai)
    TextView billEwai;
    @BindView(R.id.bill_wu)
    TextView billWu;
    @BindView(R.id.bill_bottom)
    LinearLayout billBottom;

    /**
     * Both are null if the caller did not put these extras.
     */
    private String order_code;
    private String order_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {

        order_code = getIntent().getStringExtra("order_code");
        order_id = getIntent().getStringExtra("order_id");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPersenter initPersenter() {
        return null;
    }


    @OnClick({R.id.iv_finish, R.id.bill_ewai, R.id.bill_wu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.bill_ewai:
                Intent intent=new Intent(this,EwaiActivity.class);
                intent.putExtra("order_code",order_code);
                intent.putExtra("order_id",order_id);
                intent.putExtra("driver_id",getIntent().getStringExtra("driver_id"));
                intent.putExtra("order_address_id",getIntent().getStringExtra("order_address_id"));
                // This value is the only difference from the bill_wu branch, and EwaiActivity
                // receives it as an int extra.
                intent.putExtra("type",1);
                startActivity(intent);
                // Because this screen finishes here, Back from EwaiActivity skips it.
                finish();
                break;
            case R.id.bill_wu:
                Intent intent2=new Intent(this,EwaiActivity.class);
                intent2.putExtra("order_code",order_code);
                intent2.putExtra("order_id",order_id);
                intent2.putExtra("driver_id",getIntent().getStringExtra("driver_id"));
                intent2.putExtra("order_address_id",getIntent().getStringExtra("order_address_id"));
                intent2.putExtra("type",2);
                startActivity(intent2);
                finish();
                break;
        }
    }
}
