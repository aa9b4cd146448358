/*
 * Lets a driver cancel an order by picking one reason from a server list, typing a remark and
 * submitting. initData asks ReceivePersenter for the reasons, and the
 * getcancelOrder(CancelOrderBean) callback fills mList. Picking a row sets cancel_id. The submit
 * click checks both inputs and sends the cancel request with the order_code from the starting
 * intent. The getcancelOrder(ResultBean) overload handles the reply: on code 1 it requests a
 * status change to 5, opens CancelSuccessActivity and closes this screen. The other
 * ReceiveConstract.View callbacks do nothing here.
 */
package com.solvivia.view.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.adapter.CancelOrderAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class CancelOrderActivity extends BaseActivity implements ReceiveConstract.View {


    @BindView(R.id.iv_finish)
    TextView ivFinish;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.cancel_order_ry)
    RecyclerView cancelOrderRy;
    @BindView(R.id.cancel_order_ed)
    EditText cancelOrderEd;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;
    private CancelOrderAdapter cancelOrderAdapter;
    /**
     * Refilled in place by the reason callback. The adapter was built over this same list.
     */
    private List<CancelOrderBean.DataBean> mList = new ArrayList<>();
    private String order_code;
    /**
     * Stays 0 until a reason row is picked, and the submit check treats 0 as no reason chosen.
     */
    private int cancel_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void initView() {

        order_code = getIntent().getStringExtra("order_code");

        cancelOrderRy.setLayoutManager(new LinearLayoutManager(this));
        cancelOrderAdapter = new CancelOrderAdapter(mList, this);
        cancelOrderRy.setAdapter(cancelOrderAdapter);
        // Each pick overwrites cancel_id, so only the last reason picked is sent.
        cancelOrderAdapter.setCheck(new CancelOrderAdapter.Check() {
            @Override
            public void checkType(int position) {
                cancel_id = mList.get(position).getId();
            }
        });
    }

    /**
     * The no-argument request loads the reasons. The four-argument overload, used on submit,
     * cancels the order.
     */
    @Override
    protected void initData() {
        ((ReceivePersenter) persenter).getcancelOrder();
    }

    @Override
    protected IPersenter initPersenter() {
        return new ReceivePersenter();
    }

    @Override
    public void getSumDistance(SumDistanceBean sumDistanceBean) {

    }

    @Override
    public void getFinishiOrder(ResultBean resultBean) {

    }

    @Override
    public void getEwai(ResultBean resultBean) {

    }

    @Override
    public void getuploadImg(ImageBean imageBean) {

    }

    /**
     * Reply to the reason request. It is told apart from the cancel reply by its parameter type.
     */
    @Override
    public void getcancelOrder(CancelOrderBean cancelOrderBean) {
        // Any code other than 1 only logs and leaves the list as it was.
        if (cancelOrderBean.getCode() == 1) {
            mList.clear();
            mList.addAll(cancelOrderBean.getData());
            cancelOrderAdapter.notifyDataSetChanged();
        } else {
            Log.i("TAG", "getcancelOrder: "+cancelOrderBean.getCode()+cancelOrderBean.getMsg());
        }
    }

    /**
     * Reply to the cancel request sent from onViewClicked.
     */
    @Override
    public void getcancelOrder(ResultBean resultBean) {
        if (resultBean.getCode() == 1) {
            // The reply to the status change arrives at getchangeOrderStatus, which does nothing
            // here.
            Log.i("TAG", "CancelOrderDataReturn: "+resultBean.getMsg());
            ((ReceivePersenter) persenter).getchangeOrderStatus(MyApp.myApp.getToken(), order_code, 5);
            startActivity(new Intent(this,CancelSuccessActivity.class));
            finish();
        } else {
            // On failure the screen stays open and shows the server's message, so the user can
            // submit again.
            Log.i("TAG", "CancelOrderDataReturn: "+resultBean.getMsg());
            UIUtils.showToast(resultBean.getMsg());
        }
    }

    @Override
    public void getorderDetails(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getchangeOrderStatus(OrderStatusBean orderStatusBean) {

    }

    @Override
    public void getZhuangXie(ResultBean resultBean) {

    }

    @Override
    public void getChangeDriverAddress(ResultBean resultBean) {

    }

    @OnClick({R.id.iv_finish, R.id.cancel_order_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.cancel_order_tv:
                // A reason and the remark are required. Without either a toast shows and nothing
                // is sent.
                String cancel_remark=cancelOrderEd.getText().toString();
                // The reason is checked before the remark, so if neither is given only the reason
                // prompt appears.
                if (cancel_id == 0) {
                    UIUtils.showToast("请选择取消原因");
                } else if (TextUtils.isEmpty(cancel_remark)) {
                    UIUtils.showToast("请填写取消订单理由");
                }else{
                    // Sends the user's token together with the order code, the reason id and the
                    // remark.
                    Log.i("TAG", "cancelOrder: "+order_code+"  "+cancel_id+cancel_remark);
                    ((ReceivePersenter) persenter).getcancelOrder(MyApp.myApp.getToken(),order_code,cancel_id,cancel_remark);
                }
                break;
        }
    }
}
