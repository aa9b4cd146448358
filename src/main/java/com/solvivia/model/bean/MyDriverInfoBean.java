/*
 * Holds one driver's details under data.driver_info. The details join the person (avatar,
 * username, mobile) with the car (plate_num, car_name, car_size), plus an int count and a free
 * text field. Every field is read-only because only getters exist.
 */
package com.solvivia.model.bean;

/**
 * One of my drivers with the car; count is the number of orders taken.
 */
public class MyDriverInfoBean {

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
         * driver_info is nested inside data, so a reply without it gives null from
         * getDriver_info().
         */
        private DriverInfoBean driver_info;

        public DriverInfoBean getDriver_info() {
            return driver_info;
        }

        public static class DriverInfoBean {

            private String avatar;
            private String username;
            private String mobile;
            /**
             * count is an int, so an absent key reads as 0, the same as zero orders.
             */
            private int count;
            private String text;
            private String plate_num;
            private String car_name;
            /**
             * car_size is a String, so any arithmetic on it needs parsing first.
             */
            private String car_size;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public int getCount() {
                return count;
            }

            public String getText() {
                return text;
            }

            public String getPlate_num() {
                return plate_num;
            }

            public String getCar_name() {
                return car_name;
            }

            public String getCar_size() {
                return car_size;
            }
        }
    }
}
