/*
 * Holds order summary data: five integer tallies, a list of untyped diagnosis entries and a list
 * of ListDoorBean records. Each ListDoorBean is a flat record of order, party, examiner,
 * appointment, payment and timestamp values. Every field is public and also has a plain getter and
 * setter, so callers may go through either path and both touch the same state. Nothing here
 * computes, validates or links values: each count is set apart from its list, and unset fields
 * keep Java defaults of 0, 0.0 or null.
 */
package com.telvimex.iih.model.response;

import java.util.List;

/**
 * Adds no behaviour of its own beyond field access; anything it takes from BaseModel is defined
 * there.
 */
public class HomeOrder extends BaseModel {

    /**
     * Not derived from listDiagnosis, so the two can disagree: a list of three entries with a
     * count of 0 stays that way until setListDiagnosisCount is called.
     */
    public int listDiagnosisCount;
    public int listDoorCount;
    /**
     * This and the next two tallies have no matching list in this class, so their values exist
     * only as the numbers assigned to them.
     */
    public int listForService;
    public int listToCommunicate;
    public int listToTreat;
    /**
     * With a wildcard element type, elements can only be read as Object, and nothing but null can
     * be added through this reference; callers must check and cast each entry themselves.
     */
    public List<?> listDiagnosis;
    /**
     * Null until assigned, so callers iterating it should expect null as well as an empty list.
     */
    public List<ListDoorBean> listDoor;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object.
     */
    public List<?> getListDiagnosis() {
        return listDiagnosis;
    }

    public int getListDiagnosisCount() {
        return listDiagnosisCount;
    }

    /**
     * The returned reference is the live field; removing an item here does not update
     * listDoorCount.
     */
    public List<ListDoorBean> getListDoor() {
        return listDoor;
    }

    public int getListDoorCount() {
        return listDoorCount;
    }

    public int getListForService() {
        return listForService;
    }

    public int getListToCommunicate() {
        return listToCommunicate;
    }

    public int getListToTreat() {
        return listToTreat;
    }

    /**
     * Stores the caller's reference directly, so later changes the caller makes to that list are
     * visible here, and passing null clears it.
     */
    public void setListDiagnosis(List<?> listDiagnosis) {
        this.listDiagnosis = listDiagnosis;
    }

    /**
     * No range check, so a negative count is kept as given.
     */
    public void setListDiagnosisCount(int listDiagnosisCount) {
        this.listDiagnosisCount = listDiagnosisCount;
    }

    public void setListDoor(List<ListDoorBean> listDoor) {
        this.listDoor = listDoor;
    }

    /**
     * Keeping this in step with listDoor is up to the caller, for example setting 2 after setting
     * a two-item list.
     */
    public void setListDoorCount(int listDoorCount) {
        this.listDoorCount = listDoorCount;
    }

    public void setListForService(int listForService) {
        this.listForService = listForService;
    }

    public void setListToCommunicate(int listToCommunicate) {
        this.listToCommunicate = listToCommunicate;
    }

    public void setListToTreat(int listToTreat) {
        this.listToTreat = listToTreat;
    }

    /**
     * Static, so a record holds no link to an enclosing HomeOrder and can be created and filled on
     * its own.
     */
    public static class ListDoorBean {

        public String accompanyType;
        public String address;
        public String appointmentDate;
        /**
         * Declared as Object, so this and the other Object-typed fields accept a value of any
         * type; readers must test its runtime type before use.
         */
        public Object appointmentEndTime;
        public String appointmentTime;
        public Object childOrderAmount;
        public Object childOrderId;
        public Object childOrderStatusId;
        /**
         * This and the other three stamp fields are plain longs, so an unset stamp reads as 0
         * rather than null and cannot be told apart from a real zero.
         */
        public long createdStamp;
        public long createdTxStamp;
        public Object deviceId;
        /**
         * Age is kept as text, so arithmetic or comparison needs a parse that fails on non-numeric
         * input.
         */
        public String examinerAge;
        public String examinerBackImg;
        public String examinerFrontImg;
        public String examinerGender;
        public String examinerIdNumber;
        public String examinerName;
        public String examinerPhone;
        /**
         * Plain text with no format or uniqueness enforced here.
         */
        public String id;
        public Object isOthersKnow;
        /**
         * Typed as String while isOthersKnow above is Object, so the two flags are read in
         * different ways.
         */
        public String isOthersPay;
        public long lastUpdatedStamp;
        public long lastUpdatedTxStamp;
        public Object operatingTime;
        public String orderId;
        public String partyAddressTo;
        public String partyIdFrom;
        public String partyIdProcess;
        public String partyIdTo;
        public Object partyImgProcess;
        /**
         * Coordinates are strings, so mapping code must parse this and partyLongitudeTo into
         * numbers first.
         */
        public String partyLatitudeTo;
        public String partyLongitudeTo;
        public String partyNameFrom;
        public String partyNameProcess;
        public String partyNameTo;
        public String partyPhoneTo;
        public Object partyVerifyProcess;
        public Object partyVerifyTo;
        public String paymentTime;
        public Object preChildOrderInfo;
        public String preOrderInfo;
        /**
         * Text, unlike the double totalAmount, so comparing the two means parsing this value
         * first.
         */
        public String refundAmount;
        public Object remarks;
        public Object reportId;
        public Object reportImgUrl;
        public String requirementId;
        public Object servicePrice;
        public String statusId;
        /**
         * A binary floating-point double, so sums of decimal amounts can drift: 0.1 + 0.2 yields
         * 0.30000000000000004, and display or comparison needs rounding.
         */
        public double totalAmount;

