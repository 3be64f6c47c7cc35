package com.vellavel.fresh.tencentmap.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Reverse-geocode answer of the map web service; LocationMapActivity parses its result.pois[] into
 * PoisBean rows and hands the picked one back to ShippingAddressActivity.
 */
public class AddressGeoBean {

    /**
     * A place near the geocoded point.
     */
    public static class PoisBean implements Serializable {
        private String title;
        private String address;
        private LocationBean location;
        /**
         * Metres from the geocoded point, the service's "_distance".
         */
        @JSONField(name = "_distance")
        private double customDistance;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public double getCustomDistance() {
            return customDistance;
        }

        public void setCustomDistance(double customDistance) {
            this.customDistance = customDistance;
        }

        public static class LocationBean implements Serializable {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
