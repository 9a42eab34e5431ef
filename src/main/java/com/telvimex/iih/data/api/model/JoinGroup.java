/*
 * Request to join an enterprise. inviteEnterpriseId names the target enterprise, while partyId and
 * userLoginId identify the caller.
 */
package com.telvimex.iih.data.api.model;

/**
 * @模块：加入企业报文
 **/
public class JoinGroup extends UserRequest{
    /**
     * 被申请加入的企业Id
     */
    public String inviteEnterpriseId;
    /**
     * 当前用户PartyId
     */
    public String partyId;
    /**
     * 当前用户登陆ID
     */
    public String userLoginId;

    public String getInviteEnterpriseId() {
        return inviteEnterpriseId;
    }

    /**
     * These overrides bind the inherited partyId and userLoginId accessors to the fields declared
     * here. Code that reads or writes them through a UserRequest reference therefore uses this
     * class's copies.
     */
    @Override
    public String getPartyId() {
        return partyId;
    }

    @Override
    public String getUserLoginId() {
        return userLoginId;
    }

    public void setInviteEnterpriseId(String inviteEnterpriseId) {
        this.inviteEnterpriseId = inviteEnterpriseId;
    }

    @Override
    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }
}
