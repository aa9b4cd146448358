/*
 * Carries the personal centre reply. A code, msg and time header wraps one data object holding two
 * int flags, an avatar, a username and a sex.
 */
package com.solvivia.model.bean;

/**
 * Personal centre info. is_vip and is_car_captain are int flags (1 = yes).
 */
public class MineBean {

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
         * Both flags are ints rather than booleans, and an absent key leaves each at 0.
         */
        private int is_vip;
        private int is_car_captain;
        private String avatar;
        private String username;
        /**
         * sex is a String, so whatever text the reply sends is kept as is rather than mapped to a
         * fixed set.
         */
        private String sex;

        public int getIs_vip() {
            return is_vip;
        }

        public int getIs_car_captain() {
            return is_car_captain;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }
    }
}
