/*
 * Carries a payment order response whose payload nests one PayDataBean of six String fields,
 * reached through getData().getPay_data(). All fields are private and exposed only by getters, so
 * callers can read the values but never change them.
 */
package com.solvivia.model.bean;

/**
 * WeChat pay order. pay_data fills a PayReq, so every field is a String.
 */
public class WXBean {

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
         * Null unless assigned, so a chain through getPay_data must check both data and this value
         * first.
         */
        private PayDataBean pay_data;

        public PayDataBean getPay_data() {
            return pay_data;
        }

        public static class PayDataBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * timestamp is text like the other fields; nothing here parses it.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
