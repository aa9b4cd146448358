/*
 * Reply listing the reasons a user may give for cancelling an order. Each entry pairs a numeric id
 * with its text. With no data key, getData returns null rather than an empty list.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * Reasons for cancelling an order; name is the reason's text.
 */
public class CancelOrderBean {

    private int code;
    private String msg;
    private String time;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
