package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK (a device): told when a synthesizer is ready. The app
 * passes none, and the stand-in calls none.
 */
public interface InitListener {

    void onInit(int code);
}
