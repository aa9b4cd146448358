/*
 * Holds a pricing response as plain mutable data: a status code, message and time at the top
 * level, and a nested DataBean with the amounts and distances. Nothing is computed here; each
 * getter returns what its setter last stored, and unset fields keep Java defaults, 0 for ints and
 * null for Strings.
 */
package com.solvivia.model.bean;

public class PriceBean {

    private int code;
    private String msg;
    private String time;
    /**
     * Nested payload; it stays null until setData is called, so callers reading getData() must
     * handle that case.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a PriceBean instance. The field names keep
     * their snake_case form, and so do the accessors, such as getTotal_money.
     */
    public static class DataBean {

        /**
         * Amounts use mixed types: total_money, fen_money and mileage_money are ints, while
         * start_money, load_money and consume_money are Strings that a caller has to parse before
         * doing arithmetic with them.
         */
        private int total_money;
        private String start_money;
        private int fen_money;
        private int space;
        private int fen_space;
        private String name;
        /**
         * start_mileage is a String, unlike the int space and fen_space, so it also needs parsing
         * before any calculation.
         */
        private String start_mileage;
        private int car_typeid;

        private String load_money;
        private String consume_money;
        private int mileage_money;

        public int getTotal_money() {
            return total_money;
        }

        public void setTotal_money(int total_money) {
            this.total_money = total_money;
        }

        public String getStart_money() {
            return start_money;
        }

        public void setStart_money(String start_money) {
            this.start_money = start_money;
        }

        public int getFen_money() {
            return fen_money;
        }

        public void setFen_money(int fen_money) {
            this.fen_money = fen_money;
        }

        public int getSpace() {
            return space;
        }

        public void setSpace(int space) {
            this.space = space;
        }

        public int getFen_space() {
            return fen_space;
        }

        public void setFen_space(int fen_space) {
            this.fen_space = fen_space;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart_mileage() {
            return start_mileage;
        }

        public void setStart_mileage(String start_mileage) {
            this.start_mileage = start_mileage;
        }

        public int getCar_typeid() {
            return car_typeid;
        }

        public void setCar_typeid(int car_typeid) {
            this.car_typeid = car_typeid;
        }

        public String getLoad_money() {
            return load_money;
        }

        public void setLoad_money(String load_money) {
            this.load_money = load_money;
        }

        public String getConsume_money() {
            return consume_money;
        }

        public void setConsume_money(String consume_money) {
            this.consume_money = consume_money;
        }

        public int getMileage_money() {
            return mileage_money;
        }

        public void setMileage_money(int mileage_money) {
            this.mileage_money = mileage_money;
        }
    }
}
