package com.solvivia.view.owner.activity;

import android.view.View;

import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;

/**
 * Shown after a withdrawal or a driver certification has been submitted. It takes no extras and
 * has no presenter; both buttons only close it.
 */
public class CommitSuccessActivity extends BaseActivity {

    @OnClick({R.id.iv_finish, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
            case R.id.tv_back:      //返回
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_commit_success;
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
}
