/*
 * Gives pages the same order as the activity base, but tied to the fragment's view. onCreateView
 * inflates getLayout without attaching it to the container, binds the views, creates and attaches
 * the presenter, then calls initView and initData before returning the view. onDestroyView
 * detaches the presenter and unbinds, so a page whose view is rebuilt gets a new presenter and
 * binding each time.
 */
package com.solvivia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page: inflates the layout, binds the views, attaches the presenter, then runs
 * initView before initData.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    protected IPersenter persenter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        persenter = createPersenter();
        if (persenter != null) {
            persenter.attachView(this);
        }
        // Runs after the presenter is attached, so initView and initData may already call it.
        initView(view);
        initData();
        return view;
    }

    protected abstract int getLayout();

    protected abstract IPersenter createPersenter();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (persenter != null) {
            persenter.detachView();
        }
        unbinder.unbind();
    }
}
