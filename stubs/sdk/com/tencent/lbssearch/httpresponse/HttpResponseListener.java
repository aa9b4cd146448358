package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the Tencent lbssearch SDK (the route web service): receives a search's answer on
 * the main looper. The stand-in always answers onSuccess with status code 200.
 */
public interface HttpResponseListener<T> {

    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
