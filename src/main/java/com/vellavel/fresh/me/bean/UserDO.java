package com.vellavel.fresh.me.bean;

/**
 * The user entry (JSON key {@code userDO}) of an invited friend.
 */
public class UserDO {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
