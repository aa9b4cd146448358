package com.solvivia.model.bean;

/**
 * Reply to the driver location query. Callers only take the type, so only the envelope is kept.
 */
public class DriverAddressBean {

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
