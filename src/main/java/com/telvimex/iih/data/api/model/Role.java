package com.telvimex.iih.data.api.model;

/**
 * Body of a role choice or role query.
 */
public class Role extends UserRequest {
    public String partyId;
    public String roleTypeId;

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setRoleTypeId(String roleTypeId) {
        this.roleTypeId = roleTypeId;
    }
}
