package com.solvivia.interfaces;

/**
 * Common base of every presenter: the screen attaches itself as the view and detaches on destroy.
 */
public interface IPersenter<V extends IBaseView> {
    void attachView(V view);

    void detachView();
}
