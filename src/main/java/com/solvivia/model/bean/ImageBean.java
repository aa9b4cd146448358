package com.solvivia.model.bean;

/**
 * Reply to an image upload; data is the stored image's address.
 */
public class ImageBean {

    private int code;
    private String msg;
    private String time;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getData() {
        return data;
    }
}
