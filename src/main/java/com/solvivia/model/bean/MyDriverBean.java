/*
 * Holds the user's drivers under data.list, one row each with id, avatar, username, mobile and
 * plate number. Every field has only a getter except select, so a list screen can mark rows on the
 * same objects it displays.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * My drivers. select is a local flag for choosing one driver; the server does not send it.
 */
public class MyDriverBean {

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
         * The rows sit one level below data, so reaching them means calling getData().getList(),
         * and either call can return null.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * id is an int: it travels as the int extra driver_id.
         */
        public static class ListBean {

            private int id;
            private String avatar;
            private String username;
            private String mobile;
            private String plate_num;
            /**
             * select starts false on every row because nothing in the reply sets it, and toggling
             * it changes only this object in memory.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPlate_num() {
                return plate_num;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
