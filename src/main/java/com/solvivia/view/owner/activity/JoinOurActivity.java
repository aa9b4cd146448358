/*
 * A join-us screen that shows one of two panels. initView reads the "status" extra and makes one
 * panel visible. initData loads the profile only for a franchisee. For the application form, a
 * tapped picture goes through the permission check and the image picker. onActivityResult
 * compresses the chosen file and uploads it, and getuploadImg stores the returned URL in picUrl.
 * submit checks the fields in a fixed order and sends them together with picUrl, and getjoinUs
 * closes the loading dialog and finishes on success. initView must run before initData, because
 * initData reads status.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.solvivia.HomeActivity;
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
 * 加入我们. The int extra "status" is 1 for a franchisee, who sees the franchisee page with the
 * profile from Personal/personalInfo; any other value (0 never applied, else refused) shows the
 * application form sent with Personal/addJoinUs.
 */
public class JoinOurActivity extends BaseActivity implements JoinConstract.View {
    private static final String TAG = "JoinOurActivity";
    @BindView(R.id.ll_join_vip)
    LinearLayout llJoinVip;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_join_apply)
    LinearLayout llJoinApply;
    @BindView(R.id.iv_join_pic)
    ImageView ivJoinPic;
    @BindView(R.id.et_join_name)
    EditText etJoinName;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_industry)
    EditText etIndustry;

    /**
     * Request code passed to the picker and checked in onActivityResult, so only this screen's
     * picker result is treated as a chosen image.
     */
    private final int REQUEST_PHOTO_TYPE = 1000;
    /**
     * Checked one by one in quanxian; if any of them is missing, the whole array is requested
     * again under request code 123.
     */
    private static final String[] quanxian = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set once in initView from the intent; it decides which panel is visible and whether initData
     * asks for the profile.
     */
    private int status;
    /**
     * URL of the uploaded picture; null until Common/uploadPic answers code 1.
     */
    private String picUrl;
    /**
     * Created in submit just before the request and closed in getjoinUs, whatever the answer code.
     */
    private Dialog loadingDialog;

    @Override
    protected IPersenter initPersenter() {
        return new JoinPersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_join_our;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, so a caller that passes nothing gets the application form.
        status = getIntent().getIntExtra("status", 0);
        if (status == 1) {
            //加盟商页面
            llJoinVip.setVisibility(View.VISIBLE);
            llJoinApply.setVisibility(View.GONE);
        } else {
            //申请加入: the region starts from the located one
            llJoinVip.setVisibility(View.GONE);
            llJoinApply.setVisibility(View.VISIBLE);
            // The located region is copied once when the view is set up; later changes to
            // HomeActivity's fields do not reach these fields, and the user may still edit them.
            etProvince.setText(HomeActivity.province);
            etCity.setText(HomeActivity.city);
            etArea.setText(HomeActivity.area);
        }
    }

    @Override
    protected void initData() {
        // Only the franchisee panel needs server data; the form starts empty apart from the
        // region.
        if (status == 1) {
            ((JoinPersenter) persenter).getmineInfo(MyApp.myApp.getToken());
        }
    }

    @OnClick({R.id.iv_finish, R.id.iv_join_pic, R.id.btn_join_submit})
    public void onClick(View view) {
        // The ids come from the @OnClick list, which the binding class wires to debounced
        // listeners.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_join_pic:
                quanxian();
                break;
            case R.id.btn_join_submit:
                submit();
                break;
        }
    }

    /**
     * Each field is read trimmed, and the checks run in screen order; the first failing check
     * shows its toast and returns, so one tap reports at most one problem.
     */
    private void submit() {
        String name = etJoinName.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String contacts = etContacts.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String industry = etIndustry.getText().toString().trim();
        // The picture is checked first: while an upload is still in flight, picUrl is still null
        // and the user is asked for a picture even if the preview already shows one.
        if (TextUtils.isEmpty(picUrl)) {
            UIUtils.showToast("请上传图片");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            UIUtils.showToast("请输入所在地区");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            UIUtils.showToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            UIUtils.showToast("请输入身份证号");
            return;
        }
        // Only the length is checked: "1380000000" (10 characters) is refused, while any 11
        // characters pass, digits or not.
        if (phone.length() != 11) {
            UIUtils.showToast("手机格式有误");
            return;
        }
        if (TextUtils.isEmpty(industry)) {
            UIUtils.showToast("请输入所属行业");
            return;
        }
        // The dialog stays up until getjoinUs answers; the request passes no join_id, so it is a
        // new application.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, "请稍等...");
        // The presenter forwards by position in MyApi's order: token, pic, name, province, city,
        // area, contacts, id_card, phone, industry, join_id (none: a new application).
        ((JoinPersenter) persenter).getjoinUs(MyApp.myApp.getToken(), picUrl, name, province, city, area, contacts, idCard, phone, industry, null);
    }

    /**
     * Opens the picker for one image once the camera and storage permissions are granted;
     * otherwise asks for them, and the user taps again.
     */
    private void quanxian() {
        // Stops at the first permission not granted; nothing opens on this tap.
        for (String permission : quanxian) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, quanxian, 123);
                return;
            }
        }
        // Single image, no video, camera allowed; the chosen path comes back to onActivityResult
        // under REQUEST_PHOTO_TYPE.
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
        // A cancelled picker or an empty result changes nothing, so picUrl and the preview keep
        // their earlier state.
        if (requestCode == REQUEST_PHOTO_TYPE && resultCode == Activity.RESULT_OK && data != null) {
            // With a maximum count of 1, only the first path matters.
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            if (images == null || images.isEmpty()) {
                return;
            }
            // The preview comes from the local file at once, before the upload has answered.
            Glide.with(this).load(images.get(0)).into(ivJoinPic);
            // The file is decoded with 400 and 400 as size arguments, turned into Base64 and sent;
            // the URL arrives later in getuploadImg.
            String base = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
            ((JoinPersenter) persenter).getuploadImg(base);
        }
    }

    @Override
    public void getuploadImg(ImageBean bean) {
        // Code 1 carries the URL in data. On any other code the message is shown and picUrl keeps
        // whatever an earlier upload left, possibly null.
        if (bean.getCode() == 1) {
            picUrl = bean.getData();
        } else {
            UIUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getjoinUs(ResultBean bean) {
        // The message is shown for success and failure alike, but the screen closes only on code
        // 1, so a refused form stays filled in and can be sent again.
        LoadDialogUtils.closeDialog(loadingDialog);
        UIUtils.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void getmineInfo(MineBean bean) {
        // On failure the answer is only logged, and the header keeps the layout's default avatar
        // and name.
        if (bean.getCode() == 1) {
            Glide.with(this).load(bean.getData().getAvatar()).into(ivHead);
            tvName.setText(bean.getData().getUsername());
        } else {
            Log.i(TAG, "getmineInfo: " + bean.getCode() + bean.getMsg());
        }
    }

    /**
     * Required by JoinConstract.View; this screen does nothing with these answers.
     */
    @Override
    public void getjoinInfo(JoinInfoBean bean) {

    }

    @Override
    public void getUpInfo(ResultBean bean) {

    }
}
