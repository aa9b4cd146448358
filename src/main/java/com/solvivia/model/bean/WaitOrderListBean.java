/*
 * Describes a list response: data is a List of DataBean orders, each nesting a CarInfoBean with
 * one start address and a list of end addresses. A caller walks data, then each item's
 * getCar_info, then its addresses, and any level can be null when it was never assigned.
 * StartAddressBean and EndAddressBean share the fields sign and detailed but are separate types.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * Orders waiting for a driver. The addresses sit inside car_info here, and end_address must hold at
 * least one entry.
 */
public class WaitOrderListBean {

    private int code;
    private String msg;
    private String time;
    /**
     * A list, unlike the single DataBean of the other responses; an empty list and null both mean
     * no orders, but only null throws on iteration.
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
     * is_atonce 1 is immediate, 2 is reserved.
     */
    public static class DataBean {

        private String order_code;
        /**
         * An int, so an absent value reads as 0, which is neither of the two documented values;
         * code that branches only on 1 and 2 needs a default case.
         */
        private int is_atonce;
        private String off_time;
        private String money;
        private String all_mileage;
        private CarInfoBean car_info;

        public String getOrder_code() {
            return order_code;
        }

        public int getIs_atonce() {
            return is_atonce;
        }

        public String getOff_time() {
            return off_time;
        }

        public String getMoney() {
            return money;
        }

        public String getAll_mileage() {
            return all_mileage;
        }

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public static class CarInfoBean {

            private String car_name;
            private StartAddressBean start_address;
            /**
             * The class requires at least one entry, so callers may read index 0 without a size
             * check.
             */
            private List<EndAddressBean> end_address;

            public String getCar_name() {
                return car_name;
            }

            public StartAddressBean getStart_address() {
                return start_address;
            }

            public List<EndAddressBean> getEnd_address() {
                return end_address;
            }

            public static class StartAddressBean {

                private String sign;
                private String detailed;

                public String getSign() {
                    return sign;
                }

                public String getDetailed() {
                    return detailed;
                }
            }

            public static class EndAddressBean {

                private String sign;
                private String detailed;

                public String getSign() {
                    return sign;
                }

                public String getDetailed() {
                    return detailed;
                }
            }
        }
    }
}
