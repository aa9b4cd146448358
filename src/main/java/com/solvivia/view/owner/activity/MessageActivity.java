/*
 * Shows a refreshable list of one kind of message and lets the user switch kinds with two tab-like
 * text views, getting the data from MessagePersenter. The kind is the string in mold: "0" for the
 * system_messages view and "1" for the order_message view. Every request sends the token with the
 * current mold, whether it comes from initData, a pull to refresh or a tab click. The presenter
 * replies through getMessage, which stops the refresh spinner and, on code 1, refills mList in
 * place so the adapter built in initView shows the new rows.
 */
package com.solvivia.view.owner.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.adapter.MessageAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.MessageConstract;
import com.solvivia.model.bean.MessaBean;
import com.solvivia.model.bean.MyDriverBean;
import com.solvivia.model.bean.MyDriverInfoBean;
import com.solvivia.model.bean.ResultBean;
import com.solvivia.persenter.home.MessagePersenter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements MessageConstract.View {
    private static final String TAG = "MessageActivity";
    @BindView(R.id.order_message)
    TextView orderMessage;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.swipe_message)
    SwipeRefreshLayout swipeMessage;
    @BindView(R.id.system_messages)
    TextView systemMessages;

    /**
     * Kind of message to request. It starts at "0" to match the system tab that initView marks
     * selected, and each tab click rewrites it before fetching.
     */
    String mold = "0";
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced; a new
     * list object would leave the adapter showing the old rows.
     */
    private List<MessaBean.DataBean> mList = new ArrayList();
    private MessageAdapter adapter;

    @Override
    protected void initView() {
        // Starts with the system tab highlighted so the highlight agrees with mold's initial "0".
        systemMessages.setSelected(true);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, mList);
        rvMessage.setAdapter(adapter);
        setSwipe();
    }


    private void setSwipe() {
        swipeMessage.setColorSchemeResources(
                R.color.swipeColor1,
                R.color.swipeColor2,
                R.color.swipeColor3,
                R.color.swipeColor4,
                R.color.swipeColor5
        );
        // A pull reloads whichever kind is selected, because it reads mold at the time of the
        // pull.
        swipeMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MessagePersenter) persenter).getMessage(MyApp.myApp.getToken(), mold);
            }
        });
    }

    /**
     * First load, using the initial mold of "0".
     */
    @Override
    protected void initData() {
        ((MessagePersenter) persenter).getMessage(MyApp.myApp.getToken(), mold);
    }

    @Override
    protected IPersenter initPersenter() {
        return new MessagePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @OnClick({R.id.iv_finish, R.id.order_message, R.id.system_messages})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.order_message:
                // mold is set before the request so the fetch asks for kind "1", and the two
                // setSelected calls move the highlight to this tab.
                mold = "1";
                systemMessages.setSelected(false);
                orderMessage.setSelected(true);
                ((MessagePersenter) persenter).getMessage(MyApp.myApp.getToken(), mold);
                break;
            case R.id.system_messages:
                mold = "0";
                systemMessages.setSelected(true);
                orderMessage.setSelected(false);
                ((MessagePersenter) persenter).getMessage(MyApp.myApp.getToken(), mold);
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
        // The spinner is stopped before the code is checked, so it ends on failure replies too.
        SwipeIsFinish();
        // Only code 1 counts as success. Any other code keeps the current rows and only logs the
        // code and message.
        if (bean.getCode() == 1) {
            mList.clear();
            mList.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        } else {
            Log.i(TAG, "getMessage: " + bean.getCode() + bean.getMsg());
        }
    }

    @Override
    public void getmyDriverInfo(MyDriverInfoBean bean) {

    }

    @Override
    public void getmyDriver(MyDriverBean bean) {

    }


    @Override
    public void getdriverCollect(ResultBean bean) {

    }

    /**
     * Turns the refresh indicator off only while it is spinning; getMessage calls this at the
     * start of each reply.
     */
    public void SwipeIsFinish() {
        if (swipeMessage.isRefreshing()) {
            swipeMessage.setRefreshing(false);
        }
    }
}
