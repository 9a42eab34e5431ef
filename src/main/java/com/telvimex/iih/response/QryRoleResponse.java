package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

/**
 * Reply to a role query or a device binding.
 */
public class QryRoleResponse extends BaseModel {

}
