package com.solvivia.interfaces;

/**
 * Common base of every screen contract's View.
 */
public interface IBaseView {
    void showErrMsg(String msg);
}
