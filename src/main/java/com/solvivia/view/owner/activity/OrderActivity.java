/*
 * Shows orders in four swipeable tabs. Each tab is an OrderFragment that receives a "type"
 * argument from 0 to 3, in tab order. OrderVpAdapter pairs the fragments with the tab titles, and
 * SlidingTabLayout follows the pager. The screen uses no presenter, so initPersenter returns null
 * and initData does nothing.
 */
package com.solvivia.view.owner.activity;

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
import com.solvivia.view.owner.fragment.OrderFragment;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.order_tab)
    SlidingTabLayout orderTab;
    @BindView(R.id.order_vp)
    MainViewPager orderVp;

    @Override
    protected void initView() {
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("进行中");
        tabList.add("已完成");
        tabList.add("已取消");
        ArrayList<Fragment> fraList = new ArrayList<>();
        // i is both the tab index and the type argument, so the title order and the type values
        // must change together.
        for (int i = 0; i < tabList.size(); i++) {
            OrderFragment orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", (i));
            orderFragment.setArguments(bundle);
            fraList.add(orderFragment);
        }
        OrderVpAdapter adapter = new OrderVpAdapter(getSupportFragmentManager(), fraList, tabList);
        orderVp.setAdapter(adapter);
        // A limit of 4 covers every other page, so none of the four fragments is torn down while
        // switching tabs.
        orderVp.setOffscreenPageLimit(4);
        orderTab.setViewPager(orderVp);
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab selection notifies the adapter of a data change, and reselecting the
                // current tab does nothing.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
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
    protected IPersenter initPersenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {

    }
}
