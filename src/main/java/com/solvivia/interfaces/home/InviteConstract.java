package com.solvivia.interfaces.home;

import com.solvivia.interfaces.IBaseView;
import com.solvivia.interfaces.IPersenter;
import com.solvivia.model.bean.InviteBean;

/**
 * Screen callbacks and the presenter that feeds them for the invite screen.
 */
public interface InviteConstract {
    /**
     * Each callback receives the parsed response bean of the matching request.
     */
    interface View extends IBaseView {
        void getinvite(InviteBean inviteBean);
    }

    /**
     * Arguments are sent as given to the request of the same purpose.
     */
    interface Persenter extends IPersenter<View> {
        void getinvite(String token);
    }
}
