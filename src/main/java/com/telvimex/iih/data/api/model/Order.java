/*
 * Query for an order list, filtered by status, date, order type, store and party role, with
 * paging. Every field is a String, including pageNum and pageSize. Page values therefore travel as
 * text, and nothing here checks that they are numeric or positive.
 */
package com.telvimex.iih.data.api.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 订单列表请求
 */

public class Order extends UserRequest {

    @JSONField(name = "statusType")
    public String statusType;
    @JSONField(name = "date")
    public String date;
    @JSONField(name = "orderType")
    public String orderType;
    @JSONField(name = "storeId")
    public String storeId;
    @JSONField(name = "pageNum")
    public String pageNum;
    @JSONField(name = "pageSize")
    public String pageSize;
    @JSONField(name = "partyRole")
    public String partyRole;
    public String getStatusType() {
        return statusType;
    }

    public String getDate() {
        return date;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPartyRole() {
        return partyRole;
    }

    public void setPartyRole(String partyRole) {
        this.partyRole = partyRole;
    }


}
