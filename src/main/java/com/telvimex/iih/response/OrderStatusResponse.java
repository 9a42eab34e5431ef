package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

/**
 * Reply to a change of the order-taking status.
 */
public class OrderStatusResponse extends BaseModel {

}