        public String getAccompanyType() {
            return accompanyType;
        }

        public String getAddress() {
            return address;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        /**
         * Returns whatever object was stored, with no conversion to a time type.
         */
        public Object getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        /**
         * Comes back as Object, so any numeric use needs a cast or parse decided by the caller.
         */
        public Object getChildOrderAmount() {
            return childOrderAmount;
        }

        public Object getChildOrderId() {
            return childOrderId;
        }

        public Object getChildOrderStatusId() {
            return childOrderStatusId;
        }

        /**
         * Returns 0 if never set, since the field is a primitive long.
         */
        public long getCreatedStamp() {
            return createdStamp;
        }

        public long getCreatedTxStamp() {
            return createdTxStamp;
        }

        public Object getDeviceId() {
            return deviceId;
        }

        public String getExaminerAge() {
            return examinerAge;
        }

        public String getExaminerBackImg() {
            return examinerBackImg;
        }

        public String getExaminerFrontImg() {
            return examinerFrontImg;
        }

        public String getExaminerGender() {
            return examinerGender;
        }

        public String getExaminerIdNumber() {
            return examinerIdNumber;
        }

        public String getExaminerName() {
            return examinerName;
        }

        public String getExaminerPhone() {
            return examinerPhone;
        }

        public String getId() {
            return id;
        }

        /**
         * May be null or any type, as nothing limits what was stored.
         */
        public Object getIsOthersKnow() {
            return isOthersKnow;
        }

        public String getIsOthersPay() {
            return isOthersPay;
        }

        /**
         * Same primitive rule as createdStamp: 0 means unset or a real zero.
         */
        public long getLastUpdatedStamp() {
            return lastUpdatedStamp;
        }

        public long getLastUpdatedTxStamp() {
            return lastUpdatedTxStamp;
        }

        public Object getOperatingTime() {
            return operatingTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPartyAddressTo() {
            return partyAddressTo;
        }

        public String getPartyIdFrom() {
            return partyIdFrom;
        }

        public String getPartyIdProcess() {
            return partyIdProcess;
        }

        public String getPartyIdTo() {
            return partyIdTo;
        }

        public Object getPartyImgProcess() {
            return partyImgProcess;
        }

        /**
         * Returned as stored; no check that the text is a valid latitude.
         */
        public String getPartyLatitudeTo() {
            return partyLatitudeTo;
        }

        public String getPartyLongitudeTo() {
            return partyLongitudeTo;
        }

        public String getPartyNameFrom() {
            return partyNameFrom;
        }

        public String getPartyNameProcess() {
            return partyNameProcess;
        }

        public String getPartyNameTo() {
            return partyNameTo;
        }

        public String getPartyPhoneTo() {
            return partyPhoneTo;
        }

        public Object getPartyVerifyProcess() {
            return partyVerifyProcess;
        }

        public Object getPartyVerifyTo() {
            return partyVerifyTo;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public Object getPreChildOrderInfo() {
            return preChildOrderInfo;
        }

        public String getPreOrderInfo() {
            return preOrderInfo;
        }

        /**
         * Text as stored, possibly null, never converted to a number here.
         */
        public String getRefundAmount() {
            return refundAmount;
        }

        public Object getRemarks() {
            return remarks;
        }

        public Object getReportId() {
            return reportId;
        }

        public Object getReportImgUrl() {
            return reportImgUrl;
        }

        public String getRequirementId() {
            return requirementId;
        }

        /**
         * Object, so it may be a number, a string or null depending on what was set.
         */
        public Object getServicePrice() {
            return servicePrice;
        }

        public String getStatusId() {
            return statusId;
        }

        /**
         * Returns 0.0 when never assigned.
         */
        public double getTotalAmount() {
            return totalAmount;
        }

        /**
         * Each setter below only assigns its field, with no validation, trimming or change notice,
         * and writing the public field directly has the same effect.
         */
        public void setAccompanyType(String accompanyType) {
            this.accompanyType = accompanyType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setAppointmentEndTime(Object appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public void setChildOrderAmount(Object childOrderAmount) {
            this.childOrderAmount = childOrderAmount;
        }

        public void setChildOrderId(Object childOrderId) {
            this.childOrderId = childOrderId;
        }

        public void setChildOrderStatusId(Object childOrderStatusId) {
            this.childOrderStatusId = childOrderStatusId;
        }

        /**
         * Takes any long, including negative values, unchanged.
         */
        public void setCreatedStamp(long createdStamp) {
            this.createdStamp = createdStamp;
        }

        public void setCreatedTxStamp(long createdTxStamp) {
            this.createdTxStamp = createdTxStamp;
        }

        public void setDeviceId(Object deviceId) {
            this.deviceId = deviceId;
        }

        public void setExaminerAge(String examinerAge) {
            this.examinerAge = examinerAge;
        }

        public void setExaminerBackImg(String examinerBackImg) {
            this.examinerBackImg = examinerBackImg;
        }

        public void setExaminerFrontImg(String examinerFrontImg) {
            this.examinerFrontImg = examinerFrontImg;
        }

        public void setExaminerGender(String examinerGender) {
            this.examinerGender = examinerGender;
        }

        /**
         * Stored exactly as given; no format check is applied.
         */
        public void setExaminerIdNumber(String examinerIdNumber) {
            this.examinerIdNumber = examinerIdNumber;
        }

        public void setExaminerName(String examinerName) {
            this.examinerName = examinerName;
        }

        public void setExaminerPhone(String examinerPhone) {
            this.examinerPhone = examinerPhone;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsOthersKnow(Object isOthersKnow) {
            this.isOthersKnow = isOthersKnow;
        }

        public void setIsOthersPay(String isOthersPay) {
            this.isOthersPay = isOthersPay;
        }

        /**
         * Not tied to createdStamp, so this can be set earlier than the creation stamp.
         */
        public void setLastUpdatedStamp(long lastUpdatedStamp) {
            this.lastUpdatedStamp = lastUpdatedStamp;
        }

        public void setLastUpdatedTxStamp(long lastUpdatedTxStamp) {
            this.lastUpdatedTxStamp = lastUpdatedTxStamp;
        }

        public void setOperatingTime(Object operatingTime) {
            this.operatingTime = operatingTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPartyAddressTo(String partyAddressTo) {
            this.partyAddressTo = partyAddressTo;
        }

        public void setPartyIdFrom(String partyIdFrom) {
            this.partyIdFrom = partyIdFrom;
        }

        public void setPartyIdProcess(String partyIdProcess) {
            this.partyIdProcess = partyIdProcess;
        }

        public void setPartyIdTo(String partyIdTo) {
            this.partyIdTo = partyIdTo;
        }

        public void setPartyImgProcess(Object partyImgProcess) {
            this.partyImgProcess = partyImgProcess;
        }

        /**
         * Stores the text as given; a non-numeric value stays until a reader tries to parse it.
         */
        public void setPartyLatitudeTo(String partyLatitudeTo) {
            this.partyLatitudeTo = partyLatitudeTo;
        }

        public void setPartyLongitudeTo(String partyLongitudeTo) {
            this.partyLongitudeTo = partyLongitudeTo;
        }

        public void setPartyNameFrom(String partyNameFrom) {
            this.partyNameFrom = partyNameFrom;
        }

        public void setPartyNameProcess(String partyNameProcess) {
            this.partyNameProcess = partyNameProcess;
        }

        public void setPartyNameTo(String partyNameTo) {
            this.partyNameTo = partyNameTo;
        }

        public void setPartyPhoneTo(String partyPhoneTo) {
            this.partyPhoneTo = partyPhoneTo;
        }

        public void setPartyVerifyProcess(Object partyVerifyProcess) {
            this.partyVerifyProcess = partyVerifyProcess;
        }

        public void setPartyVerifyTo(Object partyVerifyTo) {
            this.partyVerifyTo = partyVerifyTo;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setPreChildOrderInfo(Object preChildOrderInfo) {
            this.preChildOrderInfo = preChildOrderInfo;
        }

        public void setPreOrderInfo(String preOrderInfo) {
            this.preOrderInfo = preOrderInfo;
        }

        /**
         * Stores text, so a value such as "10.5" stays a string until a reader parses it.
         */
        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setReportId(Object reportId) {
            this.reportId = reportId;
        }

        /**
         * Any object is kept, including null.
         */
        public void setReportImgUrl(Object reportImgUrl) {
            this.reportImgUrl = reportImgUrl;
        }

        public void setRequirementId(String requirementId) {
            this.requirementId = requirementId;
        }

        public void setServicePrice(Object servicePrice) {
            this.servicePrice = servicePrice;
        }

        /**
         * Any string is accepted; no set of allowed statuses is enforced here.
         */
        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        /**
         * Stored as a raw double with no rounding, so precision follows the caller's value.
         */
        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
