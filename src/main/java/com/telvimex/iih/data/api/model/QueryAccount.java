/*
 * Query for a financial account, selected by the owning party id and an account type id. Both are
 * passed as plain strings with no checks.
 */
package com.telvimex.iih.data.api.model;

public class QueryAccount extends UserRequest {

    public String ownerPartyId;
    public String finAccountTypeId;

    public String getOwnerPartyId() {
        return ownerPartyId;
    }

    public String getFinAccountTypeId() {
        return finAccountTypeId;
    }

    public void setOwnerPartyId(String ownerPartyId) {
        this.ownerPartyId = ownerPartyId;
    }

    public void setFinAccountTypeId(String finAccountTypeId) {
        this.finAccountTypeId = finAccountTypeId;
    }
}
