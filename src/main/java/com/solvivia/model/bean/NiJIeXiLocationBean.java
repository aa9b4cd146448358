/*
 * Models a reverse geocoding reply. status and message report the outcome. result holds the point,
 * the full address, a recommended short form, and the province, city and district as separate
 * strings. Only getters exist, so the object is read after parsing and never edited.
 */
package com.solvivia.model.bean;

/**
 * Reverse geocoding reply of the map web service: status 0 is success.
 */
public class NiJIeXiLocationBean {

    /**
     * Because status is an int, it reads 0 both when the service sends 0 and when the key is
     * absent.
     */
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

    /**
     * address may be empty, or "Ocean" away from land; recommend is the short readable name.
     */
    public static class ResultBean {

        private LocationBean location;
        private String address;
        /**
         * formatted_addresses is a nested object, and it and its recommend may each be null, so
         * getFormatted_addresses().getRecommend() needs two checks.
         */
        private FormattedAddressesBean formatted_addresses;
        private AddressComponentBean address_component;

        public LocationBean getLocation() {
            return location;
        }

        public String getAddress() {
            return address;
        }

        public FormattedAddressesBean getFormatted_addresses() {
            return formatted_addresses;
        }

        public AddressComponentBean getAddress_component() {
            return address_component;
        }

        public static class LocationBean {

            /**
             * These coordinates are doubles, unlike the String lat and lng of order addresses, so
             * they need no parsing.
             */
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }

        public static class FormattedAddressesBean {

            private String recommend;

            public String getRecommend() {
                return recommend;
            }
        }

        public static class AddressComponentBean {

            /**
             * Province, city and district come as separate strings, so they can be stored apart
             * without splitting address.
             */
            private String province;
            private String city;
            private String district;

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }
        }
    }
}
