/*
 * Shows the driver's bill list for one type in a pull-to-refresh list, with a loading dialog while
 * it loads. initData shows the dialog and asks the presenter for the list. The presenter answers
 * through getBillList or showErrMsg, and both of them dismiss the dialog and stop the refresh
 * spinner. mList is the adapter's backing list and is refilled in place. Tapping a row opens one
 * of five screens chosen by the row's status, each started with request code 100. When any of them
 * returns, onActivityResult reloads the list.
 */
package com.solvivia.view.driver.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.solvivia.R;
import com.solvivia.adapter.BillAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseFragment;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.BillConstract;
import com.solvivia.model.bean.BillListBean;
import com.solvivia.persenter.driver.BillPersenter;
import com.solvivia.utils.LoadDialogUtils;
import com.solvivia.utils.UIUtils;
import com.solvivia.view.driver.activity.BillActivity;
import com.solvivia.view.driver.activity.CompleteActivity;
import com.solvivia.view.driver.activity.ReceiveActivity;
import com.solvivia.view.driver.activity.XieActivity;
import com.solvivia.view.driver.activity.ZhuangActivity;

import java.util.ArrayList;
import java.util.List;

public class BillFragment extends BaseFragment implements BillConstract.View {

    /**
     * Assigned by BillFragment_ViewBinding from R.id.order_rv and cleared again when the binding
     * is unbound.
     */
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.order_swipe)
    SwipeRefreshLayout orderSwipe;


    /**
     * Holds only the dialog from the latest initData call, since each reload replaces it with a
     * new one.
     */
    private Dialog loadingDialog;

    private BillAdapter billAdapter;
    /**
     * Read from the "type" argument in initView and passed unchanged to the presenter on every
     * load; it stays 0 until then.
     */
    private int type = 0;
    /**
     * This same instance is handed to BillAdapter, so results are cleared and re-added here and
     * the field is never reassigned; a new list would not reach the adapter.
     */
    private List<BillListBean.DataBean> mList = new ArrayList<>();
    private static final String TAG = "BillFragment";

    @Override
    protected void initView(View view) {
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle; a missing "type" key falls back to 0.
        type = getArguments().getInt("type", 0);
        orderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        billAdapter = new BillAdapter(getActivity(), mList);
        orderRv.setAdapter(billAdapter);
        billAdapter.setOnClick(new BillAdapter.OnClick() {
            @Override
            public void onclick(int position) {
                // Status picks the screen: 10 or more, 4 or 5 go to CompleteActivity; 2, 6 or 7 go
                // to ReceiveActivity; 3 to ZhuangActivity; 8 to XieActivity; 9 to BillActivity.
                // Any other value, such as 0 or 1, does nothing. For example, status 12 opens
                // CompleteActivity with only the order code.
                int status = mList.get(position).getStatus();
                if (status >= 10 || status == 4 || status == 5) {
                    Intent intent = new Intent(getActivity(), CompleteActivity.class);
                    intent.putExtra("order_code", mList.get(position).getOrder_code());
                    // Every branch uses request code 100, which onActivityResult answers with a
                    // reload.
                    startActivityForResult(intent,100);

                } else if (status == 2 || status == 6 || status == 7) {
                    Intent intent = new Intent(getActivity(), ReceiveActivity.class);
                    intent.putExtra("order_code", mList.get(position).getOrder_code());
                    intent.putExtra("status", mList.get(position).getStatus());
                    intent.putExtra("status_text", mList.get(position).getStatus_text());
                    startActivityForResult(intent,100);
                } else if (status == 3) {
                    Intent intent = new Intent(getActivity(), ZhuangActivity.class);
                    intent.putExtra("order_code", mList.get(position).getOrder_code());
                    intent.putExtra("order_id", mList.get(position).getId() + "");
                    intent.putExtra("driver_id", mList.get(position).getDriver_id() + "");
                    // Status 3 passes the id of the start address, so car_info and its start
                    // address must be present in the row.
                    intent.putExtra("order_address_id", mList.get(position).getCar_info().getStart_address().getId() + "");
                    startActivityForResult(intent,100);
                } else if (status == 8){
                    Intent intent = new Intent(getActivity(), XieActivity.class);
                    intent.putExtra("order_code", mList.get(position).getOrder_code());
                    intent.putExtra("order_id", mList.get(position).getId() + "");
                    intent.putExtra("driver_id", mList.get(position).getDriver_id() + "");
                    // Status 8 passes the id of the first end address, so car_info must have at
                    // least one end address or get(0) throws.
                    intent.putExtra("order_address_id", mList.get(position).getCar_info().getEnd_address().get(0).getId() + "");
                    startActivityForResult(intent,100);
                }else if (status == 9){
                    Intent intent = new Intent(getActivity(), BillActivity.class);
                     intent.putExtra("order_code", mList.get(position).getOrder_code());
                    intent.putExtra("order_id", mList.get(position).getId() + "");
                    intent.putExtra("driver_id", mList.get(position).getDriver_id() + "");
                    // Status 9 sends the same extras as status 8, including the first end address
                    // id.
                    intent.putExtra("order_address_id", mList.get(position).getCar_info().getEnd_address().get(0).getId() + "");
                    startActivityForResult(intent,100);
                }

            }
        });
        setSwipe();
    }

    private void setSwipe() {
        // Five color resources cycle through the refresh spinner's animation.
        orderSwipe.setColorSchemeResources(R.color.swipeColor1, R.color.swipeColor2, R.color.swipeColor3, R.color.swipeColor4, R.color.swipeColor5);
        orderSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns the full load, including a new loading dialog, on top of the
                // spinner.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        Log.i("tag2222", "initData: 33333");
        // Dismissed in getBillList once a response arrives, or in showErrMsg when the load fails.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), "请稍等...");
        ((BillPersenter) persenter).getBillList(MyApp.myApp.getToken(),type);
    }

    @Override
    protected IPersenter createPersenter() {
        // initData casts persenter to BillPersenter, so this must keep returning that type.
        return new BillPersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bill;
    }

    @Override
    public void getBillList(BillListBean billListBean) {
        // Null only if a response arrives before initData ever ran.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        SwipeIsFinish();
        // Code 1 means success, and only then is the list replaced. Any other code keeps the old
        // rows and only logs the code and message.
        if (billListBean.getCode() == 1) {
            mList.clear();
            // getData() must be non-null on a success code; an empty list simply empties the view.
            mList.addAll(billListBean.getData());
            billAdapter.notifyDataSetChanged();
            Log.i(TAG, "getBillList: "+billListBean.getCode()+billListBean.getMsg());
        } else {
            Log.i(TAG, "getBillList: "+billListBean.getCode()+billListBean.getMsg());
        }
    }

    @Override
    public void showErrMsg(String errMsg) {
        // A failed load lets go of the dialog and the spinner as an answer does.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        SwipeIsFinish();
        UIUtils.showToast(errMsg);
    }

    /**
     * Does nothing when no refresh is showing, so both result paths can call it whether the load
     * began from a pull or from initData.
     */
    public void SwipeIsFinish(){
        if (orderSwipe.isRefreshing()){
            orderSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so a cancelled screen also triggers a reload.
        if (requestCode == 100){
            initData();
        }
    }
}
