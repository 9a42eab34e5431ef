/*
 * Holds one order's display data: the user's and nurse's names and phone numbers, the nurse's
 * current address, an order type with its description, and an int nurseType. It is a plain holder
 * whose accessors read and write the public fields.
 */
package com.telvimex.iih.response;

public class MarkerResponse {
    public String userName;    // 用户姓名
    public String userPhoneNumber;// 用户电话
    public String nurseName;// 陪护姓名
    public String nursePhoneNumber;// 陪护电话
    public String nurseAddress;// 陪护当前地址
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a set 0, whereas
     * orderType is a String that can be null.
     */
    public int nurseType;
    public String orderType;//订单类型
    /**
     * The field and its accessors keep the spelling typeDsec, so callers must use getTypeDsec and
     * setTypeDsec.
     */
    public String typeDsec;//订单类型描述


    public String getNurseAddress() {
        return nurseAddress;
    }

    public String getNurseName() {
        return nurseName;
    }

    public String getNursePhoneNumber() {
        return nursePhoneNumber;
    }

    public int getNurseType() {
        return nurseType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTypeDsec() {
        return typeDsec;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setNurseAddress(String nurseAddress) {
        this.nurseAddress = nurseAddress;
    }

    public void setNurseName(String nurseName) {
        this.nurseName = nurseName;
    }

    public void setNursePhoneNumber(String nursePhoneNumber) {
        this.nursePhoneNumber = nursePhoneNumber;
    }

    public void setNurseType(int nurseType) {
        this.nurseType = nurseType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTypeDsec(String typeDsec) {
        this.typeDsec = typeDsec;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }
}
