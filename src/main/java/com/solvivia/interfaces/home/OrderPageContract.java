package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;

/**
 * Screen callbacks and the presenter that feeds them for one tab page of the order lists.
 * The pages make no requests, so both sides add nothing to the base contracts.
 */
public interface OrderPageContract {
    interface View extends IBaseView {
    }

    interface Persenter extends IPersenter<View> {
    }
}
