/*
 * Wraps a list of messages inside the shared code, msg and time header. Each message has a title,
 * a body and a creation time, all Strings.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * Messages of one kind (system or order).
 */
public class MessaBean {

    private int code;
    private String msg;
    private String time;
    /**
     * data stays null when the reply omits it, so iterating over it needs a null check first.
     */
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

        private String title;
        private String content;
        /**
         * create_time stays as the reply's text, and no parsing into a date happens here.
         */
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
