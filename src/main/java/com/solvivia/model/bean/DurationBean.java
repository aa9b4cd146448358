package com.solvivia.model.bean;

import java.util.List;

/**
 * Driving route reply of the map web service: status 0 is success. Distances are whole metres.
 */
public class DurationBean {

    private int status;
    private String message;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<RoutesBean> routes;

        public List<RoutesBean> getRoutes() {
            return routes;
        }

        public static class RoutesBean {

            private int distance;

            public int getDistance() {
                return distance;
            }
        }
    }
}
