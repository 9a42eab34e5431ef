/*
 * Generic reply envelope. It holds identifier and timing fields, paging values, two separate pairs
 * of status and message fields, and a payload of type T. Every field is a public String except
 * data, and each is stored exactly as it is set. Nothing here parses, checks or links one field to
 * another. Subclasses add their own fields on top of these.
 */
package com.telvimex.iih.model.response;

import java.io.Serializable;

/**
 * Implements Serializable, but Java serialization also writes data, so it fails with
 * NotSerializableException when the payload object is not serializable.
 */
public class  BaseModel<T> implements Serializable {

    /**
     * 返回信息
     */
    public String RetMsg;

    /**
     * These identifier, date and time values are kept as raw strings, so any format check or
     * parsing is left to the caller.
     */
    public String TranSeq;
    public String TranDate;
    public String TranTime;
    public String TranTeller;
    public String SourceSysId;
    public String BranchId;
    public String ServiceCode;
    public String GlobalSeq;
    public String ConsumerId;

    //用于表示第几页
    public String CurrentPageNum;
    /**
     * The paging values are strings too, so a caller doing page arithmetic must turn them into
     * numbers and handle null or non-numeric text. For example, "3" becomes 3, and "" throws
     * NumberFormatException from Integer.parseInt.
     */
    public String TotalNum;
    public String PageStart;
    public String PageEnd;
    public String PageTotalNum;
    public String AuthFlag;
    /**
     * RetStatus and RetCode live beside the lowercase status and desc below; the two sets are
     * independent and nothing here keeps them in step.
     */
    public String RetStatus;
    public String RetCode;

    //--------返回信息
    public String status;
    /**
     * desc pairs with status as the second status and message set; it is unrelated to RetMsg.
     */
    public String desc;



    //用于json解析
    public T data;

    /**
     * Returns the payload typed as T; in subclasses that extend the raw BaseModel, such as the
     * response types nearby, T erases to Object and callers must cast.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getRetCode() {
        return RetCode;
    }

    /**
     * Setter parameters start lowercase while the fields start uppercase, so each assignment hits
     * the field without needing this.
     */
    public void setRetCode(String retCode) {
        RetCode = retCode;
    }

    public String getTranSeq() {
        return TranSeq;
    }

    public void setTranSeq(String tranSeq) {
        TranSeq = tranSeq;
    }

    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String tranDate) {
        TranDate = tranDate;
    }

    public String getTranTime() {
        return TranTime;
    }

    public void setTranTime(String tranTime) {
        TranTime = tranTime;
    }

    public String getTranTeller() {
        return TranTeller;
    }

    public void setTranTeller(String tranTeller) {
        TranTeller = tranTeller;
    }

    public String getSourceSysId() {
        return SourceSysId;
    }

    public void setSourceSysId(String sourceSysId) {
        SourceSysId = sourceSysId;
    }

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public void setServiceCode(String serviceCode) {
        ServiceCode = serviceCode;
    }

    public String getGlobalSeq() {
        return GlobalSeq;
    }

    public void setGlobalSeq(String globalSeq) {
        GlobalSeq = globalSeq;
    }

    public String getConsumerId() {
        return ConsumerId;
    }

    public void setConsumerId(String consumerId) {
        ConsumerId = consumerId;
    }

    public String getCurrentPageNum() {
        return CurrentPageNum;
    }

    public void setCurrentPageNum(String currentPageNum) {
        CurrentPageNum = currentPageNum;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    public String getPageStart() {
        return PageStart;
    }

    public void setPageStart(String pageStart) {
        PageStart = pageStart;
    }

    public String getPageEnd() {
        return PageEnd;
    }

    public void setPageEnd(String pageEnd) {
        PageEnd = pageEnd;
    }

    public String getPageTotalNum() {
        return PageTotalNum;
    }

    public void setPageTotalNum(String pageTotalNum) {
        PageTotalNum = pageTotalNum;
    }

    public String getAuthFlag() {
        return AuthFlag;
    }

    public void setAuthFlag(String authFlag) {
        AuthFlag = authFlag;
    }

    public String getRetStatus() {
        return RetStatus;
    }

    public void setRetStatus(String retStatus) {
        RetStatus = retStatus;
    }

    public String getRetMsg() {
        return RetMsg;
    }


    /**
     * Overwrites RetMsg only; status and desc keep whatever they held.
     */
    public void setRetMsg(String retMsg) {
        RetMsg = retMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
