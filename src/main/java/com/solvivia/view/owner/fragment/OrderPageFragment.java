/*
 * Builds the order screen as four tabs, each an OrderFragment whose "type" argument is its tab
 * index, paged by a MainViewPager and labelled by a SlidingTabLayout. The tabs load their own
 * data, so initData and showErrMsg here do nothing, and the presenter created here is not called
 * in this class.
 */
package com.solvivia.view.owner.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvivia.R;
import com.solvivia.adapter.OrderVpAdapter;
import com.solvivia.base.BaseFragment;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.OrderPageContract;
import com.solvivia.persenter.home.OrderPagePersenter;
import com.solvivia.utils.MainViewPager;

import java.util.ArrayList;

public class OrderPageFragment extends BaseFragment implements OrderPageContract.View{
    @BindView(R.id.order_tab)
    SlidingTabLayout orderTab;
    @BindView(R.id.order_vp)
    MainViewPager orderVp;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_page;
    }

    @Override
    protected void initView(View view) {
        ArrayList<String> titles = new ArrayList<>();
                titles.add("全部");
                titles.add("进行中");
                titles.add("已完成");
                titles.add("已取消");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Tab index i becomes type i, and OrderFragment requests i + 1, so the third tab (index 2)
        // asks for list 3.
        for (int i = 0; i < titles.size(); i++) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        final OrderVpAdapter orderVpAdapter = new OrderVpAdapter(getChildFragmentManager(), fragments, titles);
        orderVp.setAdapter(orderVpAdapter);
        // A limit of 4 covers all three pages that can be off screen at once, so every tab keeps
        // its page once it has been created.
        orderVp.setOffscreenPageLimit(4);
        orderTab.setViewPager(orderVp);

        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab change notifies the pager adapter; what that does to the pages depends
                // on OrderVpAdapter.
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

    @Override
    protected IPersenter createPersenter() {
        return new OrderPagePersenter();
    }

    @Override
    public void showErrMsg(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
