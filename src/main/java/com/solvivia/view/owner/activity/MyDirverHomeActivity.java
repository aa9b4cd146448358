/*
 * Shows one driver's profile. initData reads the driver_id extra from the launching intent and
 * asks MessagePersenter for that driver's info, and getmyDriverInfo writes the reply into the
 * avatar and text views. MyDriverActivity opens this screen with the id of the tapped row.
 * getmyDriverInfo is the only view callback that does any work, and the only click handled is the
 * back icon.
 */
package com.solvivia.view.owner.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.MessageConstract;
import com.solvivia.model.bean.MessaBean;
import com.solvivia.model.bean.MyDriverBean;
import com.solvivia.model.bean.MyDriverInfoBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.home.MessagePersenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyDirverHomeActivity extends BaseActivity implements MessageConstract.View {
    private static final String TAG = "MyDirverHomeActivity";
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.driver_head)
    CircleImageView driverHead;
    @BindView(R.id.dirver_name_phone)
    TextView driverNamePhone;
    @BindView(R.id.driver_num_comment)
    TextView driverNumComment;
    @BindView(R.id.car_num)
    TextView carNum;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.car_size)
    TextView carSize;
    @BindView(R.id.driver_comment)
    TextView driverComment;


    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // Falls back to 0 when the extra is absent, and that 0 is still sent to the presenter.
        int driver_id = getIntent().getIntExtra("driver_id", 0);
        ((MessagePersenter) persenter).getmyDriverInfo(MyApp.myApp.getToken(), driver_id);
    }

    @Override
    protected IPersenter initPersenter() {
        return new MessagePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_home;
    }

    @OnClick({R.id.iv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void getMessage(MessaBean bean) {

    }

    @Override
    public void getdriverCollect(ResultBean bean) {

    }

    @Override
    public void getmyDriver(MyDriverBean bean) {

    }

    @Override
    public void getmyDriverInfo(MyDriverInfoBean bean) {

        // Code 1 is success. Otherwise the views keep their layout contents, and the code and
        // message are logged.
        if (bean.getCode() == 1) {
            // Every value shown below comes from the nested driver_info object of the reply.
            MyDriverInfoBean.DataBean.DriverInfoBean dataBean = bean.getData().getDriver_info();
            // Glide loads the avatar URL into the round image view without blocking this callback.
            Glide.with(this).load(dataBean.getAvatar()).into(driverHead);
            // The mobile number is shown after the name, inside full-width parentheses.
            driverNamePhone.setText(dataBean.getUsername() + " （" + dataBean.getMobile() + "）");
            // The order count and the evaluation text share one line, and their labels come from
            // the string literals.
            driverNumComment.setText("接单数：" + dataBean.getCount() + "  评价：" + dataBean.getText());
            carNum.setText(dataBean.getPlate_num());
            carName.setText(dataBean.getCar_name());
            carSize.setText(dataBean.getCar_size());
        } else {
            Log.i(TAG, "getmyDriverInfo: " + bean.getCode() + bean.getMsg());
        }
    }
}
