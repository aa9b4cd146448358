/*
 * Holds a flat list of detail records inside the shared code, msg and time header. Each record is
 * four Strings: money, name, times and text.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * Income and withdrawal details, one row per record.
 */
public class SZMXBean {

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
         * money is text, so totals across rows need each value parsed first, and
         * Double.parseDouble throws on null or empty.
         */
        private String money;
        private String name;
        /**
         * times is a String on each row and is distinct from the header's time field.
         */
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
