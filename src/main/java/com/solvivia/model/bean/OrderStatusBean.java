package com.solvivia.model.bean;

/**
 * Reply to an order status change: code 1 is success, msg explains a failure.
 */
public class OrderStatusBean {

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
