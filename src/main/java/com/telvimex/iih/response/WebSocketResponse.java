/*
 * Holds a type string, an order id string and a list of strings, each exposed both as a public
 * field and through plain accessors that store and return values unchanged, with no parsing or
 * validation.
 */
package com.telvimex.iih.response;

import java.util.List;

public class WebSocketResponse {

    public List<String> list;
    public String reqOrderId;
    public String type;

    public List<String> getList() {
        return list;
    }

    public String getReqOrderId() {
        return reqOrderId;
    }

    public String getType() {
        return type;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setReqOrderId(String reqOrderId) {
        this.reqOrderId = reqOrderId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
