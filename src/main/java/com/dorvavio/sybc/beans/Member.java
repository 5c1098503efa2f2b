/*
 * Two-string data holder with plain accessors. payUnit and redPay stay null until set and are
 * never checked or parsed.
 */
package com.dorvavio.sybc.beans;

public class Member {
    private String payUnit;
    private String redPay;

    public String getPayUnit() {
        return payUnit;
    }

    public void setPayUnit(String payUnit) {
        this.payUnit = payUnit;
    }

    public String getRedPay() {
        return redPay;
    }

    public void setRedPay(String redPay) {
        this.redPay = redPay;
    }
}
