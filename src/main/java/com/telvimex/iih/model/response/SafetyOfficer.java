/*
 * Adds three string identifiers to the inherited UserRequest data, each held in a public field
 * with a plain getter and setter.
 */
package com.telvimex.iih.model.response;

import com.telvimex.iih.data.api.model.UserRequest;

public class SafetyOfficer extends UserRequest {

    /**
     * These fields are public, so they can be read or written without the accessors; none is
     * checked, and each stays null until assigned.
     */
    public String partyIdProcessStatus, reqOrdId;

    public String getPartyIdProcessStatus() {
        return partyIdProcessStatus;
    }

    public String getPartyIdSafetyOfficer() {
        return partyIdSafetyOfficer;
    }

    public String partyIdSafetyOfficer;

    public String getReqOrdId() {
        return reqOrdId;
    }

    public void setPartyIdProcessStatus(String partyIdProcessStatus) {
        this.partyIdProcessStatus = partyIdProcessStatus;
    }

    public void setPartyIdSafetyOfficer(String partyIdSafetyOfficer) {
        this.partyIdSafetyOfficer = partyIdSafetyOfficer;
    }

    public void setReqOrdId(String reqOrdId) {
        this.reqOrdId = reqOrdId;
    }


}
