/*
 * Settings screen whose onClick routes each row either to the profile or password page, to the
 * about page, to a cancellation notice, or to a logout confirmation. The about page opens
 * XieYiActivity with type 2, and only when the network check passes. Confirming logout clears the
 * login flags and user fields held by MyApp and the cached avatar, name and role values, then
 * opens LoginActivity and finishes this screen. There are no bound fields and no presenter; only
 * the click handler is wired.
 */
package com.solvivia.view.owner.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.utils.CustomDialog;
import com.solvivia.utils.RXSPTool;
import com.solvivia.utils.SystemUtils;
import com.solvivia.utils.UIUtils;
import com.solvivia.view.login.LoginActivity;
import com.solvivia.widget.OneButtonDialog;

public class SetActivity extends BaseActivity {


    @OnClick({R.id.iv_finish, R.id.rl_up_info, R.id.rl_up_pw, R.id.rl_about_us, R.id.rl_cancellation, R.id.rl_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:                //结束
                finish();
                break;
            case R.id.rl_up_info:       //修改个人信息
                startActivity(new Intent(SetActivity.this, ChangeInfoActivity.class));
                break;
            case R.id.rl_up_pw:         //修改个人密码
                startActivity(new Intent(SetActivity.this, ChangePwOneActivity.class));
                break;
            case R.id.rl_about_us:      //关于我们
                // Without a network the page is not opened, and a toast says so.
                if (SystemUtils.checkNetWork()) {
                    Intent intent = new Intent(SetActivity.this, XieYiActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    UIUtils.showToast("未连接网络");
                    return;
                }

                break;
            case R.id.rl_cancellation:      //注销
                // Shows a notice with a contact address; the button callback passed here does
                // nothing.
                new OneButtonDialog(SetActivity.this, "确定", "如需注销账号请联系客服 邮箱：support@contact.example", new OneButtonDialog.onClick() {
                    @Override
                    public void onClickButton() {

                    }
                }).show();


                break;
            case R.id.rl_logout:        //退出登录
                showLogoutDialog();
                break;
        }
    }

    private void showLogoutDialog() {

        // The layout is inflated first, so its two buttons can be found after the dialog is shown.
        View logout_view = View.inflate(SetActivity.this, R.layout.logout_dialog, null);
        CustomDialog logout_dialog = new CustomDialog(SetActivity.this, logout_view, R.style.MyDialog, 1);
        // Outside taps and the back key cannot close it, so the user must press one of the two
        // buttons.
        logout_dialog.setCancelable(false);//设置点击空白处不取消dialog
        logout_dialog.setCanceledOnTouchOutside(false);
        logout_dialog.show();
        final TextView comment_left = logout_view.findViewById(R.id.comment_left);
        final TextView comment_right = logout_view.findViewById(R.id.comment_right);
        comment_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout_dialog.dismiss();
            }
        });
        comment_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                logout_dialog.dismiss();

                // Resets the app-wide session: three flags false, uid 0, and a null token, phone,
                // avatar and name.
                MyApp.myApp.saveBoolean("isLogin", false);
                MyApp.myApp.saveBoolean("isTing", false);
                MyApp.myApp.saveBoolean("isWork", false);
                MyApp.myApp.setUid(0);
                MyApp.myApp.setToken(null);
                MyApp.myApp.setPhone(null);
                MyApp.myApp.setAvatar(null);
                MyApp.myApp.setName(null);

                // Stored preferences are reset too: an empty avatar and name, is_car_captain 0 and
                // identity 1.
                RXSPTool.putString(SetActivity.this, "avatar", "");
                RXSPTool.putString(SetActivity.this, "name", "");
                RXSPTool.putInt(SetActivity.this, "is_car_captain", 0);
                RXSPTool.putInt(SetActivity.this, "identity", 1);

                Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                // CLEAR_TOP closes any activities above an existing LoginActivity in the task, and
                // this screen finishes itself as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Returns null; this screen sends no requests.
     */
    @Override
    protected IPersenter initPersenter() {
        return null;
    }




}
