/*
 * Holds a wallet response: a DataBean with the total money as a String and a list of ListBean
 * records, each with its own money, name, times and text. Values stay text; nothing here parses or
 * sums them.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * Wallet balance and its records.
 */
public class WallteInfosBean {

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

        /**
         * The total is its own field, not computed from list, so it need not equal the sum of the
         * records.
         */
        private String money;
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String money;
            private String name;
            private String times;
            private String text;

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getTimes() {
                return times;
            }

            public String getText() {
                return text;
            }
        }
    }
}
