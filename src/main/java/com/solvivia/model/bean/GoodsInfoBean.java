/*
 * Holds the goods types offered when an order is confirmed. The code, msg and time header wraps a
 * list of rows, and each row is an int id paired with a display title.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * Goods types to choose from when confirming an order.
 */
public class GoodsInfoBean {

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

        /**
         * id is an int, so an absent key leaves it at 0.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
