/*
 * Shows a five-tab waybill list in which each tab is a BillFragment paged by a MainViewPager and
 * linked to a SlidingTabLayout. initView creates one fragment per title and passes its tab
 * position as the "type" argument. It then hands fragments and titles to OrderVpAdapter and
 * connects the tab strip to the pager. The back icon closes the activity.
 */
package com.solvivia.view.driver.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvivia.R;
import com.solvivia.adapter.OrderVpAdapter;
import com.solvivia.base.BaseActivity;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.utils.MainViewPager;
import com.solvivia.view.driver.fragment.BillFragment;

import java.util.ArrayList;

public class MyWayBillActivity extends BaseActivity {


    @BindView(R.id.order_tab)
    SlidingTabLayout orderTab;
    @BindView(R.id.order_vp)
    MainViewPager orderVp;

    @Override
    protected int getLayout() {
        return R.layout.activity_way_bill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills orderTab and orderVp and hooks up the iv_finish click through
        // MyWayBillActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected IPersenter initPersenter() {
        // No presenter: the activity loads nothing itself, and each BillFragment receives its type
        // through its arguments.
        return null;
    }

    @Override
    protected void initView() {
        // Each title's list index becomes the type of the fragment on that tab, so reordering
        // titles changes which data each tab asks for.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部运单");
        titles.add("运输中");
        titles.add("已完成");
        titles.add("未完成");
        titles.add("已取消");
        ArrayList<Fragment> fragments = new ArrayList<>();

        //添加fragment

        for (int i = 0; i < titles.size(); i++) {

            // Gives each fragment a fresh Bundle with "type" set to 0 through 4. For example, the
            // third tab gets type 2.
            BillFragment billFragment = new BillFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            billFragment.setArguments(bundle);
            fragments.add(billFragment);
        }
        //设置适配器
        OrderVpAdapter orderVpAdapter = new OrderVpAdapter(getSupportFragmentManager(), fragments, titles);
        orderVp.setAdapter(orderVpAdapter);
        // A limit of 4 keeps up to four pages on each side of the current one. With five pages,
        // every fragment stays alive once it has been created.
        orderVp.setOffscreenPageLimit(4);//预加载
        //关联Tab
        orderTab.setViewPager(orderVp);
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // On every tab change the adapter is told that its data changed. What this
                // recreates or refreshes depends on how OrderVpAdapter reports item positions.
                orderVpAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

}
