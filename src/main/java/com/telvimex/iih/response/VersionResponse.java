/*
 * Carries version-update data as public fields with plain getters and setters. Unlike
 * UserInfoResponse, it does not extend BaseModel, so every value, including the status, paging and
 * transaction fields, is declared right here. Readers take appDownloadUrl, versionCode and
 * updateContent as text. Four fields are typed Object and must be type-checked before use.
 */
package com.telvimex.iih.response;

/**
 * 版本更新模型
 */
public class VersionResponse {

    /**
     * appChannel, appVersionId, appVersionList and versionStatus are typed Object, so each holds
     * whatever was assigned. Casting to the wrong type throws ClassCastException, and an
     * instanceof test on null is false.
     */
    public Object appChannel;
    public String appDownloadUrl;
    public Object appVersionId;
    public Object appVersionList;
    /**
     * From AuthFlag through TranTime the field names start with a capital letter, while the
     * accessors follow the getX and setX form. Code that maps by field name sees AuthFlag, but
     * JavaBeans property naming derives authFlag from the accessor. Renaming either side changes
     * which key matches.
     */
    public String AuthFlag;
    public String BranchId;
    public String ConsumerId;
    public String CurrentPageNum;
    public String GlobalSeq;
    public String PageEnd;
    public String PageStart;
    public String PageTotalNum;
    /**
     * RetCode, RetMsg and RetStatus are plain Strings that nothing in this class checks or
     * interprets.
     */
    public String RetCode;
    public String RetMsg;
    public String RetStatus;
    public String ServiceCode;
    public String SourceSysId;
    public String TotalNum;
    public String TranDate;
    public String TranSeq;
    public String TranTeller;
    public String TranTime;
    public String updateContent;
    /**
     * versionCode is text. Compared as Strings, "10" comes before "9", so a numeric version check
     * must parse the value first.
     */
    public String versionCode;
    public Object versionStatus;

    public Object getAppChannel() {
        return appChannel;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public Object getAppVersionId() {
        return appVersionId;
    }

    public Object getAppVersionList() {
        return appVersionList;
    }

    public String getAuthFlag() {
        return AuthFlag;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public String getCurrentPageNum() {
        return CurrentPageNum;
    }

    public String getGlobalSeq() {
        return GlobalSeq;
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

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public Object getVersionStatus() {
        return versionStatus;
    }

    /**
     * Accepts any object, including null, and stores it unchanged.
     */
    public void setAppChannel(Object appChannel) {
        this.appChannel = appChannel;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setAppVersionId(Object appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setAppVersionList(Object appVersionList) {
        this.appVersionList = appVersionList;
    }

    /**
     * The parameter has the same capitalized name as the field and hides it. The this qualifier is
     * what makes the assignment reach the field; without it, the parameter would only assign to
     * itself.
     */
    public void setAuthFlag(String AuthFlag) {
        this.AuthFlag = AuthFlag;
    }

    public void setBranchId(String BranchId) {
        this.BranchId = BranchId;
    }

    public void setConsumerId(String ConsumerId) {
        this.ConsumerId = ConsumerId;
    }

    public void setCurrentPageNum(String CurrentPageNum) {
        this.CurrentPageNum = CurrentPageNum;
    }

    public void setGlobalSeq(String GlobalSeq) {
        this.GlobalSeq = GlobalSeq;
    }

    public void setPageEnd(String PageEnd) {
        this.PageEnd = PageEnd;
    }

    public void setPageStart(String PageStart) {
        this.PageStart = PageStart;
    }

    public void setPageTotalNum(String PageTotalNum) {
        this.PageTotalNum = PageTotalNum;
    }

    public void setRetCode(String RetCode) {
        this.RetCode = RetCode;
    }

    public void setRetMsg(String RetMsg) {
        this.RetMsg = RetMsg;
    }

    public void setRetStatus(String RetStatus) {
        this.RetStatus = RetStatus;
    }

    public void setServiceCode(String ServiceCode) {
        this.ServiceCode = ServiceCode;
    }

    public void setSourceSysId(String SourceSysId) {
        this.SourceSysId = SourceSysId;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public void setTranDate(String TranDate) {
        this.TranDate = TranDate;
    }

    public void setTranSeq(String TranSeq) {
        this.TranSeq = TranSeq;
    }

    public void setTranTeller(String TranTeller) {
        this.TranTeller = TranTeller;
    }

    public void setTranTime(String TranTime) {
        this.TranTime = TranTime;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionStatus(Object versionStatus) {
        this.versionStatus = versionStatus;
    }

}
