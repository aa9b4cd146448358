package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;

/**
 * Screen callbacks and the presenter that feeds them for the owner's "mine" page.
 * The page makes no requests, so both sides add nothing to the base contracts.
 */
public interface MinePageConstrct {
    interface View extends IBaseView {
    }

    interface Persenter extends IPersenter<View> {
    }
}
