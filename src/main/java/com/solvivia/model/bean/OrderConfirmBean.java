package com.solvivia.model.bean;

/**
 * Reply to submitting an order. money is a String: it travels on as the order_money extra.
 */
public class OrderConfirmBean {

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

        private String order_code;
        private String money;

        public String getOrder_code() {
            return order_code;
        }

        public String getMoney() {
            return money;
        }
    }
}
