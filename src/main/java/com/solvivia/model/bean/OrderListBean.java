/*
 * Holds the user's order list. Each row has an int status with a separate status_text label, the
 * order code, creation time, total money, one start address and a list of end addresses. Rows
 * repeat the address shape of the single-order reply but use their own nested types and different
 * id field names, so objects from the two replies cannot be swapped. All fields are read through
 * getters only.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * My orders. total_money and create_time are Strings because they travel on as String extras.
 */
public class OrderListBean {

    private int code;
    private String msg;
    private String time;
    /**
     * data stays null when the reply omits it, and an empty list means no orders, so both cases
     * need handling before rows are shown.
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

    /**
     * status picks the screen a tap opens (0 unpaid ... 12 rated).
     */
    public static class DataBean {

        /**
         * status is the int used for branching and status_text is the label to display. The two
         * arrive separately, and nothing here checks that they agree.
         */
        private int status;
        private String order_code;
        private String status_text;
        private String create_time;
        private String total_money;
        private StartAddressBean start_address;
        /**
         * end_address lists a row's stops in order and may be null or empty, so reading its first
         * or last entry needs a size check.
         */
        private List<EndAddressBean> end_address;

        public int getStatus() {
            return status;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTotal_money() {
            return total_money;
        }

        public StartAddressBean getStart_address() {
            return start_address;
        }

        public List<EndAddressBean> getEnd_address() {
            return end_address;
        }

        public static class StartAddressBean {

            /**
             * The id field here is start_addressid rather than id as in the single-order reply, so
             * code moving between the two types must switch getters.
             */
            private int start_addressid;
            private String name;
            private String phone;
            private String sign;
            private String detailed;
            private String province;
            private String city;
            private String area;
            /**
             * Coordinates are Strings, as in the single-order reply, and using them as numbers
             * needs parsing.
             */
            private String lng;
            private String lat;

            public int getStart_addressid() {
                return start_addressid;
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
             * end_addressid likewise differs from the single-order id field, and each stop carries
             * its own value.
             */
            private int end_addressid;
            private String name;
            private String phone;
            private String sign;
            private String detailed;
            private String province;
            private String city;
            private String area;
            private String lng;
            private String lat;

            public int getEnd_addressid() {
                return end_addressid;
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
