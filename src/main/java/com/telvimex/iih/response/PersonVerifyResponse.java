package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

/**
 * Reply to a face and identity check.
 */
public class PersonVerifyResponse extends BaseModel {

}
