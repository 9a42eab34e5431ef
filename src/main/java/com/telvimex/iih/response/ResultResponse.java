package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

/**
 * Reply to a refund request.
 */
public class ResultResponse extends BaseModel {

}
