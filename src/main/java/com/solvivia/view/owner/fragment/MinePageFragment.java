/*
 * Supplies BaseFragment with a MinePagePersenter and the fragment_mine_page layout. Its view
 * setup, data loading and error display hooks are all empty, so the page shows only what that
 * layout itself contains.
 */
package com.solvivia.view.owner.fragment;

import android.view.View;

import com.solvivia.R;
import com.solvivia.base.BaseFragment;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.interfaces.home.MinePageConstrct;
import com.solvivia.persenter.home.MinePagePersenter;

public class MinePageFragment extends BaseFragment implements MinePageConstrct.View {

    @Override
    protected IPersenter createPersenter() {
        return new MinePagePersenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_page;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void showErrMsg(String errMsg) {

    }
}
