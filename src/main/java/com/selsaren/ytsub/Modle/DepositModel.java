/*
 * Holds one deposit record as three strings (an id, a payment screenshot value and a user id),
 * each read and replaced through its own getter and setter with no checks or conversion.
 */
package com.selsaren.ytsub.Modle;

public class DepositModel {

    private String id,paymentScreenshot,userID;

    /**
     * Leaves every field null until a setter runs.
     */
    public DepositModel() { }

    public DepositModel(String id, String paymentScreenshot, String userID) {
        this.id = id;
        this.paymentScreenshot = paymentScreenshot;
        this.userID = userID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentScreenshot() {
        return paymentScreenshot;
    }

    public void setPaymentScreenshot(String paymentScreenshot) {
        this.paymentScreenshot = paymentScreenshot;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
