/*
 * Carries the current user's identity: login id, party id, avatar URL, token and IMEI code, plus
 * customerNo, merchantid, mobile and currentBosentLegalPerson. Four of these fields, userLoginId,
 * partyId, token and imeiCode, have accessors that override ones inherited from UserRequest. Every
 * call to those accessors therefore reads and writes this class's fields.
 */
package com.telvimex.iih.data.api.model;

/**
 * @模块：用户认证信息
 **/
public class UserInfo extends UserRequest {
    /**
     * partyId : 当前操作的用户ID
     * userLoginId : 当前操作的用户ID
     * currentBosentLegalPerson:安防登录
     * customerNo:账号(安防定制)
     * merchantid:商户ID(安防定制)
     * mobile:手机号(安防定制)
     */

    public String userLoginId;
    public String partyId;
    public String headUrl;
    public String token;
    public String imeiCode;
    /**
     * currentBosentLegalPerson and the three fields after it have no defaults and no overrides, so
     * they stay null unless a caller sets them.
     */
    public String currentBosentLegalPerson;
    public String customerNo;
    public String merchantid;
    public String mobile;
    @Override
    public String getUserLoginId() {
        return userLoginId;
    }

    @Override
    public String getPartyId() {
        return partyId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    @Override
    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getImeiCode() {
        return imeiCode;
    }

    @Override
    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public String getCurrentBosentLegalPerson() {
        return currentBosentLegalPerson;
    }

    public void setCurrentBosentLegalPerson(String currentBosentLegalPerson) {
        this.currentBosentLegalPerson = currentBosentLegalPerson;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
