/*
 * A request model whose fields are written as JSON under the names given by fastjson's JSONField
 * annotations. The constructor fills every header field with fixed placeholder values. It gives
 * imeiCode and appChannel their own values, then overwrites the token, login id and party id with
 * values parsed from the JSON string stored under the "userRawString" preference key. Getters and
 * setters only read and write the public fields. Because the constructor goes through the setters,
 * a subclass that overrides one, as Version does, gets that call routed to its own field.
 */
package com.telvimex.iih.data.api.model;

import app.api.AppUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.response.UserInfoResponse;
import com.google.gson.Gson;

import app.util.PrefsHelper;

public class UserRequest {

    /**
     * Constructor - 默认参数
     */
    public UserRequest() {
        // Header defaults are fixed literals: "A999999" for the legal rep code, "00" for channel,
        // "1" for the auth flag and version status, and "11" for the rest. Callers that need real
        // values must set them after construction.
        this.setLegalRepCode("A999999");
        this.setSourceSysId("11");
        this.setConsumerId("11");
        this.setServiceCode("11");
        this.setTranCode("11");
        this.setGlobalSeq("11");
        this.setTranSeq("11");
        this.setChannel("00");
        this.setAuthFlag("1");
        this.setMac("11");
        this.setKeyId("11");
        this.setServiceName("11");
        this.setTerminalCode("11");
        this.setBranchId("11");
        this.setTranTeller("11");
        this.setAuthrTeller("11");
        this.setAuthrPwd("11");
        this.setTranDate("11");
        this.setTranTime("11");
        this.setLocalLang("11");
        this.setPgupdownFalg("11");
        this.setTotalNum("11");
        this.setCurrentNum("11");
        this.setPageStart("11");
        this.setPageEnd("11");
        this.setExtendContent("11");
        this.setRetMsg("11");
        // Each new request calls AppUtils.getUuid() again for imeiCode, so whatever that call
        // returns is captured at construction time.
        this.setImeiCode(AppUtils.getUuid());
        this.setAppChannel("android");
        this.setVersionStatus("1");
        // The three user fields start as empty strings, so they are non-null when no stored user
        // can be parsed.
        this.setToken("");
        this.setPartyId("");
        this.setUserLoginId("");
        // With the key absent the empty default is parsed, and Gson returns null for empty input.
        // Malformed stored JSON throws from fromJson and escapes the constructor.
        // HospitalApplication.instance must already be set before any request is built.
        UserInfoResponse response = new Gson().fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""), UserInfoResponse.class);
        // Values are copied only when parsing produced an object. A stored JSON missing one of
        // these keys still replaces the empty default with null.
        if(response != null) {
            this.setToken(response.getToken());
            this.setUserLoginId(response.getUserLoginId());
            this.setPartyId(response.getPartyId());
        }
    }

    /**
     * Each annotation fixes the serialized key, so renaming a Java field leaves the wire name
     * unchanged, but editing the annotation string changes it. Most keys are capitalized, while
     * the paging, device and user keys from pgupdownFalg on stay lowercase.
     */
    @JSONField(name = "GlobalSeq")
    public String globalSeq;
    @JSONField(name = "LegalRepCode")
    public String legalRepCode;
    @JSONField(name = "SourceSysId")
    public String sourceSysId;
    @JSONField(name = "ConsumerId")
    public String consumerId; // 消费终端标识
    @JSONField(name = "ServiceCode")
    public String serviceCode; // 消费服务编码
    @JSONField(name = "TranCode")
    public String tranCode;
    @JSONField(name = "TranSeq")
    public String tranSeq;
    @JSONField(name = "Channel")
    public String channel; // 渠道标识
    @JSONField(name = "AuthFlag")
    public String authFlag; // 授权标识
    @JSONField(name = "Mac")
    public String mac;
    @JSONField(name = "KeyId")
    public String keyId; // 密钥Id
    @JSONField(name = "ServiceName")
    public String serviceName; // 承载具体服务编号
    @JSONField(name = "TerminalCode")
    public String terminalCode; // 终端号
    @JSONField(name = "BranchId")
    public String branchId; // 交易机构机构号
    @JSONField(name = "TranTeller")
    public String tranTeller; // 交易柜员
    @JSONField(name = "AuthrTeller")
    public String authrTeller; // 授权柜员
    @JSONField(name = "AuthrPwd")
    public String authrPwd;
    @JSONField(name = "TranDate")
    public String tranDate;
    @JSONField(name = "TranTime")
    public String tranTime;
    /**
     * The field itself is capitalized; its setter below assigns it without this, because the
     * parameter name differs in case.
     */
    @JSONField(name = "LocalLang")
    public String LocalLang;
    /**
     * The key is spelled "pgupdownFalg" exactly as the annotation gives it; correcting the
     * spelling would change the JSON key sent.
     */
    @JSONField(name = "pgupdownFalg")
    public String pgupdownFalg;
    @JSONField(name = "totalNum")
    public String totalNum;
    @JSONField(name = "currentNum")
    public String currentNum;
    @JSONField(name = "pageStart")
    public String pageStart;
    @JSONField(name = "pageEnd")
    public String pageEnd;
    @JSONField(name = "ExtendContent")
    public String extendContent;
    @JSONField(name = "RetMsg")
    public String retMsg;
    @JSONField(name = "imeiCode")
    public String imeiCode;
    @JSONField(name = "appChannel")
    public String appChannel;
    @JSONField(name = "versionStatus")
    public String versionStatus;
    /**
     * These three are filled from the stored user JSON in the constructor, or stay empty when none
     * is parsed.
     */
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "partyId")
    public String partyId;
    @JSONField(name = "userLoginId")
    public String userLoginId;

    /**
     * All accessors are plain field reads and writes with no validation; null is stored as given.
     */
    public String getGlobalSeq() {
        return globalSeq;
    }

    public void setGlobalSeq(String globalSeq) {
        this.globalSeq = globalSeq;
    }

    public String getLegalRepCode() {
        return legalRepCode;
    }

    public void setLegalRepCode(String legalRepCode) {
        this.legalRepCode = legalRepCode;
    }

    public String getSourceSysId() {
        return sourceSysId;
    }

    public void setSourceSysId(String sourceSysId) {
        this.sourceSysId = sourceSysId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getTranCode() {
        return tranCode;
    }

    public void setTranCode(String tranCode) {
        this.tranCode = tranCode;
    }

    public String getTranSeq() {
        return tranSeq;
    }

    public void setTranSeq(String tranSeq) {
        this.tranSeq = tranSeq;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getTranTeller() {
        return tranTeller;
    }

    public void setTranTeller(String tranTeller) {
        this.tranTeller = tranTeller;
    }

    public String getAuthrTeller() {
        return authrTeller;
    }

    public void setAuthrTeller(String authrTeller) {
        this.authrTeller = authrTeller;
    }

    public String getAuthrPwd() {
        return authrPwd;
    }

    public void setAuthrPwd(String authrPwd) {
        this.authrPwd = authrPwd;
    }

    public String getTranDate() {
        return tranDate;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public String getTranTime() {
        return tranTime;
    }

    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
    }

    public String getLocalLang() {
        return LocalLang;
    }

    public void setLocalLang(String localLang) {
        LocalLang = localLang;
    }

    public String getPgupdownFalg() {
        return pgupdownFalg;
    }

    public void setPgupdownFalg(String pgupdownFalg) {
        this.pgupdownFalg = pgupdownFalg;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(String currentNum) {
        this.currentNum = currentNum;
    }

    public String getPageStart() {
        return pageStart;
    }

    public void setPageStart(String pageStart) {
        this.pageStart = pageStart;
    }

    public String getPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(String pageEnd) {
        this.pageEnd = pageEnd;
    }

    public String getExtendContent() {
        return extendContent;
    }

    public void setExtendContent(String extendContent) {
        this.extendContent = extendContent;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public String getAppChannel() {
        return appChannel;
    }

    /**
     * Version overrides this setter, so for a Version instance the constructor's "android" lands
     * in the subclass field and this field stays null.
     */
    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getVersionStatus() {
        return versionStatus;
    }

    public void setVersionStatus(String versionStatus) {
        this.versionStatus = versionStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }
}
