/*
 * Reply handed to AddressConstrct's getAddressList callback: code, msg and time form the envelope,
 * and data holds one entry per saved address. There are no setters; the Gson converter that
 * HttpManager installs fills fields by their JSON key names.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * Saved addresses. lng and lat are Strings and are passed on unchanged.
 */
public class AddressBean {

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

    /**
     * One saved address, with contact name and phone next to its region and map position.
     */
    public static class DataBean {

        /**
         * Numeric here, while the presenter's getLikeAddress and getDeleteAddressData take
         * address_id as a String, so callers turn it into text first. A missing id reads as 0.
         */
        private int id;
        private String sign;
        private String detailed;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String lng;
        private String lat;

        public int getId() {
            return id;
        }

        public String getSign() {
            return sign;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }
    }
}
