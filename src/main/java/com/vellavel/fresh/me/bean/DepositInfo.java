/*
 * Maps one withdrawal record to four JSON fields with a getter and setter each.
 */
package com.vellavel.fresh.me.bean;

/**
 * One withdrawal record: status (0 pending, 1 approved, 2 refused), amount in yuan, time in ms.
 */
public class DepositInfo {

    /**
     * A primitive int, so a record missing status reads as 0 and shows as pending.
     */
    private int status;
    private String money;
    /**
     * Both money fields are Strings, and neither is parsed here.
     */
    private String moneyStr;
    private long gmtCreate;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
