/*
 * Serializes a WeChat Pay order request on top of UserRequest's fields. Every field, including
 * total, is a string, so the amount travels in whatever text form the caller sets.
 */
package com.telvimex.iih.model.response;

import com.telvimex.iih.data.api.model.UserRequest;

/**
 * Body of a WeChat Pay order request.
 */
public class WxOrderPay extends UserRequest {
    public String businessType;
    public String type;
    public String orderNo;
    public String total;
    public String description;
    public String attach;

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }
}
