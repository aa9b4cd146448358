/*
 * A read-only response envelope: code, msg and time sit beside a DataBean payload that holds two
 * money totals and two order lists. Every value is reached only through getters, and nothing in
 * these classes assigns a field, so their contents come entirely from whatever fills the object.
 * OneListBean and TwoListBean have the same four fields but are distinct types, so a list of one
 * cannot be passed where the other is expected.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * Orders of my first-level (one) and second-level (two) team, with their totals.
 */
public class TeamOrderBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Stays null unless assigned, and getData returns it as is, so callers check it before
     * reaching into the totals or lists.
     */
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
         * The totals are Strings, not numbers, so any arithmetic needs a parse first, and that
         * parse fails on non-numeric text.
         */
        private String one_allmoney;
        private String two_allmoney;
        /**
         * Either list is null when never assigned; the getters return the same list object, so
         * changes made through it show in this bean.
         */
        private List<OneListBean> one_list;
        private List<TwoListBean> two_list;

        public String getOne_allmoney() {
            return one_allmoney;
        }

        public String getTwo_allmoney() {
            return two_allmoney;
        }

        public List<OneListBean> getOne_list() {
            return one_list;
        }

        public List<TwoListBean> getTwo_list() {
            return two_list;
        }

        public static class OneListBean {

            private String order_code;
            private String username;
            private String money;
            private String create_time;

            public String getOrder_code() {
                return order_code;
            }

            public String getUsername() {
                return username;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }
        }

        public static class TwoListBean {

            private String order_code;
            private String username;
            private String money;
            private String create_time;

            public String getOrder_code() {
                return order_code;
            }

            public String getUsername() {
                return username;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
