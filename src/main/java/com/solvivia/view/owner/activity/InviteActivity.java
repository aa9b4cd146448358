/*
 * Shows the user's invitation details: initData asks InvitePersenter with the session token.
 * getinvite then fills the code text and has Glide load the returned qrcode value into the image.
 * The only other action closes the screen.
 */
package com.solvivia.view.owner.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.InviteConstract;
import com.solvivia.model.bean.InviteBean;
import com.solvivia.persenter.home.InvitePersenter;

/**
 * 邀请有礼: shows the user's invitation code and its QR code image (Personal/app_qrcode).
 */
public class InviteActivity extends BaseActivity implements InviteConstract.View {
    private static final String TAG = "InviteActivity";
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected IPersenter initPersenter() {
        return new InvitePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ((InvitePersenter) persenter).getinvite(MyApp.myApp.getToken());
    }

    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        // iv_finish is the only bound click target, so this switch has a single case.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    public void getinvite(InviteBean bean) {
        // Only code 1 fills the views; any other code is logged, and the views keep their layout
        // defaults.
        if (bean.getCode() == 1) {
            tvInviteCode.setText(bean.getData().getInvite_code());
            Glide.with(this).load(bean.getData().getQrcode()).into(ivQrcode);
        } else {
            Log.i(TAG, "getinvite: " + bean.getCode() + bean.getMsg());
        }
    }
}
