/*
 * Holds a list of account records, where each entry is a flat set of public fields with matching
 * getters and setters and no logic. AccountResponse extends BaseModel and adds only the list. Each
 * AccountListBean carries the identifiers, names, status, dates and balances of one account. Many
 * entry fields are typed Object, so a reader has to check the runtime type before using them,
 * while availableBalance is a BigDecimal and fromDate is a primitive long. Nothing here validates,
 * copies or orders the list, so callers see exactly what was set.
 */
package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

import java.math.BigDecimal;
import java.util.List;

public class AccountResponse extends BaseModel {
    /**
     * The field is public and the getter returns this same reference, so a change made through
     * either one is seen by both. It stays null until it is set, so callers must check for null
     * before iterating.
     */
    public List<AccountListBean> accountList;

    public List<AccountListBean> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountListBean> accountList) {
        // Stores the caller's list reference as given, so later changes the caller makes to that
        // list show up here too.
        this.accountList = accountList;
    }

    /**
     * One account entry; since its fields are public, the accessors add only a bean-style
     * interface over the same values.
     */
    public static class AccountListBean {
        /**
         * Typed Object, so any value type can land here; reading code has to test with instanceof
         * or call toString rather than assume a String or a number.
         */
        public Object  accountNumber;
        /**
         * actualBalance is Object while availableBalance is BigDecimal, so the two can only be
         * compared after converting actualBalance.
         */
        public Object  actualBalance;
        /**
         * BigDecimal keeps decimal amounts exact, for example 0.1 plus 0.2 gives exactly 0.3; this
         * field can still be null, unlike fromDate.
         */
        public BigDecimal availableBalance;
        public Object  bankName;
        public Object  companyNameOnAccount;
        public Object  currencyUomId;
        public Object  description;
        public String  finAccountCode;
        public String  finAccountId;
        public String  finAccountName;
        public Object  finAccountPin;
        public String  finAccountTypeId;
        /**
         * A primitive long, so an entry that was never assigned reads as 0 rather than null.
         */
        public long         fromDate;
        public Object  isRefundable;
        public Object  nameOnAccount;
        public Object  organizationPartyId;
        public String ownerPartyId;
        public Object  partyId;
        public Object  paymentMethodId;
        public Object  postToGlAccountId;
        public Object  replenishLevel;
        public Object  replenishPaymentId;
        public String  statusId;
        /**
         * thruDate is Object while fromDate is long, so the two ends of the date range need
         * separate handling.
         */
        public Object  thruDate;

        public Object getAccountNumber() {
            return accountNumber;
        }

        public Object getActualBalance() {
            return actualBalance;
        }

        /**
         * Arithmetic on the returned value must use BigDecimal methods such as add, and it needs a
         * null check first.
         */
        public BigDecimal getAvailableBalance() {
            return availableBalance;
        }

        public Object getBankName() {
            return bankName;
        }

        public Object getCompanyNameOnAccount() {
            return companyNameOnAccount;
        }

        public Object getCurrencyUomId() {
            return currencyUomId;
        }

        public Object getDescription() {
            return description;
        }

        public String getFinAccountCode() {
            return finAccountCode;
        }

        public String getFinAccountId() {
            return finAccountId;
        }

        public String getFinAccountName() {
            return finAccountName;
        }

        public Object getFinAccountPin() {
            return finAccountPin;
        }

        public String getFinAccountTypeId() {
            return finAccountTypeId;
        }

        /**
         * Returns 0 when setFromDate was never called.
         */
        public long getFromDate() {
            return fromDate;
        }

        public Object getIsRefundable() {
            return isRefundable;
        }

        public Object getNameOnAccount() {
            return nameOnAccount;
        }

        public Object getOrganizationPartyId() {
            return organizationPartyId;
        }

        public String getOwnerPartyId() {
            return ownerPartyId;
        }

        public Object getPartyId() {
            return partyId;
        }

        public Object getPaymentMethodId() {
            return paymentMethodId;
        }

        public Object getPostToGlAccountId() {
            return postToGlAccountId;
        }

        public Object getReplenishLevel() {
            return replenishLevel;
        }

        public Object getReplenishPaymentId() {
            return replenishPaymentId;
        }

        public String getStatusId() {
            return statusId;
        }

        public Object getThruDate() {
            return thruDate;
        }

        public void setAccountNumber(Object accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setActualBalance(Object actualBalance) {
            this.actualBalance = actualBalance;
        }

        /**
         * BigDecimal is immutable, so sharing the caller's instance cannot let the caller change
         * this balance later.
         */
        public void setAvailableBalance(BigDecimal availableBalance) {
            this.availableBalance = availableBalance;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        public void setCompanyNameOnAccount(Object companyNameOnAccount) {
            this.companyNameOnAccount = companyNameOnAccount;
        }

        public void setCurrencyUomId(Object currencyUomId) {
            this.currencyUomId = currencyUomId;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setFinAccountCode(String finAccountCode) {
            this.finAccountCode = finAccountCode;
        }

        public void setFinAccountId(String finAccountId) {
            this.finAccountId = finAccountId;
        }

        public void setFinAccountName(String finAccountName) {
            this.finAccountName = finAccountName;
        }

        public void setFinAccountPin(Object finAccountPin) {
            this.finAccountPin = finAccountPin;
        }

        public void setFinAccountTypeId(String finAccountTypeId) {
            this.finAccountTypeId = finAccountTypeId;
        }

        public void setFromDate(long fromDate) {
            this.fromDate = fromDate;
        }

        public void setIsRefundable(Object isRefundable) {
            this.isRefundable = isRefundable;
        }

        public void setNameOnAccount(Object nameOnAccount) {
            this.nameOnAccount = nameOnAccount;
        }

        public void setOrganizationPartyId(Object organizationPartyId) {
            this.organizationPartyId = organizationPartyId;
        }

        public void setOwnerPartyId(String ownerPartyId) {
            this.ownerPartyId = ownerPartyId;
        }

        public void setPartyId(Object partyId) {
            this.partyId = partyId;
        }

        public void setPaymentMethodId(Object paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
        }

        public void setPostToGlAccountId(Object postToGlAccountId) {
            this.postToGlAccountId = postToGlAccountId;
        }

        public void setReplenishLevel(Object replenishLevel) {
            this.replenishLevel = replenishLevel;
        }

        public void setReplenishPaymentId(Object replenishPaymentId) {
            this.replenishPaymentId = replenishPaymentId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public void setThruDate(Object thruDate) {
            this.thruDate = thruDate;
        }
    }
}
