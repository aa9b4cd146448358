/*
 * Confirmation screen started once a cancel request succeeds. It has no presenter and offers two
 * exits: closing itself or going back to HomeActivity.
 */
package com.solvivia.view.driver.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;

public class CancelSuccessActivity extends BaseActivity {


    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPersenter initPersenter() {
        return null;
    }


    @OnClick({R.id.iv_finish, R.id.back_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.back_home:
                // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the
                // activities above it are closed and it is brought forward instead of being
                // stacked again.
                Intent intent = new Intent(this, HomeActivity.class);
                //注意本行的FLAG设置
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
