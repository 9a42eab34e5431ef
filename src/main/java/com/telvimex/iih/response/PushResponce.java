package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

/**
 * Reply to a push request.
 */
public class PushResponce extends BaseModel {

}
