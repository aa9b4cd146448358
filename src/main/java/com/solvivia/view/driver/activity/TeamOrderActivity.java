/*
 * Shows two team order lists, one per RecyclerView, with a total amount above each, and switches
 * between them with two tabs. initView reads the int extra type, which defaults to 2, and builds
 * both lists over the shared bean lists. initData requests data from YeJiPersenter.getteamOrder
 * with the app token and that type. getteamOrder(TeamOrderBean) fills both lists and both totals
 * at once, so tab taps only toggle visibility and never request again.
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
import com.solvivia.adapter.OneAdapter;
import com.solvivia.adapter.TwoAdapter;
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

public class TeamOrderActivity extends BaseActivity implements YeJiConstract.View {

    private static final String TAG = "TeamOrderActivity";
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_zhi)
    TextView tvZhi;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_zhijie)
    TextView tvZhijie;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.rv_zhi)
    RecyclerView rvZhi;
    @BindView(R.id.rv_jian)
    RecyclerView rvJian;
    /**
     * Request type, read from the intent extra "type" in initView and sent unchanged by initData.
     */
    int type;
    private OneAdapter oneAdapter;
    private TwoAdapter twoAdapter;
    /**
     * Both lists are owned here and shared with their adapters. getteamOrder refills them in
     * place, so each adapter keeps the same list object.
     */
    private List<TeamOrderBean.DataBean.OneListBean> oneListBeans = new ArrayList<>();
    private List<TeamOrderBean.DataBean.TwoListBean> twoListBeans = new ArrayList<>();
    @OnClick({R.id.iv_finish, R.id.tv_zhijie, R.id.tv_jianjie})
    public void onClick(View view){
        // The two tab cases mirror each other: the chosen tab is selected and its list made
        // VISIBLE, while the other list becomes GONE and takes no space.
        switch (view.getId()){
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_zhijie:
                tvZhijie.setSelected(true);
                tvJianjie.setSelected(false);
                rvZhi.setVisibility(View.VISIBLE);
                rvJian.setVisibility(View.GONE);
                break;
            case R.id.tv_jianjie:
                tvZhijie.setSelected(false);
                tvJianjie.setSelected(true);
                rvZhi.setVisibility(View.GONE);
                rvJian.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    protected void initView() {
        tvZhijie.setSelected(true);
        // A missing extra falls back to 2.
        type = getIntent().getIntExtra("type", 2);
        tvZhijie.setSelected(true);
        rvZhi.setLayoutManager(new LinearLayoutManager(this));
        rvZhi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        oneAdapter = new OneAdapter(this, oneListBeans);
        rvZhi.setAdapter(oneAdapter);

        rvJian.setLayoutManager(new LinearLayoutManager(this));
        rvJian.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        twoAdapter = new TwoAdapter(this, twoListBeans);
        rvJian.setAdapter(twoAdapter);
    }

    @Override
    protected void initData() {
        ((YeJiPersenter) persenter).getteamOrder(MyApp.myApp.getToken(), type);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_team_order;
    }

    @Override
    protected IPersenter initPersenter() {
        return new YeJiPersenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getteamOrder(TeamOrderBean bean) {
        // Code 1 means success. Otherwise the lists and totals keep their previous contents, and
        // the code plus message are only logged.
        if (bean.getCode() == 1){
            TeamOrderBean.DataBean data = bean.getData();
            List<TeamOrderBean.DataBean.OneListBean> one_list = bean.getData().getOne_list();
            List<TeamOrderBean.DataBean.TwoListBean> two_list = bean.getData().getTwo_list();
            // Totals are prefixed with two spaces; for example, if getOne_allmoney() returns
            // 120.5, tvZhi shows "  120.5".
            tvZhi.setText("  " + data.getOne_allmoney());
            tvJian.setText("  " + data.getTwo_allmoney());
            // Clearing and then calling addAll replaces the contents, and notifyDataSetChanged
            // makes the adapter redraw every row.
            oneListBeans.clear();
            oneListBeans.addAll(one_list);
            oneAdapter.notifyDataSetChanged();

            twoListBeans.clear();
            twoListBeans.addAll(two_list);
            twoAdapter.notifyDataSetChanged();
        }else{
            Log.i(TAG, "getteamOrder: " + bean.getCode() + bean.getMsg());
        }

    }

    /**
     * Unused here; this screen only handles getteamOrder.
     */
    @Override
    public void getyeJi(YeJIBean bean) {

    }

    @Override
    public void getszmx(SZMXBean bean) {

    }
}
