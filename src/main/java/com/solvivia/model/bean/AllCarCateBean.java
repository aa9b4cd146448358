package com.solvivia.model.bean;

import java.util.List;

/**
 * Every car category with its fee tiers. select is a local UI flag for the tab list; the server
 * does not send it.
 */
public class AllCarCateBean {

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
     * id is sent on as text (id + ""); size and volume go straight into setText, so they are
     * Strings.
     */
    public static class DataBean {

        private int id;
        private String image;
        private String car_type;
        private String size;
        private String volume;
        private List<MoneylistBean> moneylist;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getSize() {
            return size;
        }

        public String getVolume() {
            return volume;
        }

        public List<MoneylistBean> getMoneylist() {
            return moneylist;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * One fee tier; CarFeesActivity reads the first three in order.
         */
        public static class MoneylistBean {

            private String money;

            public String getMoney() {
                return money;
            }
        }
    }
}
