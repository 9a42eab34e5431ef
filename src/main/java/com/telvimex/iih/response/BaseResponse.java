package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

/**
 * Reply carrying only status and desc.
 */
public class BaseResponse extends BaseModel {

}
