/*
 * Edits the user's profile: initData asks JoinPersenter for the current info, and getmineInfo
 * fills the avatar, name and sex. Tapping the head row checks permissions and opens a one-image
 * picker. onActivityResult previews the pick, encodes it and uploads it, and getuploadImg swaps
 * the returned URL into avatar. Save sends avatar, name and sex, and getUpInfo closes the loading
 * dialog and finishes on success.
 */
package com.solvivia.view.owner.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.JoinConstract;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.JoinInfoBean;
import com.solvivia.model.bean.MineBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.home.JoinPersenter;
import com.solvivia.utils.BitmapUtils;
import com.solvivia.utils.GlideLoader;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.UIUtils;

import java.util.ArrayList;

/**
 * 修改个人信息: avatar, name and sex, prefilled from Personal/personalInfo. A picked avatar is
 * uploaded at once and its URL is sent with the rest on save.
 */
public class ChangeInfoActivity extends BaseActivity implements JoinConstract.View {
    private static final String TAG = "ChangeInfoActivity";
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;

    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private final int REQUEST_PHOTO_TYPE = 1000;
    /**
     * Camera and both storage permissions; the picker opens only when all three are granted.
     */
    private static final String[] quanxian = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The avatar URL sent on save: the current one until a new pick has been uploaded.
     */
    private String avatar;
    /**
     * Shown while the save request runs and closed in getUpInfo whatever the result.
     */
    private Dialog loadingDialog;

    @Override
    protected IPersenter initPersenter() {
        return new JoinPersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ((JoinPersenter) persenter).getmineInfo(MyApp.myApp.getToken());
    }

    @OnClick({R.id.iv_finish, R.id.rl_head, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_head:          //头像
                quanxian();
                break;
            // The avatar sent is whatever the field holds at this tap. It is null before
            // getmineInfo succeeds, and it is still the old URL if a new upload has not answered
            // yet.
            case R.id.btn_save:         //保存
                String name = etName.getText().toString().trim();
                // An empty or all-space name is refused before anything is sent.
                if (TextUtils.isEmpty(name)) {
                    UIUtils.showToast("请输入姓名");
                    return;
                }
                // 1 男, 2 女
                String sex = rbWoman.isChecked() ? "2" : "1";
                // Created only after the name check passes, so a refused save leaves no dialog
                // open. If neither radio button is checked, the sex sent is "1".
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, "请稍等...");
                // The presenter forwards by position in MyApi's order: token, avatar, username,
                // sex, sign (no sign here).
                ((JoinPersenter) persenter).getUpInfo(MyApp.myApp.getToken(), avatar, name, sex, null);
                break;
        }
    }

    /**
     * Opens the picker for one image once the camera and storage permissions are granted;
     * otherwise asks for them, and the user taps again.
     */
    private void quanxian() {
        for (String permission : quanxian) {
            // The request covers all three permissions at once, even when only one is missing, and
            // uses request code 123.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, quanxian, 123);
                return;
            }
        }
        // setMaxCount(1) limits the result to a single path, the one read in onActivityResult.
        ImagePicker.getInstance()
                .setTitle("标题")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(1)//设置最大选择图片数目
                .setImageLoader(new GlideLoader())//设置图片加载器
                .start(this, REQUEST_PHOTO_TYPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing Intent are ignored, and so is an
        // empty selection list below.
        if (requestCode == REQUEST_PHOTO_TYPE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            if (images == null || images.isEmpty()) {
                return;
            }
            // The local file is previewed first, so the new image shows even if the upload later
            // fails and avatar keeps the old URL.
            Glide.with(this).load(images.get(0)).into(ivHead);
            // The file is decoded with the 400 by 400 size arguments and sent as a Base64 string.
            String base = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
            ((JoinPersenter) persenter).getuploadImg(base);
        }
    }

    @Override
    public void getmineInfo(MineBean bean) {
        if (bean.getCode() == 1) {
            MineBean.DataBean data = bean.getData();
            // Keeping the server URL means a save without a new pick resends the current avatar.
            avatar = data.getAvatar();
            Glide.with(this).load(avatar).into(ivHead);
            etName.setText(data.getUsername());
            // "2" selects the woman button; any other value, null included, selects man.
            if ("2".equals(data.getSex())) {
                rbWoman.setChecked(true);
            } else {
                rbMan.setChecked(true);
            }
        } else {
            // On failure the form stays unfilled and nothing is shown to the user.
            Log.i(TAG, "getmineInfo: " + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void getuploadImg(ImageBean bean) {
        if (bean.getCode() == 1) {
            // From here on, a save sends the uploaded URL.
            avatar = bean.getData();
        } else {
            UIUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getUpInfo(ResultBean bean) {
        // On failure the dialog still closes and the screen stays open so the user can save again.
        LoadDialogUtils.closeDialog(loadingDialog);
        UIUtils.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            finish();
        }
    }

    /**
     * Part of JoinConstract.View; this screen's requests have their own callbacks above, so these
     * stay empty.
     */
    @Override
    public void getjoinUs(ResultBean bean) {

    }

    @Override
    public void getjoinInfo(JoinInfoBean bean) {

    }
}
