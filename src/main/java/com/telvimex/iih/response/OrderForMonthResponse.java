/*
 * Holds a status and description, the same bosent-prefixed strings as FaceMatchResponse, and a
 * list of ReqOrdForMonthListBean entries. The element type comes from
 * com.othershe.calendarview.bean, so the list entries are instances of that class and this
 * response carries them as they are. There is no logic: each public field has one getter and one
 * setter that read or assign it directly.
 */
package com.telvimex.iih.response;

import com.othershe.calendarview.bean.ReqOrdForMonthListBean;

import java.util.List;

public class OrderForMonthResponse {

    /**
     * Free text; nothing in this class maps a status value to success or failure.
     */
    public String status;
    public String desc;
    public String bosentAcctDate;
    public String bosentBackSeqNum;
    public String bosentChannelId;
    public String bosentCurrentNum;
    public String bosentFilFlg;
    public String bosentFilPath;
    /**
     * The page and count fields are strings, so a value like "3" must be parsed before any
     * comparison or arithmetic.
     */
    public String bosentPageEnd;
    public String bosentPageStart;
    public String bosentPageTotalNum;
    public String bosentPgUpDownFlag;
    public String bosentRetCode;
    public String bosentRetMsg;
    public String bosentRetStatus;
    public String bosentTotalNum;
    /**
     * May be null or empty, and the getter hands back this same reference, so callers must check
     * it before iterating.
     */
    public List<ReqOrdForMonthListBean> reqOrdForMonthList;

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public String getBosentChannelId() {
        return bosentChannelId;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public String getBosentRetMsg() {
        return bosentRetMsg;
    }

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public String getDesc() {
        return desc;
    }

    public List<ReqOrdForMonthListBean> getReqOrdForMonthList() {
        return reqOrdForMonthList;
    }

    public String getStatus() {
        return status;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public void setBosentChannelId(String bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    public void setBosentRetMsg(String bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible through
     * getReqOrdForMonthList.
     */
    public void setReqOrdForMonthList(List<ReqOrdForMonthListBean> reqOrdForMonthList) {
        this.reqOrdForMonthList = reqOrdForMonthList;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
