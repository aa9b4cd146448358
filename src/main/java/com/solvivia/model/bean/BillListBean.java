/*
 * Reply listing the driver's waybills. Each bill carries its order code, a numeric status with its
 * display text, and a car_info block holding one start address and a list of end addresses. With
 * no data key, getData returns null rather than an empty list.
 */
package com.solvivia.model.bean;

import java.util.List;

/**
 * The driver's waybills. The addresses sit inside car_info, as in WaitOrderListBean.
 */
public class BillListBean {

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
     * status picks the screen a tap opens.
     */
    public static class DataBean {

        private int id;
        private int driver_id;
        /**
         * status_text arrives from the server beside the number, so showing a label needs no
         * mapping from status.
         */
        private int status;
        private String order_code;
        private String status_text;
        /**
         * Null when the reply has no car_info key, so read it with a check before reaching the
         * addresses.
         */
        private CarInfoBean car_info;

        public int getId() {
            return id;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public int getStatus() {
            return status;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getStatus_text() {
            return status_text;
        }

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public static class CarInfoBean {

            private StartAddressBean start_address;
            /**
             * A list, so one bill can name several end points; it may be empty, or null when the
             * key is absent.
             */
            private List<EndAddressBean> end_address;

            public StartAddressBean getStart_address() {
                return start_address;
            }

            public List<EndAddressBean> getEnd_address() {
                return end_address;
            }

            /**
             * Has the same fields as EndAddressBean but is a separate type, so a start address
             * cannot be passed where an end address is expected.
             */
            public static class StartAddressBean {

                private int id;
                /**
                 * sign and detailed share their names with the fields of AddressBean.DataBean.
                 */
                private String sign;
                private String detailed;

                public int getId() {
                    return id;
                }

                public String getSign() {
                    return sign;
                }

                public String getDetailed() {
                    return detailed;
                }
            }

            /**
             * The list behind getEnd_address keeps the server's order of end points.
             */
            public static class EndAddressBean {

                private int id;
                private String sign;
                private String detailed;

                public int getId() {
                    return id;
                }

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
