/*
 * Shows a list of SZMXBean entries in a RecyclerView and lets the user filter it with three tabs,
 * each mapped to a numeric type that is sent to YeJiPersenter.getszmx with the app token. initView
 * builds the list and its adapter over mList, initData asks for type 1, and each tab tap updates
 * the selection state and asks again. getszmx(SZMXBean) is the callback that refills mList and
 * refreshes the adapter. Of the YeJiConstract.View callbacks, only getszmx does anything here.
 */
package com.solvivia.view.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivia.R;
import com.solvivia.adapter.SZMXAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.YeJiConstract;
import com.solvivia.model.bean.SZMXBean;
import com.solvivia.model.bean.TeamOrderBean;
import com.solvivia.model.bean.YeJIBean;
import com.solvivia.persenter.driver.YeJiPersenter;

import java.util.ArrayList;
import java.util.List;

public class SZMXActivity extends BaseActivity implements YeJiConstract.View {
    private static final String TAG = "SZMXActivity";
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.rv_szmx)
    RecyclerView rvSzmx;
    private SZMXAdapter adapter;
    /**
     * Filter code sent with each request: 1 for tv_all, 3 for tv_tixian, 6 for tv_shouru, as set
     * in onClick. It starts at 1 to match the tab that initView selects.
     */
    private int type = 1;
    /**
     * Backing list shared with SZMXAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private List<SZMXBean.DataBean> mList = new ArrayList<>();
    @Override
    protected void initView() {
        // Marks the All tab selected so the first load, which uses type 1, matches the highlighted
        // tab.
        tvAll.setSelected(true);
        rvSzmx.setLayoutManager(new LinearLayoutManager(this));
        rvSzmx.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new SZMXAdapter(this, mList);
        rvSzmx.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ((YeJiPersenter) persenter).getszmx(MyApp.myApp.getToken(), type);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_szmx;
    }

    @Override
    protected IPersenter initPersenter() {
        return new YeJiPersenter();
    }

    @OnClick({R.id.iv_finish, R.id.tv_all, R.id.tv_shouru, R.id.tv_tixian})
    public void onClick(View view) {
        // Each tab case sets all three selected states, so exactly one tab is highlighted, and
        // then requests the list again. For example, tapping tv_tixian sets type to 3 and calls
        // getszmx(token, 3).
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_all:
                type = 1;
                tvAll.setSelected(true);
                tvTixian.setSelected(false);
                tvShouru.setSelected(false);
                ((YeJiPersenter) persenter).getszmx(MyApp.myApp.getToken(), type);
                break;
            case R.id.tv_tixian:
                type = 3;
                tvAll.setSelected(false);
                tvTixian.setSelected(true);
                tvShouru.setSelected(false);
                ((YeJiPersenter) persenter).getszmx(MyApp.myApp.getToken(), type);
                break;
            case R.id.tv_shouru:
                type = 6;
                tvAll.setSelected(false);
                tvTixian.setSelected(false);
                tvShouru.setSelected(true);
                ((YeJiPersenter) persenter).getszmx(MyApp.myApp.getToken(), type);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // onCreate has run.
        ButterKnife.bind(this);

    }

    /**
     * Not used by this screen.
     */
    @Override
    public void getyeJi(YeJIBean bean) {

    }

    @Override
    public void getteamOrder(TeamOrderBean bean) {

    }

    @Override
    public void getszmx(SZMXBean bean) {
        // Only code 1 counts as success. On any other code the old list stays shown, and a log
        // line records the code and message.
        if (bean.getCode() == 1) {
            mList.clear();
            mList.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        } else {
            Log.i(TAG, "getszmx: " + bean.getCode() + bean.getMsg());
        }
    }
}
