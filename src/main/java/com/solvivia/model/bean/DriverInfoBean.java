/*
 * Reply handed to the getDriverInfo callbacks of both RenZhengConstract and HomeConstract. The
 * status sits two levels down, so readers must step from data to car_info and check each for null
 * before reading type.
 */
package com.solvivia.model.bean;

/**
 * The driver's certification record. car_info is null when the user never applied; its type is "0"
 * under review, "1" approved, anything else rejected.
 */
public class DriverInfoBean {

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
         * Both data and car_info may be null, so callers check data first and car_info second.
         */
        private CarInfoBean car_info;

        public CarInfoBean getCar_info() {
            return car_info;
        }

        /**
         * The image fields are URLs of the uploaded certification photos.
         */
        public static class CarInfoBean {

            /**
             * A String, so compare it with "0" and "1" using equals; == compares references and
             * can miss a match.
             */
            private String type;
            private String name;
            private String card_num;
            private String phone;
            private String plate_num;
            /**
             * nickname is the one field besides type that has no matching argument in
             * getdriverRenzheng.
             */
            private String nickname;
            /**
             * Apart from type and nickname, each field has a camel-case argument of the same name
             * in RenZhengConstract's getdriverRenzheng, such as card_zheng for cardZheng and
             * plate_num for plateNum, so a returned record lines up one to one with that request's
             * arguments.
             */
            private String car_type;
            /**
             * The photo fields come in pairs, card_zheng with card_fan, driver_just with
             * driver_vice and book_just with book_vice, each pair sent to getdriverRenzheng in
             * that same order.
             */
            private String card_zheng;
            private String card_fan;
            private String driver_just;
            private String driver_vice;
            private String operate_img;
            private String current_pic;
            /**
             * Each field is null when its key is missing from the JSON, so code that loads a photo
             * from it checks for null first.
             */
            private String car_img;
            private String book_just;
            private String book_vice;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getCard_num() {
                return card_num;
            }

            public String getPhone() {
                return phone;
            }

            public String getPlate_num() {
                return plate_num;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getCard_zheng() {
                return card_zheng;
            }

            public String getCard_fan() {
                return card_fan;
            }

            public String getDriver_just() {
                return driver_just;
            }

            public String getDriver_vice() {
                return driver_vice;
            }

            public String getOperate_img() {
                return operate_img;
            }

            public String getCurrent_pic() {
                return current_pic;
            }

            public String getCar_img() {
                return car_img;
            }

            public String getBook_just() {
                return book_just;
            }

            public String getBook_vice() {
                return book_vice;
            }
        }
    }
}
