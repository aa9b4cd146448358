package com.solvivia.component;

import com.solvivia.interfaces.IBaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber of every request: a failed request is reported to the view through showErrMsg.
 */
public class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private IBaseView mView;

    public CommonSubscriber(IBaseView view) {
        this.mView = view;
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable t) {
        if (mView != null) {
            mView.showErrMsg(t.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
