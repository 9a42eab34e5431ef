/*
 * Holds a reply with lower-case fields for status, description, an agreement link, a browsing time
 * and a first-login flag, plus a block of capitalised fields for transaction, paging and
 * return-code values. Every field is a String, counts and flags included, so callers parse or
 * compare text. The setters for the capitalised fields take a lower-camel parameter and assign the
 * field without this, which works only because the parameter differs in case from the field.
 */
package com.telvimex.iih.response;

public class FirstLandingResponse {

    public String browsingTime;
    public String status;
    public String desc;
    public String agreementUrl;//用户协议
    /**
     * Stored as text rather than a boolean, so a check must compare strings and handle null.
     */
    public String isFirstLogin;//是否第一次登录

    /**
     * The fields from here down start with a capital letter, and each accessor is built from the
     * field name, for example getAuthFlag and setAuthFlag for AuthFlag.
     */
    public String AuthFlag;
    public String CurrentPageNum;
    public String TranDate;
    public String BranchId;
    public String RetStatus;
    public String GlobalSeq;
    /**
     * TotalNum, PageStart, PageEnd and PageTotalNum hold numbers as text, so a value like "12"
     * must be parsed before any arithmetic.
     */
    public String TotalNum;
    public String PageStart;
    public String TranSeq;
    public String RetCode;
    public String ConsumerId;
    public String TranTeller;
    public String PageEnd;
    public String PageTotalNum;
    public String ServiceCode;
    public String RetMsg;
    public String SourceSysId;
    public String TranTime;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getAuthFlag() {
        return AuthFlag;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getBrowsingTime() {
        return browsingTime;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public String getCurrentPageNum() {
        return CurrentPageNum;
    }

    public String getDesc() {
        return desc;
    }

    public String getGlobalSeq() {
        return GlobalSeq;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getPageEnd() {
        return PageEnd;
    }

    public String getPageStart() {
        return PageStart;
    }

    public String getPageTotalNum() {
        return PageTotalNum;
    }

    public String getRetCode() {
        return RetCode;
    }

    public String getRetMsg() {
        return RetMsg;
    }

    public String getRetStatus() {
        return RetStatus;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public String getSourceSysId() {
        return SourceSysId;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public String getTranDate() {
        return TranDate;
    }

    public String getTranSeq() {
        return TranSeq;
    }

    public String getTranTeller() {
        return TranTeller;
    }

    public String getTranTime() {
        return TranTime;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAuthFlag(String authFlag) {
        // The assignment reaches the field because the parameter is authFlag with a lower-case a;
        // renaming the parameter to AuthFlag would assign it to itself and leave the field
        // unchanged.
        AuthFlag = authFlag;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setBrowsingTime(String browsingTime) {
        this.browsingTime = browsingTime;
    }

    public void setConsumerId(String consumerId) {
        ConsumerId = consumerId;
    }

    public void setCurrentPageNum(String currentPageNum) {
        CurrentPageNum = currentPageNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGlobalSeq(String globalSeq) {
        GlobalSeq = globalSeq;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setPageEnd(String pageEnd) {
        PageEnd = pageEnd;
    }

    public void setPageStart(String pageStart) {
        PageStart = pageStart;
    }

    public void setPageTotalNum(String pageTotalNum) {
        PageTotalNum = pageTotalNum;
    }

    public void setRetCode(String retCode) {
        // Follows the same case rule as setAuthFlag: RetCode is the field and retCode the
        // parameter.
        RetCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        RetMsg = retMsg;
    }

    public void setRetStatus(String retStatus) {
        RetStatus = retStatus;
    }

    public void setServiceCode(String serviceCode) {
        ServiceCode = serviceCode;
    }

    public void setSourceSysId(String sourceSysId) {
        SourceSysId = sourceSysId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    public void setTranDate(String tranDate) {
        TranDate = tranDate;
    }

    public void setTranSeq(String tranSeq) {
        TranSeq = tranSeq;
    }

    public void setTranTeller(String tranTeller) {
        TranTeller = tranTeller;
    }

    public void setTranTime(String tranTime) {
        TranTime = tranTime;
    }
}
