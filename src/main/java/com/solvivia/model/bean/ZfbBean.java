package com.solvivia.model.bean;

/**
 * Alipay pay order; pay_data is the signed order string handed to PayTask.
 */
public class ZfbBean {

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

        private String pay_data;

        public String getPay_data() {
            return pay_data;
        }
    }
}
