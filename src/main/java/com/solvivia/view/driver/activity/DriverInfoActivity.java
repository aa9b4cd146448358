/*
 * Displays a driver's stored details: name, ID number, phone, plate, vehicle name and nine images.
 * initData asks RenZhengPersenter for the driver info using the app's token. The result comes back
 * through the RenZhengConstract.View callback getDriverInfo, which fills the bound text views and
 * loads each image source into its ImageView with Glide. ButterKnife.bind in onCreate attaches the
 * views after the base class's onCreate, and the back icon is the only view wired to a click.
 */
package com.solvivia.view.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.RenZhengConstract;
import com.solvivia.model.bean.DriverInfoBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.driver.RenZhengPersenter;

public class DriverInfoActivity extends BaseActivity implements RenZhengConstract.View {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.driver_id_num)
    TextView driverIdNum;
    @BindView(R.id.driver_phone)
    TextView driverPhone;
    @BindView(R.id.driver_zm)
    ImageView driverZm;
    @BindView(R.id.driver_fm)
    ImageView driverFm;
    @BindView(R.id.car_num)
    TextView carNum;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.xingshi_zm)
    ImageView xingshiZm;
    @BindView(R.id.xingshi_fm)
    ImageView xingshiFm;
    @BindView(R.id.zhunyun_img)
    ImageView zhunyunImg;
    @BindView(R.id.ll_zhunyunimg)
    LinearLayout llZhunyunimg;
    @BindView(R.id.tongxing_img)
    ImageView tongxingImg;
    @BindView(R.id.ll_tongxingimg)
    LinearLayout llTongxingimg;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.ll_carimg)
    LinearLayout llCarimg;
    @BindView(R.id.jiashi_zm)
    ImageView jiashiZm;
    @BindView(R.id.jiashi_fm)
    ImageView jiashiFm;
    @BindView(R.id.ll_personalInfo)
    LinearLayout llPersonalInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ((RenZhengPersenter) persenter).getDriverInfo(MyApp.myApp.getToken());
    }

    /**
     * DriverInfoActivity_ViewBinding routes only iv_finish here. Tapping it closes this screen and
     * returns to the previous one in the task.
     */
    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    protected IPersenter initPersenter() {
        return new RenZhengPersenter();
    }

    /**
     * ButterKnife.bind needs the content view already in place, so it runs after super.onCreate.
     * If the layout were missing, the required lookups would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both this callback and getuploadImg belong to RenZhengConstract.View. This screen takes no
     * action on either.
     */
    @Override
    public void getdriverRenzheng(ResultBean bean) {

    }

    @Override
    public void getuploadImg(ImageBean bean, int type) {

    }

    /**
     * Nothing is shown unless code is 1. With code 1, getData() is expected to be non-null, and a
     * null car_info leaves every view as the layout defined it.
     */
    @Override
    public void getDriverInfo(DriverInfoBean bean) {
        if (bean.getCode() == 1) {
            DriverInfoBean.DataBean.CarInfoBean car_data = bean.getData().getCar_info();
            if (car_data != null) {
                driverName.setText(car_data.getName());
                driverIdNum.setText(car_data.getCard_num());
                driverPhone.setText(car_data.getPhone());
                carNum.setText(car_data.getPlate_num());
                carName.setText(car_data.getNickname());

                // Glide.with(activity) ties each load to this activity's lifecycle, so pending
                // loads stop when it is destroyed. Each getter feeds a different ImageView, and
                // swapping a pair would show an image in the wrong slot.
                Glide.with(DriverInfoActivity.this)
                        .load(car_data.getCard_zheng())
                        .into(driverZm);
                Glide.with(DriverInfoActivity.this)
                        .load(car_data.getCard_fan())
                        .into(driverFm);
                Glide.with(DriverInfoActivity.this)
                        .load(car_data.getDriver_just())
                        .into(xingshiZm);
                Glide.with(DriverInfoActivity.this)
                        .load(car_data.getDriver_vice())
                        .into(xingshiFm);
                Glide.with(DriverInfoActivity.this)
                        .load(car_data.getOperate_img())
                        .into(zhunyunImg);
                Glide.with(DriverInfoActivity.this)
                        .load(car_data.getCurrent_pic())
                        .into(tongxingImg);
                Glide.with(DriverInfoActivity.this)
                        .load(car_data.getCar_img())
                        .into(carImg);
                Glide.with(DriverInfoActivity.this)
                        .load(car_data.getBook_just())
                        .into(jiashiZm);
                Glide.with(DriverInfoActivity.this)
                        .load(car_data.getBook_vice())
                        .into(jiashiFm);
            }
        }
    }
}
