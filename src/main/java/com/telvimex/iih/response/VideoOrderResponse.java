/*
 * Models a paged list of order records as nested plain holders. The outer response carries status,
 * paging and count text plus a list of order entries. Each entry carries party, examiner,
 * appointment, location and price text, one DiseaseBean and a list of ProductListBean, and each
 * product may carry a ProductDataBean holding a list of label strings. Every value is a String, a
 * List or a nested holder, stored and returned exactly as set, with no parsing, validation or
 * defaults, so unset members read as null. Fields are public and also have plain getters and
 * setters, so both paths reach the same state and no call order is required.
 */
package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

import java.util.List;

/**
 * Extends BaseModel, so an instance can be passed wherever a BaseModel is expected; the fields
 * declared here sit alongside whatever that class holds, and nothing in this class reads it.
 */
public class VideoOrderResponse extends BaseModel {

    /**
     * Each of these values is kept as raw text and none is checked or converted, so a caller that
     * needs a number or a flag must parse it itself and handle null when the value was never set.
     */
    public String bosentAcctDate;
    public String bosentBackSeqNum;
    public String bosentChannelId;
    public String bosentCurrentNum;
    public String bosentFilFlg;
    public String bosentFilPath;
    /**
     * bosentPageStart, bosentPageEnd, bosentPageTotalNum and bosentCurrentNum are independent
     * strings; nothing ties them together, so a start of "11" with an end of "10" is held as is
     * and any range check belongs to the caller.
     */
    public String bosentPageEnd;
    public String bosentPageStart;
    public String bosentPageTotalNum;
    public String bosentPgUpDownFlag;
    /**
     * bosentRetCode, bosentRetMsg and bosentRetStatus are set separately; setting one leaves the
     * others untouched, so on a reused instance a stale message can remain next to a new code if
     * only one setter is called.
     */
    public String bosentRetCode;
    public String bosentRetMsg;
    public String bosentRetStatus;
    /**
     * bosentTotalNum and totalCount are two distinct fields with no link between them; writing one
     * never updates the other, so code that reads a total must choose which of them it relies on.
     */
    public String bosentTotalNum;
    public String totalCount;
    /**
     * Holds the list reference exactly as given; it is null until set, and a null list and an
     * empty list are different states that callers must both handle before iterating.
     */
    public List<ReqOrdListBean> reqOrdList;

