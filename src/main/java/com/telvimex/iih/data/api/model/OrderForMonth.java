/*
 * Query for one month's orders of a given type for a party. yearMonth is free text with no format
 * check.
 */
package com.telvimex.iih.data.api.model;

public class OrderForMonth extends UserRequest {

    public String type;
    public String yearMonth;
    /**
     * This field is redeclared here with overriding accessors. getPartyId and setPartyId on this
     * object use it, even when called through a UserRequest reference.
     */
    public String partyId;

    public String getType() {
        return type;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    @Override
    public String getPartyId() {
        return partyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    @Override
    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }
}
