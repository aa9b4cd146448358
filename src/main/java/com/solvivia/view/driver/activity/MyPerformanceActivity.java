/*
 * Shows a user's summary: avatar, name, phone and two counts. It also shows two row lists, zhi and
 * jian, loaded with one YeJiPersenter request for the intent's type. Two tab views switch which
 * RecyclerView is visible without a new request. Other buttons open SZMXActivity,
 * TeamOrderActivity with the same type, or InviteActivity.
 */
package com.solvivia.view.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvivia.R;
import com.solvivia.adapter.JianAdapter;
import com.solvivia.adapter.ZhiAdapter;
import com.solvivia.apps.MyApp;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.driver.YeJiConstract;
import com.solvivia.model.bean.SZMXBean;
import com.solvivia.model.bean.TeamOrderBean;
import com.solvivia.model.bean.YeJIBean;
import com.solvivia.persenter.driver.YeJiPersenter;
import com.solvivia.view.owner.activity.InviteActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPerformanceActivity extends BaseActivity implements YeJiConstract.View {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.team_num)
    TextView teamNum;
    @BindView(R.id.tv_new_addnum)
    TextView tvNewAddnum;
    @BindView(R.id.tv_zhijie)
    TextView tvZhijie;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.rv_jian)
    RecyclerView rvJian;
    @BindView(R.id.rv_zhi)
    RecyclerView rvZhi;
    /**
     * The lists are cleared and refilled in place in getyeJi, and the matching adapter is then
     * notified. They are never replaced by new lists.
     */
    private List<YeJIBean.DataBean.ZhiListBean> zhiList = new ArrayList<>();
    private ZhiAdapter zhiAdapter;
    private List<YeJIBean.DataBean.JianListBean> jianList = new ArrayList<>();
    private JianAdapter jianAdapter;
    /**
     * Taken from the "type" extra with a default of 2. It is sent with the data request and passed
     * on to TeamOrderActivity.
     */
    private int type;
    @BindView(R.id.szmx)
    TextView szmx;
    @BindView(R.id.teamOrder)
    TextView teamOrder;
    @BindView(R.id.btn_share)
    Button btnShare;

    /**
     * These YeJiConstract.View callbacks have empty bodies and have no effect here.
     */
    @Override
    public void getszmx(SZMXBean szmxBean) {

    }

    @Override
    public void getteamOrder(TeamOrderBean teamOrderBean) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_performance;
    }

    /**
     * Sends the current type. initView must already have set it, or the field's default of 0 would
     * be sent.
     */
    @Override
    protected void initData() {
        ((YeJiPersenter) persenter).getyeJi(MyApp.myApp.getToken(), type);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 2);
        // The zhi tab starts selected, and the initial visibility of the two RecyclerViews is left
        // to the layout.
        tvZhijie.setSelected(true);
        rvZhi.setLayoutManager(new LinearLayoutManager(this));
        rvZhi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        zhiAdapter = new ZhiAdapter(this, zhiList);
        rvZhi.setAdapter(zhiAdapter);

        rvJian.setLayoutManager(new LinearLayoutManager(this));
        rvJian.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        jianAdapter = new JianAdapter(this, jianList);
        rvJian.setAdapter(jianAdapter);

    }

    @Override
    protected IPersenter initPersenter() {
        // The cast in initData assumes this presenter type.
        return new YeJiPersenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Only a code of 1 updates the screen. Any other code leaves the previous contents as they
     * were.
     */
    @Override
    public void getyeJi(YeJIBean yeJIBean) {
        if (yeJIBean.getCode() == 1) {
            List<YeJIBean.DataBean.JianListBean> jian_list = yeJIBean.getData().getJian_list();
            List<YeJIBean.DataBean.ZhiListBean> zhi_list = yeJIBean.getData().getZhi_list();
            YeJIBean.DataBean.NewInfoBean new_info = yeJIBean.getData().getNew_info();
            // Concatenating with "" turns the value into a String, so setText shows it as text.
            teamNum.setText("" + yeJIBean.getData().getNum());
            tvNewAddnum.setText("" + yeJIBean.getData().getNew_addnum());
            Glide.with(this)
                    .load(new_info.getAvatar())
                    .into(ivHead);
            tvUserName.setText(new_info.getUsername());
            // The phone number is shown after a fixed label prefix.
            tvUserPhone.setText("电话：" + new_info.getMobile());
            // Clearing before addAll replaces the old rows instead of appending, so a repeated
            // reply does not duplicate entries.
            zhiList.clear();
            zhiList.addAll(zhi_list);
            zhiAdapter.notifyDataSetChanged();
            jianList.clear();
            jianList.addAll(jian_list);
            jianAdapter.notifyDataSetChanged();

        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_zhijie, R.id.tv_jianjie, R.id.szmx, R.id.teamOrder, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // The selected state and the visibility are changed together, so the highlighted tab
            // always matches the list shown.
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
            case R.id.szmx:
                startActivity(new Intent(this, SZMXActivity.class));
                break;
            case R.id.teamOrder:
                Intent intent = new Intent(this, TeamOrderActivity.class);
                // TeamOrderActivity receives the same type that was used for this screen's
                // request.
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.btn_share:
                startActivity(new Intent(this, InviteActivity.class));
                break;
            default:

                break;
        }
    }
}
