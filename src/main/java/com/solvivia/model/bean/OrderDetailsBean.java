/*
 * Models the full reply for a single order. The header wraps one data object with the order's
 * display texts, phones, money amounts and int status. It also holds two lists of image strings,
 * the driver, an inner order_info, one start address and a list of end addresses. A single start
 * object and a list of destinations let one order carry several stops in sequence. Everything is
 * read-only through getters, so the structure only mirrors what the reply sent.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * One order with its addresses, driver and photos; read by both the owner and the driver side.
 * end_address must hold at least one entry.
 */
public class OrderDetailsBean {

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

    /**
     * Amounts read by setText are Strings; status is compared with ints.
     */
    public static class DataBean {

        /**
         * This time belongs to the order and is separate from the header time on the outer class,
         * though both are Strings.
         */
        private String time;
        private String type_text;
        private String order_code;
        private String phone;
        private String sub_phone;
        private String car_name;
        private String remarks;
        /**
         * money, pay_money and demand_money are all Strings, so comparing or adding them needs
         * parsing, and Double.parseDouble throws on null or an empty string.
         */
        private String money;
        private String pay_money;
        private String demand_money;
        private String text;
        /**
         * status is an int, so an absent key reads as 0.
         */
        private int status;
        /**
         * zhuang_img and xie_img each hold one string per image, and each stays null rather than
         * empty when the reply omits it.
         */
        private List<String> zhuang_img;
        private List<String> xie_img;
        private DriverInfoBean driver_info;
        /**
         * order_info also carries order_code, phone, pay_money and remarks. Those are separate
         * fields from the ones on this object, and nothing here keeps the two copies equal.
         */
        private OrderInfoBean order_info;
        private StartAddressBean start_address;
        /**
         * end_address is a List even for a single destination. The first stop is entry 0 and the
         * last is at size() - 1; with one stop both are entry 0.
         */
        private List<EndAddressBean> end_address;

        public String getTime() {
            return time;
        }

        public String getType_text() {
            return type_text;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getPhone() {
            return phone;
        }

        public String getSub_phone() {
            return sub_phone;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getDemand_money() {
            return demand_money;
        }

        public String getText() {
            return text;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getZhuang_img() {
            return zhuang_img;
        }

        public List<String> getXie_img() {
            return xie_img;
        }

        public DriverInfoBean getDriver_info() {
            return driver_info;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public StartAddressBean getStart_address() {
            return start_address;
        }

        public List<EndAddressBean> getEnd_address() {
            return end_address;
        }

        /**
         * lat and lng are Strings that callers parse as doubles. driver_info is null before a
         * driver takes the order.
         */
        public static class DriverInfoBean {

            /**
             * id is an int naming the driver, and count_info is a separate int that also reads 0
             * when absent.
             */
            private int id;
            private String avatar;
            private String nickname;
            private String mobile;
            private String plate_num;
            private String car_size;
            private int count_info;
            /**
             * Parsing these with Double.parseDouble throws on null. The null check on driver_info
             * must come first, and each coordinate still needs its own check.
             */
            private String lat;
            private String lng;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPlate_num() {
                return plate_num;
            }

            public String getCar_size() {
                return car_size;
            }

            public int getCount_info() {
                return count_info;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        /**
         * is_atonce 1 is immediate, 2 is reserved.
         */
        public static class OrderInfoBean {

            private int id;
            /**
             * As an int, is_atonce can hold any value, and an absent key leaves it at 0, which is
             * neither of the two listed meanings.
             */
            private int is_atonce;
            /**
             * off_time is kept as the reply's text and is not parsed into a date here.
             */
            private String off_time;
            /**
             * all_mileage is a String, unlike the int distance of the driving route reply, so
             * using it in arithmetic needs a parse first.
             */
            private String all_mileage;
            private String order_code;
            private String phone;
            private String pay_money;
            private String goodstype_txt;
            private String remarks;
            /**
             * images is a third list of image strings, kept apart from zhuang_img and xie_img on
             * the outer object.
             */
            private List<String> images;

            public int getId() {
                return id;
            }

            public int getIs_atonce() {
                return is_atonce;
            }

            public String getOff_time() {
                return off_time;
            }

            public String getAll_mileage() {
                return all_mileage;
            }

            public String getOrder_code() {
                return order_code;
            }

            public String getPhone() {
                return phone;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getGoodstype_txt() {
                return goodstype_txt;
            }

            public String getRemarks() {
                return remarks;
            }

            public List<String> getImages() {
                return images;
            }
        }

        public static class StartAddressBean {

            /**
             * The start and end address classes declare the same fields but are distinct types.
             * One cannot be assigned to the other, so shared handling has to copy field by field.
             */
            private int id;
            private String name;
            private String phone;
            /**
             * sign and detailed are separate text parts of the address, kept alongside province,
             * city and area.
             */
            private String sign;
            private String detailed;
            private String province;
            private String city;
            private String area;
            /**
             * lng and lat are Strings. Turning them into a point means parsing each, and a null or
             * empty one makes Double.parseDouble throw.
             */
            private String lng;
            private String lat;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getSign() {
                return sign;
            }

            public String getDetailed() {
                return detailed;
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

            public String getLng() {
                return lng;
            }

            public String getLat() {
                return lat;
            }
        }

        public static class EndAddressBean {

            /**
             * Each entry in the end_address list is one stop with its own id, contact name and
             * phone.
             */
            private int id;
            private String name;
            private String phone;
            private String sign;
            private String detailed;
            private String province;
            private String city;
            private String area;
            /**
             * These coordinates are Strings too, so each stop's point needs the same parsing and
             * null handling as the start address.
             */
            private String lng;
            private String lat;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getSign() {
                return sign;
            }

            public String getDetailed() {
                return detailed;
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

            public String getLng() {
                return lng;
            }

            public String getLat() {
                return lat;
            }
        }
    }
}
