/*
 * Ties a presenter to one view and collects each subscription passed to addSubscribe. Callbacks
 * must check mView for null, since detachView clears it.
 */
package com.solvivia.persenter;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and every running request; detaching cancels the requests.
 */
public class BasePersenter<V extends IBaseView> implements IPersenter<V> {
    protected V mView;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // clear rather than dispose keeps the container usable, so after a later attachView new
        // requests can be added again.
        compositeDisposable.clear();
        this.mView = null;
    }

    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
