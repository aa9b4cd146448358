/*
 * Gives screens a fixed start-up and tear-down order. onCreate sets the layout from getLayout,
 * binds the ButterKnife views, creates the presenter and attaches this activity to it, then calls
 * initView and initData. onDestroy detaches the presenter and unbinds the views. Errors that
 * presenters report through showErrMsg appear as a toast.
 */
package com.solvivia.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.utils.UIUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, attaches the presenter, then runs
 * initView before initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    protected IPersenter persenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks the annotated views up in the content set
        // here.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        persenter = initPersenter();
        if (persenter != null) {
            persenter.attachView(this);
        }
        initView();
        initData();
    }

    protected abstract int getLayout();

    protected abstract IPersenter initPersenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void showErrMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (persenter != null) {
            persenter.detachView();
        }
        unbinder.unbind();
    }
}
