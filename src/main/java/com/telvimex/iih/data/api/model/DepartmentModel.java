package com.telvimex.iih.data.api.model;

/**
 * Body of the department list request.
 */
public class DepartmentModel extends UserRequest {
    public String merchantId;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
