/*
 * Settings-style screen with a back icon and three rows. Two rows open the agreement page in
 * XieYiActivity and pick which text it shows through an int "type" extra; the third opens
 * CarFeesActivity. Clicks reach onClick through the listeners that ButterKnife.bind attaches in
 * onCreate. The two agreement rows check the network first and show a toast instead of navigating
 * when there is none.
 */
package com.solvivia.view.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.utils.SystemUtils;
import com.solvivia.utils.UIUtils;

public class UserOtherActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rl_service_agreement)
    RelativeLayout rlServiceAgreement;
    @BindView(R.id.rl_privacy_agreement)
    RelativeLayout rlPrivacyAgreement;
    @BindView(R.id.rl_fees)
    RelativeLayout rlFees;

    /**
     * One handler serves all four clickable views and dispatches on view id. XieYiActivity reads
     * the extra under key "type", so 3 here and 1 below select the title and page it shows.
     */
    @OnClick({R.id.iv_finish, R.id.rl_service_agreement, R.id.rl_privacy_agreement, R.id.rl_fees})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                this.finish();
                break;
            case R.id.rl_service_agreement:
                // Only the agreement rows are gated on the network check, since XieYiActivity
                // loads its content from the web; the fees row below opens without one.
                if (SystemUtils.checkNetWork()) {
                    Intent intent = new Intent(this, XieYiActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                } else
                    UIUtils.showToast("未连接网络");
                break;
            case R.id.rl_privacy_agreement:
                if(SystemUtils.checkNetWork()){
                    Intent intent = new Intent(this, XieYiActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }else
                    UIUtils.showToast("未连接网络");
                break;
            case R.id.rl_fees:
                Intent intent = new Intent(this, CarFeesActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected IPersenter initPersenter() {
        // This screen uses no presenter, so null is returned.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onClick; no click reaches the handler before this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_other;
    }
}
