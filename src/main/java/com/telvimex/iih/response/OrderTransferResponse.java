package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

/**
 * Reply to an order status change.
 */
public class OrderTransferResponse extends BaseModel {

}
