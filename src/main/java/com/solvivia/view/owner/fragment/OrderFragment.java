/*
 * Shows one filtered page of the user's orders and sends a tap on an order to a screen chosen by
 * the order's status. When the view is created, the fragment reads its "type" argument and wires
 * up the list adapter and pull-to-refresh. initData then asks OrderPersenter for orders, sending
 * type + 1. The presenter answers through getorderList or showErrMsg, and both close the loading
 * dialog and stop the spinner. mList is shared with OrderAdapter, so it is cleared and refilled in
 * place rather than replaced. Screens opened with request code 100 cause a reload when they
 * return.
 */
package com.solvivia.view.owner.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solvivia.HomeActivity;
import com.solvivia.R;
import com.solvivia.adapter.OrderAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseFragment;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.OrderConstract;
import com.solvivia.model.bean.OrderListBean;
import com.solvivia.persenter.home.OrderPersenter;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.UIUtils;
import com.solvivia.view.owner.activity.OrderCancelActivity;
import com.solvivia.view.owner.activity.OrderCompleteActivity;
import com.solvivia.view.owner.activity.PayActivity;
import com.solvivia.view.owner.activity.ReceiveOrderActivity;
import com.solvivia.view.owner.activity.WaitOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements OrderConstract.View {
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.order_swipe)
    SwipeRefreshLayout orderSwipe;
    /**
     * Page filter taken from the "type" argument; OrderPageFragment sets it to 0 through 3, and
     * the request sends it plus one.
     */
    private int type;
    /**
     * The same list object is handed to OrderAdapter, so change it only in place and then notify
     * the adapter.
     */
    private List<OrderListBean.DataBean> mList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    private Dialog loadingDialog;
    /**
     * Static so the order picked for "again" outlives this fragment and its finished activity;
     * onAgain sets it and nothing here clears it.
     */
    public static OrderListBean.DataBean order_address;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {
        // Defaults to 0 when the key is absent, but getArguments() itself must not be null, so
        // arguments have to be set before the view is created.
        type = getArguments().getInt("type", 0);
        orderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new OrderAdapter(getActivity(), mList);
        orderRv.setAdapter(orderAdapter);
        orderAdapter.setOnclick(new OrderAdapter.onclick() {
            @Override
            public void onClick(int position) {
                // Every status from 0 to 12 has a branch below; any other value makes the tap do
                // nothing.
                int status = mList.get(position).getStatus();
                String order_code = mList.get(position).getOrder_code();
                if (status == 10 || status == 11 || status == 12) { //已完成 已取消 已删除
                    Log.i("TAG", "onClick: " + order_code);
                    Intent intent = new Intent(getActivity(), OrderCompleteActivity.class);
                    intent.putExtra("order_code", order_code);
                    intent.putExtra("status", status);
                    startActivity(intent);
                } else if (status == 0) {
                    OrderListBean.DataBean bean = mList.get(position);
                    carSubmit(bean);
                } else if (status == 1) {
                    Intent intent = new Intent(getActivity(), WaitOrderActivity.class);
                    intent.putExtra("order_code", order_code);
                    startActivity(intent);
                } else if (status == 4) {
                    UIUtils.showToast("订单已过期，请重新下单。");
                } else if (status == 5) { //已匹配
                    // Only the first end address is used, and each address string joins province,
                    // city, area, sign and detailed with no separator between them.
                    OrderListBean.DataBean.StartAddressBean start_address = mList.get(position).getStart_address();
                    OrderListBean.DataBean.EndAddressBean end_address = mList.get(position).getEnd_address().get(0);
                    String zhuang_address = start_address.getProvince() + start_address.getCity() + start_address.getArea() + start_address.getSign() + start_address.getDetailed();
                    String xie_address = end_address.getProvince() + end_address.getCity() + end_address.getArea() + end_address.getSign() + end_address.getDetailed();
                    Intent intent = new Intent(getActivity(), OrderCancelActivity.class);
                    intent.putExtra("time", mList.get(position).getCreate_time());
                    intent.putExtra("zhuang_address", zhuang_address);
                    intent.putExtra("xie_address", xie_address);
                    // Request code 100 makes onActivityResult reload the list when this screen
                    // returns.
                    startActivityForResult(intent, 100);
                } else if (status == 2 || status == 3 || status == 6 || status == 7 || status == 8 || status == 9) {
                    Intent intent = new Intent(getActivity(), ReceiveOrderActivity.class);
                    intent.putExtra("order_code", order_code);
                    intent.putExtra("status_text", mList.get(position).getStatus_text());
                    // Also started with code 100, so returning from it refreshes the list too.
                    startActivityForResult(intent, 100);
                }
            }

            @Override
            public void onAgain(int position) {
                // Stores the tapped order in the static field, brings HomeActivity forward with
                // CLEAR_TOP so activities above an existing instance are closed, and finishes the
                // hosting activity.
                OrderFragment.order_address = mList.get(position);
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });

        setSwipe();
    }

    private void carSubmit(OrderListBean.DataBean bean) {
        // A null bean opens nothing.
        if (bean != null) {
            Intent intent = new Intent(getActivity(), PayActivity.class);
            intent.putExtra("order_code", bean.getOrder_code());
            intent.putExtra("order_money", bean.getTotal_money());
            startActivity(intent);
        }
    }

    private void setSwipe() {

        orderSwipe.setColorSchemeResources(R.color.swipeColor1, R.color.swipeColor2, R.color.swipeColor3, R.color.swipeColor4, R.color.swipeColor5);

        orderSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reruns the same load, which also opens a new loading dialog.
                initData();
            }
        });
    }

    /**
     * Every call opens a new loading dialog; getorderList, or showErrMsg on a failed request,
     * closes it.
     */
    @Override
    protected void initData() {
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), "请稍等...");
        ((OrderPersenter) persenter).getorderList(MyApp.myApp.getToken(), type + 1);
    }

    @Override
    protected IPersenter createPersenter() {
        return new OrderPersenter();
    }

    @Override
    public void showErrMsg(String msg) {
        // A failed load lets go of the dialog and the spinner as an answer does, and says why.
        LoadDialogUtils.closeDialog(loadingDialog);
        SwipeIsFinish();
        UIUtils.showToast(msg);
    }

    @Override
    public void getorderList(OrderListBean orderListBean) {
        LoadDialogUtils.closeDialog(loadingDialog);
        SwipeIsFinish();
        // Only code 1 replaces the list; any other code is just logged, and the rows already shown
        // stay as they were.
        if (orderListBean.getCode() == 1) {
            List<OrderListBean.DataBean> data = orderListBean.getData();
            mList.clear();
            mList.addAll(data);
            orderAdapter.notifyDataSetChanged();
        } else {
            Log.i("TAG", "DingDanDataReturn: " + orderListBean.getMsg());
        }
    }

    public void SwipeIsFinish() {
        // Guarded so that a load not started by a pull leaves the layout as it is.
        if (orderSwipe.isRefreshing()) {
            orderSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, including a cancelled screen; both order screens above are
        // started with 100.
        if (requestCode == 100) {
            initData();
        }
    }
}
