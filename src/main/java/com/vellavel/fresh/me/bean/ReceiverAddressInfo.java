/*
 * Holds one delivery address as parsed from the address list answer, plus one flag the client sets
 * for itself. The region parts, the full address text and the coordinates all come from the
 * server. Only offerUse is not read from it, and it starts false on each new object.
 */
package com.vellavel.fresh.me.bean;

/**
 * One delivery address ({@code address/getAllAddress}); defaultAddress 1 marks the default. offerUse is set
 * by the client: the list offers "use this address".
 */
public class ReceiverAddressInfo {

    /**
     * Kept as text, so it is compared and passed on as a string, never as a number.
     */
    private String id;
    private String consignee;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String street;
    private String addressDetail;
    /**
     * Stored as its own field, apart from the region parts and addressDetail; nothing here builds
     * one from the others.
     */
    private String address;
    /**
     * An int flag, not a boolean, so a check for the default must compare with 1.
     */
    private int defaultAddress;
    /**
     * A primitive, so it reads 0.0 when the answer has no value for it. The same holds for
     * longitude.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Declared after the server fields and set only by the client. Every new object starts with
     * false until the list turns it on.
     */
    private boolean offerUse;

    public boolean isOfferUse() {
        return offerUse;
    }

    public void setOfferUse(boolean offerUse) {
        this.offerUse = offerUse;
    }
}
