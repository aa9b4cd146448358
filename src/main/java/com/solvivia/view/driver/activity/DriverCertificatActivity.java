/*
 * Runs a two-step driver certification form: personal details with ID card photos first, then
 * vehicle details with licence, permit and car photos. On start, initData asks RenZhengPersenter
 * for any existing record, and getDriverInfo pre-fills the fields, images and image addresses from
 * it. Tapping an image slot stores the slot number in type, checks permissions and opens
 * ImagePicker. onActivityResult shows the picked photo and uploads a base64 copy tagged with that
 * slot, and getuploadImg stores the returned address under it. initOne only switches the visible
 * layout, while initTwo sends the text captured by initOne together with every stored address, and
 * getdriverRenzheng handles the reply.
 */
package com.solvivia.view.driver.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.RenZhengConstract;
import com.solvivia.model.bean.DriverInfoBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.driver.RenZhengPersenter;
import com.solvivia.utils.BitmapUtils;
import com.solvivia.utils.GlideLoader;
import com.solvivia.utils.ImageFactory;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.UIUtils;
import com.solvivia.view.owner.activity.CommitSuccessActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机认证
 */
public class DriverCertificatActivity extends BaseActivity implements RenZhengConstract.View {
    private static final String TAG = "DriverCertificatActivit";
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.driver_confirm)
    Button driverConfirm;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.driver_name)
    EditText driverName;
    @BindView(R.id.driver_id_num)
    EditText driverIdNum;
    @BindView(R.id.driver_phone)
    EditText driverPhone;
    @BindView(R.id.driver_info_next)
    Button driverInfoNext;
    @BindView(R.id.ll_personalInfo)
    LinearLayout llPersonalInfo;
    @BindView(R.id.ll_driverInfo)
    LinearLayout llDriverInfo;
    @BindView(R.id.zhunyun_img)
    ImageView zhunyunImg;
    @BindView(R.id.tongxing_img)
    ImageView tongxingImg;
    /**
     * Server addresses for each image slot. Each starts null and is set either by getDriverInfo
     * from an existing record or by getuploadImg after an upload succeeds, and initTwo sends
     * whatever they hold at that moment.
     */
    private String zmUrl;
    private String fmUrl;
    private String xingshizmUrl;
    private String xingshifmUrl;
    private String carUrl;
    private String carnum;
    private String carname;
    /**
     * Request code for the image picker, kept apart from the 1 used for the car type screen so
     * onActivityResult can tell the two results apart.
     */
    private final int REQUEST_PHOTO_TYPE = 100;
    /**
     * Requested as a whole whenever any one of the three is missing, not just the missing ones.
     */
    private static final String[] quanxian = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Car type id sent on submit, taken from the car type screen's "car_type" extra or from the
     * existing record's car type turned into a string.
     */
    private String car_type;
    private String zhunyunUrl;
    private String tongxingUrl;
    /**
     * Base64 text of the downscaled photo for each slot, set in onActivityResult just before the
     * same value is handed to the upload call.
     */
    private String carBase;
    private String tongxingBase;
    private String zhunyunBase;
    private String zmBase;
    private String fmBase;
    private String xingshizmBase;
    private String xingshifmBase;
    private String jiashiZmBase;
    private String jiashiFmBase;
    /**
     * Created only in initTwo, so it stays null until the first submit that passes validation.
     */
    private Dialog loadingDialog;
    /**
     * Captured by initOne each time it runs and reused by initTwo, so step two sends the step-one
     * values as they were when the Next button was last pressed.
     */
    private String drivername;
    private String driverphone;
    private String driveridCard;
    /**
     * Read when the picker result arrives, so it decides which view and which upload slot the
     * picked photo goes to.
     */
    private int type;//1身份证正面 2身份证反面 3行驶证正面 4行驶证反面 5准运证 6通行证 7车辆照片 8驾驶证正面 9驾驶证反面
    @BindView(R.id.car_num)
    EditText carNum;
    @BindView(R.id.driver_zm)
    ImageView driverZm;
    @BindView(R.id.driver_fm)
    ImageView driverFm;
    @BindView(R.id.xingshi_zm)
    ImageView xingshiZm;
    @BindView(R.id.xingshi_fm)
    ImageView xingshiFm;
    @BindView(R.id.jiashi_zm)
    ImageView jiashiZm;
    @BindView(R.id.jiashi_fm)
    ImageView jiashiFm;
    private String jiashiZmUrl;
    private String jiashiFmUrl;

    /**
     * The image slots only set type, which records which slot the next picker result belongs to,
     * and then go through the permission check. Each upload carries that slot back with its
     * response. The step buttons run the two validation stages.
     */
    @OnClick({R.id.driver_zm, R.id.zhunyun_img, R.id.driver_fm, R.id.tongxing_img, R.id.jiashi_fm, R.id.xingshi_zm, R.id.xingshi_fm,
            R.id.driver_info_next, R.id.car_name, R.id.iv_finish, R.id.driver_confirm, R.id.car_img, R.id.jiashi_zm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.driver_zm:
                type = 1;
                quanxian();
                break;
            case R.id.car_img:
                type = 7;
                quanxian();
                break;
            case R.id.zhunyun_img:
                type = 5;
                quanxian();
                break;

            case R.id.driver_fm:
                type = 2;
                quanxian();
                break;

            case R.id.xingshi_zm:
                type = 3;
                quanxian();
                break;
            case R.id.jiashi_zm:
                type = 8;
                quanxian();
                break;
            case R.id.tongxing_img:
                type = 6;
                quanxian();
                break;
            case R.id.xingshi_fm:
                type = 4;
                quanxian();
                break;
            case R.id.jiashi_fm:
                type = 9;
                quanxian();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.driver_confirm:
                initTwo();
                break;
            case R.id.driver_info_next:
                initOne();
                break;
            case R.id.car_name:
                // Opens the car type list with request code 1, and onActivityResult accepts its
                // answer only with result code 2.
                startActivityForResult(new Intent(DriverCertificatActivity.this, CarTypeActivity.class), 1);
                break;
        }
    }

    /**
     * On API 23 and above, a missing permission leads to a request for all three under code 123,
     * and this call then returns without opening the picker. When all are granted, or below API 23
     * where runtime permissions do not exist, it opens a single-type image picker with a camera
     * button and no videos, and the result comes back under REQUEST_PHOTO_TYPE.
     */
    private void quanxian() {
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCameraPermission = ContextCompat.checkSelfPermission(DriverCertificatActivity.this, android.Manifest.permission.CAMERA);
            // Activity.checkSelfPermission only exists from API 23, which the enclosing version
            // check guarantees.
            int checkWritePermission = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkReadPermission = checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> permissions = new ArrayList<>();
            if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkWritePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkReadPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            //判空
            if (!permissions.isEmpty()) {
                // Passes the full quanxian array rather than the permissions list built above, so
                // permissions that are already granted are asked for again as well.
                ActivityCompat.requestPermissions(DriverCertificatActivity.this, quanxian, 123);
            } else {
                //所有权限已经打开
                ImagePicker.getInstance()
                        .setTitle("标题")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImageLoader(new GlideLoader())//设置图片加载器
                        .start(DriverCertificatActivity.this, REQUEST_PHOTO_TYPE);
            }
        } else {
            //不用考虑，兼容6.0以下的
            ImagePicker.getInstance()
                    .setTitle("标题")//设置标题
                    .showCamera(true)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setImageLoader(new GlideLoader())//设置图片加载器
                    .start(DriverCertificatActivity.this, REQUEST_PHOTO_TYPE);
        }
    }

    /**
     * Checks run in a fixed order: plate number, car type, both vehicle licence sides, transport
     * permit, then car photo. The first failure shows its toast and returns without creating the
     * dialog. Photos are judged present by whether the ImageView holds a drawable, which a local
     * pick or a Glide load from the existing record both provide. The pass and driving licence
     * slots are not checked here.
     */
    private void initTwo() {
        carnum = carNum.getText().toString();
        carname = carName.getText().toString();
        if (TextUtils.isEmpty(carnum)) {
            UIUtils.showToast("请输入车牌号码");
            return;
        }
        // The label holds this placeholder text until the car type screen or getDriverInfo
        // replaces it, so an unchanged label means no type was chosen.
        if (carname.equals("请选择车辆类型")) {
            UIUtils.showToast("请选择车辆类型");
            return;
        }
        if (xingshiZm.getDrawable() == null || xingshiFm.getDrawable() == null) {
            UIUtils.showToast("请拍摄上传您的行驶证照");
            return;
        }
        if (zhunyunImg.getDrawable() == null) {
            UIUtils.showToast("请拍摄上传您的准运证照");
            return;
        }
        if (carImg.getDrawable() == null) {
            UIUtils.showToast("请拍摄上传您的车辆45度侧面照");
            return;
        }
        // getdriverRenzheng (or showErrMsg on a failed request) dismisses this dialog, so the
        // submit response relies on it having been created here first.
        loadingDialog = LoadDialogUtils.createLoadingDialog(DriverCertificatActivity.this, "请稍等...");
        ((RenZhengPersenter) persenter).getdriverRenzheng(MyApp.myApp.getToken(), drivername, driverphone, driveridCard, carnum, car_type, zmUrl, fmUrl, carUrl, xingshizmUrl, xingshifmUrl, tongxingUrl, zhunyunUrl, jiashiZmUrl, jiashiFmUrl);
    }

    /**
     * The fields are read before validation, so even a failed attempt overwrites the stored name,
     * ID number and phone. Only emptiness is checked, with no format check, and both ID card views
     * must hold a drawable. On success the personal section is hidden and the vehicle section
     * shown, with no network call.
     */
    private void initOne() {
        drivername = driverName.getText().toString();
        driveridCard = driverIdNum.getText().toString();
        driverphone = driverPhone.getText().toString();
        if (TextUtils.isEmpty(drivername)) {
            UIUtils.showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(driveridCard)) {
            UIUtils.showToast("请输入本人真实身份证号");
            return;
        }
        if (TextUtils.isEmpty(driverphone)) {
            UIUtils.showToast("请输入本人手机号");
            return;
        }
        if (driverZm.getDrawable() == null || driverFm.getDrawable() == null) {
            UIUtils.showToast("请上传本人身份证正反面");
            return;
        }
        llPersonalInfo.setVisibility(View.GONE);
        llDriverInfo.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        // A single layout holds both steps, which are switched by visibility in initOne.
        return R.layout.driver_cer_one;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ((RenZhengPersenter) persenter).getDriverInfo(MyApp.myApp.getToken());
    }

    @Override
    protected IPersenter initPersenter() {
        return new RenZhengPersenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick handler are not connected until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        if (requestCode == REQUEST_PHOTO_TYPE) {
            //在数据中得到被选择图片的路径
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen file paths under the "selectItems" key.
                ArrayList<String> images = data.getStringArrayListExtra("selectItems");
                if (null == images) {
                    return;
                }
                if (type == 1) {
                    bitmap = ImageFactory.getBitmap(images.get(0));
                    driverZm.setImageBitmap(bitmap);
                    // Clearing the background leaves only the picked photo visible in the slot.
                    driverZm.setBackground(null);
                    zmBase = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
                    ((RenZhengPersenter) persenter).getuploadImg(zmBase, type);
                } else if (type == 2) {
                    bitmap = ImageFactory.getBitmap(images.get(0));
                    driverFm.setImageBitmap(bitmap);
                    driverFm.setBackground(null);
                    fmBase = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
                    ((RenZhengPersenter) persenter).getuploadImg(fmBase, type);
                } else if (type == 3) {
                    bitmap = ImageFactory.getBitmap(images.get(0));
                    xingshiZm.setImageBitmap(bitmap);
                    xingshiZm.setBackground(null);
                    xingshizmBase = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
                    ((RenZhengPersenter) persenter).getuploadImg(xingshizmBase, type);
                } else if (type == 4) {
                    bitmap = ImageFactory.getBitmap(images.get(0));
                    xingshiFm.setImageBitmap(bitmap);
                    xingshiFm.setBackground(null);
                    xingshifmBase = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
                    ((RenZhengPersenter) persenter).getuploadImg(xingshifmBase, type);
                } else if (type == 5) {
                    bitmap = ImageFactory.getBitmap(images.get(0));
                    zhunyunImg.setImageBitmap(bitmap);
                    zhunyunImg.setBackground(null);
                    zhunyunBase = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
                    ((RenZhengPersenter) persenter).getuploadImg(zhunyunBase, type);
                } else if (type == 6) {
                    bitmap = ImageFactory.getBitmap(images.get(0));
                    tongxingImg.setImageBitmap(bitmap);
                    tongxingImg.setBackground(null);
                    tongxingBase = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
                    ((RenZhengPersenter) persenter).getuploadImg(tongxingBase, type);
                } else if (type == 7) {
                    bitmap = ImageFactory.getBitmap(images.get(0));
                    carImg.setImageBitmap(bitmap);
                    carImg.setBackground(null);
                    carBase = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
                    ((RenZhengPersenter) persenter).getuploadImg(carBase, type);
                } else if (type == 8) {
                    bitmap = ImageFactory.getBitmap(images.get(0));
                    jiashiZm.setImageBitmap(bitmap);
                    jiashiZm.setBackground(null);
                    jiashiZmBase = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
                    ((RenZhengPersenter) persenter).getuploadImg(jiashiZmBase, type);
                } else if (type == 9) {
                    bitmap = ImageFactory.getBitmap(images.get(0));
                    jiashiFm.setImageBitmap(bitmap);
                    jiashiFm.setBackground(null);
                    jiashiFmBase = BitmapUtils.bitmapToBase64(BitmapUtils.decodeBitmapFromFilePath(images.get(0), 400, 400));
                    ((RenZhengPersenter) persenter).getuploadImg(jiashiFmBase, type);
                }
            }
        }
        // Any other result code from the car type screen leaves car_type and the label unchanged.
        if (requestCode == 1 && resultCode == 2) {
            car_type = data.getStringExtra("car_type");
            carName.setText(data.getStringExtra("car_name"));
        }
    }

    @Override
    public void getdriverRenzheng(ResultBean bean) {
        // This reply only follows a submit from initTwo, which created the dialog just before the
        // call.
        loadingDialog.dismiss();
        // Code 1 opens the success screen and finishes this one, so going back does not return to
        // the form. Any other code shows the server message and leaves the form open for another
        // try.
        if (bean.getCode() == 1) {
            UIUtils.showToast(bean.getMsg());
            startActivity(new Intent(this, CommitSuccessActivity.class));
            finish();
        } else {
            UIUtils.showToast(bean.getMsg());
            Log.i(TAG, "getdriverRenzheng: " + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void showErrMsg(String msg) {
        // A failed request also closes the submit dialog, so the form can be sent again.
        LoadDialogUtils.closeDialog(loadingDialog);
        super.showErrMsg(msg);
    }

    /**
     * type is the slot that started the upload, handed back by the presenter, so the address is
     * stored under that slot even when another slot was tapped meanwhile. Nothing is stored when
     * the code is not 1, and the previous value stays.
     */
    @Override
    public void getuploadImg(ImageBean bean, int type) {
        if (bean.getCode() == 1) {
            // A type outside 1 to 9 matches no branch and stores nothing.
            if (type == 1) {
                zmUrl = bean.getData();
            } else if (type == 2) {
                fmUrl = bean.getData();
            } else if (type == 3) {
                xingshizmUrl = bean.getData();
            } else if (type == 4) {
                xingshifmUrl = bean.getData();
            } else if (type == 5) {
                zhunyunUrl = bean.getData();
            } else if (type == 6) {
                tongxingUrl = bean.getData();
            } else if (type == 7) {
                carUrl = bean.getData();
            } else if (type == 8) {
                jiashiZmUrl = bean.getData();
            } else if (type == 9) {
                jiashiFmUrl = bean.getData();
            }
        }

    }

    @Override
    public void getDriverInfo(DriverInfoBean bean) {
        // Only code 1 with a non-null car_info fills the form; otherwise the fields stay as they
        // are and a failure code is only logged.
        if (bean.getCode() == 1) {
            DriverInfoBean.DataBean.CarInfoBean carInfo = bean.getData().getCar_info();
            if (carInfo != null) {
                driverName.setText(carInfo.getName());
                driverIdNum.setText(carInfo.getCard_num());
                driverPhone.setText(carInfo.getPhone());
                carNum.setText(carInfo.getPlate_num());
                // The stored nickname replaces the placeholder label, so initTwo's car type check
                // passes for an existing record.
                carName.setText(carInfo.getNickname());
                Glide.with(this).load(carInfo.getCard_zheng()).into(driverZm);
                Glide.with(this).load(carInfo.getCard_fan()).into(driverFm);
                Glide.with(this).load(carInfo.getDriver_just()).into(xingshiZm);
                Glide.with(this).load(carInfo.getDriver_vice()).into(xingshiFm);
                Glide.with(this).load(carInfo.getOperate_img()).into(zhunyunImg);
                Glide.with(this).load(carInfo.getCurrent_pic()).into(tongxingImg);
                Glide.with(this).load(carInfo.getCar_img()).into(carImg);
                Glide.with(this).load(carInfo.getBook_just()).into(jiashiZm);
                Glide.with(this).load(carInfo.getBook_vice()).into(jiashiFm);
                // The same addresses shown above are copied into the URL fields, so resubmitting
                // without picking new photos sends the existing images.
                zmUrl = carInfo.getCard_zheng();
                fmUrl = carInfo.getCard_fan();
                xingshizmUrl = carInfo.getDriver_just();
                xingshifmUrl = carInfo.getDriver_vice();
                zhunyunUrl = carInfo.getOperate_img();
                tongxingUrl = carInfo.getCurrent_pic();
                carUrl = carInfo.getCar_img();
                // Concatenating with an empty string turns the value into text, so a car type of 3
                // is stored as "3".
                car_type = carInfo.getCar_type() + "";
                jiashiZmUrl = carInfo.getBook_just();
                jiashiFmUrl = carInfo.getBook_vice();
            }
        } else {
            Log.i(TAG, "getDriverInfo: " + bean.getCode() + bean.getMsg());
        }
    }
}
