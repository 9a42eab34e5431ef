/*
 * Reply record for one appointment. It holds appointment date and time strings, the ids, names,
 * phone and image of the parties, a status id, a second set of paging and status values, and a
 * local video-call flag. It extends the raw BaseModel, so the inherited data is typed Object and
 * BaseModel's own paging and status fields also exist. Nothing here checks values or copies them
 * between the two field sets, so callers must choose which set to read.
 */
package com.telvimex.iih.model.response;

import java.io.Serializable;

/**
 * Naming Serializable again has no effect, because BaseModel already implements it.
 */
public class DoctorVideoOrderResponse extends BaseModel implements Serializable {

    /**
     * The appointment fields are kept as strings with no fixed format here; comparing or sorting
     * them as times needs explicit parsing first.
     */
    public String appointmentEndTime;
    public String appointmentDate;
    public String partyIdTo;
    public String partyIdProcess;
    public String partyImgProcess;
    public String partyPhoneTo;
    public String partyNameProcess;
    public String partyNameTo;
    public String statusId;
    public String appointmentTime;

    /**
     * These fields repeat the idea of BaseModel's PageStart, PageEnd, TotalNum, RetCode and
     * RetStatus under separate names. Filling one set leaves the other untouched.
     */
    public String bosentAcctDate;
    public String bosentBackSeqNum;
    /**
     * Typed Object, so its runtime type depends on what was stored; check it before casting.
     */
    public Object bosentChannelId;
    public String bosentCurrentNum;
    public String bosentFilFlg;
    public String bosentFilPath;
    public String bosentPageEnd;
    public String bosentPageStart;
    public String bosentPageTotalNum;
    public String bosentPgUpDownFlag;
    public String bosentRetCode;
    public Object bosentRetMsg;
    public String bosentRetStatus;
    public String bosentTotalNum;
    /**
     * A plain string, separate from appointmentDate and from the inherited TranDate.
     */
    public String date;

    /**
     * A primitive that defaults to false, so an object that never has it set reads as not a video
     * call.
     */
    public boolean isVideoCall;

    /**
     * Bean naming takes the property name from the accessor: isIsVideoCall drops "is" and yields
     * "isVideoCall", which matches the field name.
     */
    public boolean isIsVideoCall() {
        return isVideoCall;
    }

    /**
     * Pairs with isIsVideoCall under the same derived property name, so tools that read properties
     * treat the two as one.
     */
    public void setIsVideoCall(boolean videoCall) {
        isVideoCall = videoCall;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public void setAppointmentEndTime(String appointmentEndTime) {
        this.appointmentEndTime = appointmentEndTime;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getPartyIdTo() {
        return partyIdTo;
    }

    public void setPartyIdTo(String partyIdTo) {
        this.partyIdTo = partyIdTo;
    }

    public String getPartyIdProcess() {
        return partyIdProcess;
    }

    public void setPartyIdProcess(String partyIdProcess) {
        this.partyIdProcess = partyIdProcess;
    }

    public String getPartyImgProcess() {
        return partyImgProcess;
    }

    public void setPartyImgProcess(String partyImgProcess) {
        this.partyImgProcess = partyImgProcess;
    }

    public String getPartyPhoneTo() {
        return partyPhoneTo;
    }

    public void setPartyPhoneTo(String partyPhoneTo) {
        this.partyPhoneTo = partyPhoneTo;
    }

    public String getPartyNameProcess() {
        return partyNameProcess;
    }

    public void setPartyNameProcess(String partyNameProcess) {
        this.partyNameProcess = partyNameProcess;
    }

    public String getPartyNameTo() {
        return partyNameTo;
    }

    public void setPartyNameTo(String partyNameTo) {
        this.partyNameTo = partyNameTo;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Accessors from here down only read or write their field, with no conversion and no null
     * handling.
     */
    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public Object getBosentChannelId() {
        return bosentChannelId;
    }

    public void setBosentChannelId(Object bosentChannelId) {
        this.bosentChannelId = bosentChannelId;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public String getBosentPageEnd() {
        return bosentPageEnd;
    }

    public void setBosentPageEnd(String bosentPageEnd) {
        this.bosentPageEnd = bosentPageEnd;
    }

    public String getBosentPageStart() {
        return bosentPageStart;
    }

    public void setBosentPageStart(String bosentPageStart) {
        this.bosentPageStart = bosentPageStart;
    }

    public String getBosentPageTotalNum() {
        return bosentPageTotalNum;
    }

    public void setBosentPageTotalNum(String bosentPageTotalNum) {
        this.bosentPageTotalNum = bosentPageTotalNum;
    }

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
    }

    /**
     * Returns Object, unlike the String-typed bosentRetCode and bosentRetStatus.
     */
    public Object getBosentRetMsg() {
        return bosentRetMsg;
    }

    public void setBosentRetMsg(Object bosentRetMsg) {
        this.bosentRetMsg = bosentRetMsg;
    }

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    public String getDate() {
        return date;
    }

    /**
     * Overwrites date only; appointmentDate is unaffected.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
