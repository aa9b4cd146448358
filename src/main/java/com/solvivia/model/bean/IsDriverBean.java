package com.solvivia.model.bean;

/**
 * is_driver 0 means the user has not been certified as a driver yet.
 */
public class IsDriverBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int is_driver;

        public int getIs_driver() {
            return is_driver;
        }
    }
}
