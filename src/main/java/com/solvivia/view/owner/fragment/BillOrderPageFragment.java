/*
 * Shows five BillFragment pages in a pager under a sliding tab strip, one page per title, each
 * given its index as its "type" argument. initView builds the pages, wraps them in an
 * OrderVpAdapter, attaches that adapter to the MainViewPager and links the tab strip to the pager.
 * initData then asks the same adapter to refresh. Because initData uses the adapter that initView
 * creates, initView must run first, or initData throws a NullPointerException.
 */
package com.solvivia.view.owner.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.solvivia.view.driver.fragment.BillFragment;

import java.util.ArrayList;

public class BillOrderPageFragment extends BaseFragment implements OrderPageContract.View {

    @BindView(R.id.billorder_tab)
    SlidingTabLayout billorderTab;
    @BindView(R.id.billorder_vp)
    MainViewPager billorderVp;
    private OrderVpAdapter billorderVpAdapter;

    @Override
    protected IPersenter createPersenter() {
        return new OrderPagePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_billorder_page;
    }

    @Override
    protected void initView(View view) {
        Log.i("tag2222", "initData: 11111");
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部运单");
        titles.add("运输中");
        titles.add("已完成");
        titles.add("未完成");
        titles.add("已取消");

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            BillFragment billFragment = new BillFragment();
            Bundle bundle = new Bundle();
            // "type" is the position in titles, so reordering the titles changes which type each page
            // receives.
            bundle.putInt("type", i);
            billFragment.setArguments(bundle);
            fragmentList.add(billFragment);
        }
        // The pages are nested fragments, so they go to this fragment's child manager rather than
        // the activity's, which ties their lifecycle to this fragment.
        billorderVpAdapter = new OrderVpAdapter(getChildFragmentManager(), fragmentList, titles);
        billorderVp.setAdapter(billorderVpAdapter);
        // The limit is the page count, 5, so no page is ever farther than the limit from the
        // current one; the largest gap is 4.
        billorderVp.setOffscreenPageLimit(titles.size());
        // The tab strip is linked only after setAdapter, so it sees the pager's pages.
        billorderTab.setViewPager(billorderVp);
        Log.i("tag222", "initView: 44444444");
        // Each newly selected tab triggers an adapter refresh; reselecting the current tab does
        // nothing.
        billorderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                billorderVpAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initData() {
        Log.i("tag2222", "initData: 222222");
        billorderVpAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrMsg(String errMsg) {

    }
}
