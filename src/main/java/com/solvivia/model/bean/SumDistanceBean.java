package com.solvivia.model.bean;

/**
 * Remaining distance to an order address (code 1; 100 and 200 are other answers). distance is a
 * String in km; province must not be null.
 */
public class SumDistanceBean {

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

        private String distance;
        private String province;
        private String city;
        private String area;
        private String sign;
        private String detailed;

        public String getDistance() {
            return distance;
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

        public String getSign() {
            return sign;
        }

        public String getDetailed() {
            return detailed;
        }
    }
}