    /**
     * Getters return the field directly, so they yield null for anything never set and always
     * agree with a read of the public field.
     */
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

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the
     * returned list changes this response's contents.
     */
    public List<ReqOrdListBean> getReqOrdList() {
        return reqOrdList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Setters assign without checks; null, empty or malformed text is stored as is and replaces
     * any earlier value.
     */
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

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list show through getReqOrdList and the public field.
     */
    public void setReqOrdList(List<ReqOrdListBean> reqOrdList) {
        this.reqOrdList = reqOrdList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Declared static, so an order entry keeps no reference to an enclosing VideoOrderResponse and
     * can be built on its own with new VideoOrderResponse.ReqOrdListBean().
     */
    public static class ReqOrdListBean {

        /**
         * Every entry field is plain text or a nested holder, and none is derived from another;
         * there is no equals or hashCode override, so two entries with identical text are unequal
         * under equals unless they are the same object.
         */
        public String accompanyType;
        public String address;
        public String address1;
        /**
         * appointmentDate, appointmentTime and appointmentEndTime are separate strings with no
         * enforced format and no check that the end time follows the start.
         */
        public String appointmentDate;
        public String appointmentEndTime;
        public String appointmentTime;
        public String contactMechId;
        public String deviceId;
        /**
         * A single nested holder rather than a list; it stays null unless setDisease or the public
         * field assigns one, so readers of its members must check it first.
         */
        public DiseaseBean disease;
        /**
         * examinerAge is text, so arithmetic on it needs Integer.parseInt, which throws
         * NumberFormatException for null, for an empty string and for any non-digit text.
         */
        public String examinerAge;
        public String examinerBackImg;
        public String examinerFrontImg;
        public String examinerGender;
        /**
         * The identity number and phone strings live in public fields like every other value, so
         * any code holding the entry can read or overwrite them without going through an accessor.
         */
        public String examinerIdNumber;
        public String examinerName;
        public String examinerPhone;
        /**
         * isOthersKnow, isOthersPay and isVideoCall are strings, not booleans, and no value set is
         * defined here; comparisons must match the producer's exact text, and Boolean.parseBoolean
         * returns true only for "true" in any letter case.
         */
        public String isOthersKnow;
        public String isOthersPay;
        public String isVideoCall;
        /**
         * operatingTime is free text like the appointment fields, so ordering entries by it
         * compares characters, not times, unless the caller parses it first.
         */
        public String operatingTime;
        public String operatorMobilePhone;
        public String orderId;
        public String partyAddressTo;
        public String partyIdFrom;
        public String partyIdProcess;
        public String partyIdTo;
        public String partyImgProcess;
        public String partyImgUrlTo;
        /**
         * Coordinates are strings, and so are the store coordinates below; Double.parseDouble
         * throws NullPointerException on null and NumberFormatException on an empty string, so
         * parse each one defensively.
         */
        public String partyLatitudeTo;
        public String partyLongitudeTo;
        public String partyNameFrom;
        public String partyNameProcess;
        public String partyNameTo;
        public String partyPhoneTo;
        public String partyVerifyProcess;
        public String partyVerifyTo;
        public String reportId;
        public String reportImgUrl;
        public String reqOrdId;
        public String requirementId;
        /**
         * servicePrice and totalAmount are text, so comparing or sorting them as strings is
         * lexicographic: "9".compareTo("10") is positive, which puts 9 after 10. Convert them to a
         * numeric type before ordering or summing.
         */
        public String servicePrice;
        public String showButton;
        public String statusDesc;
        /**
         * statusId and statusDesc are independent fields, so nothing keeps the description in step
         * with the id when only one of them is updated.
         */
        public String statusId;
        public String storePartyLatitudeTo;
        public String storePartyLongitudeTo;
        public String totalAmount;
        public String userName;
        /**
         * Product entries for this order; the list is null until set and is stored by reference,
         * like the outer reqOrdList.
         */
        public List<ProductListBean> productList;

        public String getAccompanyType() {
            return accompanyType;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public String getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getContactMechId() {
            return contactMechId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        /**
         * Returns the nested holder itself, so setting fields on the returned DiseaseBean alters
         * this entry's data.
         */
        public DiseaseBean getDisease() {
            return disease;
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

        public String getIsOthersKnow() {
            return isOthersKnow;
        }

        public String getIsOthersPay() {
            return isOthersPay;
        }

        public String getIsVideoCall() {
            return isVideoCall;
        }

        public String getOperatingTime() {
            return operatingTime;
        }

        public String getOperatorMobilePhone() {
            return operatorMobilePhone;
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

        public String getPartyImgProcess() {
            return partyImgProcess;
        }

        public String getPartyImgUrlTo() {
            return partyImgUrlTo;
        }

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

        public String getPartyVerifyProcess() {
            return partyVerifyProcess;
        }

        public String getPartyVerifyTo() {
            return partyVerifyTo;
        }

        public String getReportId() {
            return reportId;
        }

        public String getReportImgUrl() {
            return reportImgUrl;
        }

        public String getReqOrdId() {
            return reqOrdId;
        }

        public String getRequirementId() {
            return requirementId;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getShowButton() {
            return showButton;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public String getStatusId() {
            return statusId;
        }

        public String getStorePartyLatitudeTo() {
            return storePartyLatitudeTo;
        }

        public String getStorePartyLongitudeTo() {
            return storePartyLongitudeTo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns the live list, not a copy, so mutating it edits this entry's product list.
         */
        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * Setters overwrite unconditionally with whatever is passed; passing null clears the
         * earlier value.
         */
        public void setAccompanyType(String accompanyType) {
            this.accompanyType = accompanyType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public void setAppointmentEndTime(String appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public void setContactMechId(String contactMechId) {
            this.contactMechId = contactMechId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * Stores the holder by reference; if the same DiseaseBean is set on two entries, a change
         * made through one is seen through both.
         */
        public void setDisease(DiseaseBean disease) {
            this.disease = disease;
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

        public void setExaminerIdNumber(String examinerIdNumber) {
            this.examinerIdNumber = examinerIdNumber;
        }

        public void setExaminerName(String examinerName) {
            this.examinerName = examinerName;
        }

        public void setExaminerPhone(String examinerPhone) {
            this.examinerPhone = examinerPhone;
        }

        public void setIsOthersKnow(String isOthersKnow) {
            this.isOthersKnow = isOthersKnow;
        }

        public void setIsOthersPay(String isOthersPay) {
            this.isOthersPay = isOthersPay;
        }

        public void setIsVideoCall(String isVideoCall) {
            this.isVideoCall = isVideoCall;
        }

        public void setOperatingTime(String operatingTime) {
            this.operatingTime = operatingTime;
        }

        public void setOperatorMobilePhone(String operatorMobilePhone) {
            this.operatorMobilePhone = operatorMobilePhone;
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

        public void setPartyImgProcess(String partyImgProcess) {
            this.partyImgProcess = partyImgProcess;
        }

        public void setPartyImgUrlTo(String partyImgUrlTo) {
            this.partyImgUrlTo = partyImgUrlTo;
        }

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

        public void setPartyVerifyProcess(String partyVerifyProcess) {
            this.partyVerifyProcess = partyVerifyProcess;
        }

        public void setPartyVerifyTo(String partyVerifyTo) {
            this.partyVerifyTo = partyVerifyTo;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public void setReportImgUrl(String reportImgUrl) {
            this.reportImgUrl = reportImgUrl;
        }

        public void setReqOrdId(String reqOrdId) {
            this.reqOrdId = reqOrdId;
        }

        public void setRequirementId(String requirementId) {
            this.requirementId = requirementId;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        public void setShowButton(String showButton) {
            this.showButton = showButton;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public void setStorePartyLatitudeTo(String storePartyLatitudeTo) {
            this.storePartyLatitudeTo = storePartyLatitudeTo;
        }

        public void setStorePartyLongitudeTo(String storePartyLongitudeTo) {
            this.storePartyLongitudeTo = storePartyLongitudeTo;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Keeps the given list reference, so sharing one list between entries makes them share
         * product data.
         */
        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Static nested holder for the text grouped under an entry's disease field; every member
         * is a String with plain accessors, so it can be created and filled apart from any entry.
         */
        public static class DiseaseBean {

            /**
             * Each member is a single String, so any structure inside it, such as several items,
             * is left for the producer and the reader to agree on; this class neither splits nor
             * joins values.
             */
            public String allergic;
            public String emergencyContact;
            public String genetic;
            public String operationHistory;
            public String other;
            public String past;
            public String patientInformation;
            public String serveSite;
            public String specialIdentity;
            public String symptoms;
            /**
             * symptomsImg is a single String rather than a List, unlike the product and label
             * collections elsewhere here, so it carries only one text value.
             */
            public String symptomsImg;

            public String getAllergic() {
                return allergic;
            }

            public String getEmergencyContact() {
                return emergencyContact;
            }

            public String getGenetic() {
                return genetic;
            }

            public String getOperationHistory() {
                return operationHistory;
            }

            public String getOther() {
                return other;
            }

            public String getPast() {
                return past;
            }

            public String getPatientInformation() {
                return patientInformation;
            }

            public String getServeSite() {
                return serveSite;
            }

            public String getSpecialIdentity() {
                return specialIdentity;
            }

            public String getSymptoms() {
                return symptoms;
            }

            public String getSymptomsImg() {
                return symptomsImg;
            }

            public void setAllergic(String allergic) {
                this.allergic = allergic;
            }

            public void setEmergencyContact(String emergencyContact) {
                this.emergencyContact = emergencyContact;
            }

            public void setGenetic(String genetic) {
                this.genetic = genetic;
            }

            public void setOperationHistory(String operationHistory) {
                this.operationHistory = operationHistory;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public void setPast(String past) {
                this.past = past;
            }

            public void setPatientInformation(String patientInformation) {
                this.patientInformation = patientInformation;
            }

            public void setServeSite(String serveSite) {
                this.serveSite = serveSite;
            }

            public void setSpecialIdentity(String specialIdentity) {
                this.specialIdentity = specialIdentity;
            }

            public void setSymptoms(String symptoms) {
                this.symptoms = symptoms;
            }

            public void setSymptomsImg(String symptomsImg) {
                this.symptomsImg = symptomsImg;
            }
        }

        /**
         * Static nested holder for one product line of an entry; it nests one more holder,
         * ProductDataBean, reached through productData.
         */
        public static class ProductListBean {

            public String detailImageUrl;
            /**
             * productAmount and productCount are text with no link between them; nothing here
             * multiplies them or checks them against the entry's servicePrice or totalAmount, so
             * the caller must compute any total after parsing.
             */
            public String productAmount;
            public String productCount;
            /**
             * Null until set, so readers must check it before calling getOrderLabelList or they
             * get a NullPointerException.
             */
            public ProductDataBean productData;
            public String productId;
            public String productName;

            public String getDetailImageUrl() {
                return detailImageUrl;
            }

            public String getProductAmount() {
                return productAmount;
            }

            public String getProductCount() {
                return productCount;
            }

            /**
             * Returns the nested holder by reference, so edits made to it change this product.
             */
            public ProductDataBean getProductData() {
                return productData;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setDetailImageUrl(String detailImageUrl) {
                this.detailImageUrl = detailImageUrl;
            }

            public void setProductAmount(String productAmount) {
                this.productAmount = productAmount;
            }

            public void setProductCount(String productCount) {
                this.productCount = productCount;
            }

            public void setProductData(ProductDataBean productData) {
                this.productData = productData;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Innermost holder, with only a list of label strings; it is static, so it is created
             * on its own and attached through setProductData.
             */
            public static class ProductDataBean {
                public List<String> orderLabelList;

                /**
                 * Returns the stored list itself; a null return means no list was set, which is
                 * distinct from an empty list.
                 */
                public List<String> getOrderLabelList() {
                    return orderLabelList;
                }

                /**
                 * Keeps the caller's list reference rather than copying it, so later edits to that
                 * list show here.
                 */
                public void setOrderLabelList(List<String> orderLabelList) {
                    this.orderLabelList = orderLabelList;
                }
            }
        }
    }
}
