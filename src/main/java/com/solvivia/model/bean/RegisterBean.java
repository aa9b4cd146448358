package com.solvivia.model.bean;

/**
 * Reply to a registration: code 1 is success and msg is shown as a toast either way.
 */
public class RegisterBean {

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
