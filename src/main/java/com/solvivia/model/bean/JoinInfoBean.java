package com.solvivia.model.bean;

/**
 * Join (franchise) info. info is null when the user never applied; status 0 is under review, 1 is a
 * franchisee.
 */
public class JoinInfoBean {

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

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
