package com.solvivia.model.bean;

/**
 * Reply to saving an address; address_id is handed back as a String extra.
 */
public class AddAddressBean {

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

        private String address_id;

        public String getAddress_id() {
            return address_id;
        }
    }
}
