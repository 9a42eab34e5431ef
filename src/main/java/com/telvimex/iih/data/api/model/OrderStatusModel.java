/*
 * Request that moves an order to a new status. It can also carry a delivery address id, an email
 * value and a sign-off photo as a string. Instances are built in one step through the six-argument
 * constructor, and setters allow changes afterwards.
 */
package com.telvimex.iih.data.api.model;

/**
 * @模块：订单相关操作
 **/
public class OrderStatusModel extends UserRequest{
    /**
     * 用户登陆Id
     */
    public String userLoginId;
    /**
     * 用户PartyId
     */
    public String partyId;
    /**
     * 订单新状态
     */
    public String status;
    /**
     * 用户收货地址的ID
     */
    public String userAddress;
    /**
     * 发送邮件状态
     */
    public String email;
    /**
     * 签收照片
     */
    public String imageData;

    /**
     * This is the only constructor, so code cannot write new OrderStatusModel() without arguments,
     * though nulls are accepted. The parameter order is userLoginId, status, userAddress,
     * imageData, email, partyId, which differs from the field order. Positional arguments must
     * follow the signature, or values land in the wrong fields.
     */
    public OrderStatusModel(String userLoginId, String status, String userAddress, String imageData, String email, String partyId) {
        this.userLoginId = userLoginId;
        this.status = status;
        this.userAddress = userAddress;
        this.imageData = imageData;
        this.email = email;
        this.partyId = partyId;
    }


    public String getEmail() {
        return email;
    }

    public String getImageData() {
        return imageData;
    }

    /**
     * These overrides tie the inherited partyId and userLoginId accessors to the fields declared
     * in this class. Calls through a UserRequest reference therefore see the constructor's values.
     */
    @Override
    public String getPartyId() {
        return partyId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserAddress() {
        return userAddress;
    }

    @Override
    public String getUserLoginId() {
        return userLoginId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    @Override
    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    @Override
    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

}
