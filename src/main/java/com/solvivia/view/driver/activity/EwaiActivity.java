/*
 * Collects four numeric amounts for an order, shows their running sum, and submits them through
 * ReceivePersenter. A successful submit triggers an order status change, and a successful status
 * change triggers a finish-order request and opens CompleteActivity. The "type" intent extra picks
 * the mode: type 1 shows the input fields and the ewaiTv button, while any other value shows only
 * ewai2Tv, which submits four zeros. The mode also picks which status code getEwai sends.
 */
package com.solvivia.view.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.ReceiveConstract;
import com.solvivia.model.bean.CancelOrderBean;
import com.solvivia.model.bean.ImageBean;
import com.solvivia.model.bean.OrderDetailsBean;
import com.solvivia.model.bean.OrderStatusBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.model.bean.SumDistanceBean;
import com.solvivia.persenter.driver.ReceivePersenter;
import com.solvivia.utils.UIUtils;

public class EwaiActivity extends BaseActivity implements ReceiveConstract.View {
    private static final String TAG = "EwaiActivity";
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ewai_type)
    TextView ewaiType;
    @BindView(R.id.ewai_gaosu_ed)
    EditText ewaiGaosuEd;
    @BindView(R.id.ewai_ting_ed)
    EditText ewaiTingEd;
    @BindView(R.id.ewai_ban_ed)
    EditText ewaiBanEd;
    @BindView(R.id.ewai_deng_ed)
    EditText ewaiDengEd;
    @BindView(R.id.ewai_ll)
    LinearLayout ewaiLl;
    @BindView(R.id.ewai_tv)
    TextView ewaiTv;
    @BindView(R.id.ewai2_tv)
    TextView ewai2Tv;
    /**
     * Read from the "type" extra, with -1 when the extra is absent. Only the value 1 enables the
     * input fields, and it also makes getEwai request status 10 instead of 11.
     */
    private int type;
    /**
     * The ids in these fields come from intent extras and are passed unchanged into presenter
     * requests. getStringExtra gives null for any extra the caller did not put.
     */
    private String order_id;
    private String driver_id;
    private String order_address_id;
    private String order_code;
    /**
     * Latest numbers parsed from ewaiGaosuEd, ewaiDengEd, ewaiTingEd and ewaiBanEd. Each starts at
     * 0 and is 0 again when its field is emptied.
     */
    private int gaosuNum;
    private int dengNum;
    private int tingNum;
    private int banNum;
    /**
     * Sum of the four numbers as shown in money, e.g. 20 + 5 + 0 + 15 = 35.
     */
    private int value;

    @Override
    protected int getLayout() {
        return R.layout.activity_ewai;
    }

    @Override
    protected void initData() {
    }

    /**
     * When type is 1, ewai2Tv's visibility is not set here and is left to the layout.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        order_code = intent.getStringExtra("order_code");
        order_id = intent.getStringExtra("order_id");
        order_address_id = intent.getStringExtra("order_address_id");
        driver_id = intent.getStringExtra("driver_id");
        type = intent.getIntExtra("type", -1);
        if (type == 1) {
            ewaiLl.setVisibility(View.VISIBLE);
            ewaiTv.setVisibility(View.VISIBLE);
        } else {
            ewaiLl.setVisibility(View.GONE);
            ewaiTv.setVisibility(View.GONE);
            ewai2Tv.setVisibility(View.VISIBLE);
        }
        // Each of the four watchers re-sums all four cached numbers, so editing any field
        // refreshes money. For example, with gaosu 10, deng 0, ting 5 and ban 0, the shown value
        // is 15.
        ewaiGaosuEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0, as the submit sends it.
                gaosuNum = TextUtils.isEmpty(ewaiGaosuEd.getText().toString()) ? 0 : Integer.parseInt(ewaiGaosuEd.getText().toString());
                value = gaosuNum + dengNum + tingNum + banNum;
                money.setText(String.valueOf(value));
            }
        });

        ewaiDengEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a field resets only its own cached number to 0, and the sum is then
                // recomputed from the other three.
                dengNum = TextUtils.isEmpty(ewaiDengEd.getText().toString()) ? 0 : Integer.parseInt(ewaiDengEd.getText().toString());
                value = gaosuNum + dengNum + tingNum + banNum;
                money.setText(String.valueOf(value));
            }
        });

        ewaiTingEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tingNum = TextUtils.isEmpty(ewaiTingEd.getText().toString()) ? 0 : Integer.parseInt(ewaiTingEd.getText().toString());
                value = gaosuNum + dengNum + tingNum + banNum;
                money.setText(String.valueOf(value));
            }
        });

        ewaiBanEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                banNum = TextUtils.isEmpty(ewaiBanEd.getText().toString()) ? 0 : Integer.parseInt(ewaiBanEd.getText().toString());
                value = gaosuNum + dengNum + tingNum + banNum;
                money.setText(String.valueOf(value));
            }
        });

    }

    /**
     * Every cast of persenter to ReceivePersenter in this class assumes this presenter type.
     */
    @Override
    protected IPersenter initPersenter() {
        return new ReceivePersenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick handler by way of
        // EwaiActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    /**
     * This is the last step of the submit chain. A code of 1 sends the finish-order request, opens
     * CompleteActivity with order_code and closes this screen without waiting for the finish
     * result. Any other code is only logged, and the user stays here.
     */
    @Override
    public void getchangeOrderStatus(OrderStatusBean orderStatusBean) {
        if (orderStatusBean.getCode() == 1) {
            ((ReceivePersenter) persenter).getFinishiOrder(MyApp.myApp.getToken(), order_code);
            Intent intent = new Intent(this, CompleteActivity.class);
            intent.putExtra("order_code", order_code);
            startActivity(intent);
            finish();
        } else {
            Log.i("TAG", "getchangeOrderStatus: " + orderStatusBean.getCode() + orderStatusBean.getMsg());
        }
    }

    /**
     * The ReceiveConstract.View callbacks with empty bodies have no effect on this screen.
     */
    @Override
    public void getorderDetails(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getcancelOrder(ResultBean resultBean) {

    }

    @Override
    public void getcancelOrder(CancelOrderBean cancelOrderBean) {

    }

    @Override
    public void getuploadImg(ImageBean imageBean) {

    }

    @Override
    public void getZhuangXie(ResultBean resultBean) {

    }

    /**
     * This reply comes from the request sent in onViewClicked. On code 1 it asks for status 10 in
     * type 1 mode and 11 otherwise. The server message is shown as a toast in both outcomes.
     */
    @Override
    public void getEwai(ResultBean resultBean) {
        if (resultBean.getCode() == 1) {
            if (type == 1) {
                ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 10);

            } else {
                ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_id, 11);
            }
            UIUtils.showToast(resultBean.getMsg());
        } else {
            UIUtils.showToast(resultBean.getMsg());
        }
    }

      /**
       * Both branches only log, so the finish result never changes what the user sees, because
       * CompleteActivity has already been started.
       */
      @Override
    public void getFinishiOrder(ResultBean resultBean) {
        if (resultBean.getCode() == 1) {
            Log.i(TAG, "getFinishiOrder: "+resultBean.getCode()+resultBean.getMsg());

        } else {
            Log.i(TAG, "getFinishiOrder: "+resultBean.getCode()+resultBean.getMsg());

        }
    }

    @Override
    public void getSumDistance(SumDistanceBean sumDistanceBean) {

    }

    @Override
    public void getChangeDriverAddress(ResultBean resultBean) {

    }

    /**
     * Dispatches on the id of the clicked view. Only the three ids named in the annotation reach
     * this method.
     */
    @OnClick({R.id.iv_finish, R.id.ewai_tv, R.id.ewai2_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ewai_tv:
                // The raw field text is sent, not the parsed numbers, so the request carries
                // exactly what is on screen. The request takes the values in the order gaosu,
                // ting, ban, deng (high_speed, parking, carry, wait).
                String gaosu = ewaiGaosuEd.getText().toString();
                String ting = ewaiTingEd.getText().toString();
                String ban = ewaiBanEd.getText().toString();
                String deng = ewaiDengEd.getText().toString();

                // empty fields are sent as zero
                if (TextUtils.isEmpty(gaosu)) {
                    gaosu = "0";

                }
                if (TextUtils.isEmpty(deng)) {
                    deng = "0";

                }
                if (TextUtils.isEmpty(ting)) {
                    ting = "0";
                }
                if (TextUtils.isEmpty(ban)) {
                    ban = "0";

                }

                ((ReceivePersenter) persenter).getEwai(MyApp.myApp.getToken(), order_id, driver_id, 3, order_address_id, gaosu, ting, ban, deng);
                Log.i("TAG", "onViewClicked: " + order_id + "    " + driver_id + "    " + gaosu + "    " + ting + "    " + ban + "    " + deng);
                break;
            case R.id.ewai2_tv:
                ((ReceivePersenter) persenter).getEwai(MyApp.myApp.getToken(), order_id, driver_id, 3, order_address_id, "0", "0", "0", "0");
                break;
        }
    }
}
