/*
 * Reply handed to WallteConstract's getbankCard callback, with data listing the user's cards.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * My bank cards. cark_num must have at least four characters.
 */
public class BankCardBean {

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
         * Numeric here, while getTx and getdeleteBankCard take cardId as a String, so it is sent
         * as text.
         */
        private int id;
        private String carkname;
        private String cark_num;

        public int getId() {
            return id;
        }

        public String getCarkname() {
            return carkname;
        }

        public String getCark_num() {
            return cark_num;
        }
    }
}
