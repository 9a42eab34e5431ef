package com.telvimex.iih.data.api.model;

/**
 * Body of an order refund request.
 */
public class OrderRefund extends UserRequest {
    public String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
