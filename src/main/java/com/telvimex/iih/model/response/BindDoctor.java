/*
 * Request-shaped object that extends UserRequest and adds five public string fields, each with a
 * plain getter and setter. The values are stored exactly as given.
 */
package com.telvimex.iih.model.response;

import com.telvimex.iih.data.api.model.UserRequest;

public class BindDoctor extends UserRequest {

    public String partyIdFrom;
    public String partyIdTo;
    public String partyRelationshipTypeId;
    public String relationshipName;
    /**
     * Stored verbatim; nothing in this class computes or checks it, so it must be set before the
     * object is sent.
     */
    public String sign;

    public String getPartyIdFrom() {
        return partyIdFrom;
    }

    public void setPartyIdFrom(String partyIdFrom) {
        this.partyIdFrom = partyIdFrom;
    }

    public String getPartyIdTo() {
        return partyIdTo;
    }

    public void setPartyIdTo(String partyIdTo) {
        this.partyIdTo = partyIdTo;
    }

    public String getPartyRelationshipTypeId() {
        return partyRelationshipTypeId;
    }

    public void setPartyRelationshipTypeId(String partyRelationshipTypeId) {
        this.partyRelationshipTypeId = partyRelationshipTypeId;
    }

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
