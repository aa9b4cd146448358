package com.solvivia.model.bean;

/**
 * Plain reply with no payload: code 1 is success and msg is shown or logged.
 */
public class ResultBean {

    private int code;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }
}
