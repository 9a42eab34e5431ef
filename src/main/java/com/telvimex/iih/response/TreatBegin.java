/*
 * Holds the values of one response as a flat set of public fields grouped under section banners,
 * plus a list of nested CompanyListBean records. Every accessor just returns or overwrites its
 * field with no check, default or conversion, so a direct field write and a setter call change the
 * same value and the calls can come in any order. Nearly every value is a String, including
 * counts, amounts, dates and page numbers, and callers must parse these themselves. Lists are kept
 * by reference, and several names recur in the nested bean as separate fields with no link to the
 * outer ones.
 */
package com.telvimex.iih.response;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-arg one exists and every field starts as
 * null until assigned. There is no equals, hashCode or toString override, so two instances holding
 * the same values compare as different objects and print as the class name plus a hash.
 */
public class TreatBegin {

    /**
     * The bosent return code and status sit beside retCode and retStatus further down. Nothing in
     * this class copies values between them, so each field returns only what was written to that
     * exact field.
     */
    public String bosentRetCode;
    public String bosentRetStatus;
    /**
     * Counts such as this one are Strings. Integer.parseInt gives 12 from "12" but throws
     * NumberFormatException for null, an empty string or "12.0", so check the value before
     * parsing.
     */
    public String bosentTotalNum;
    public String bosentPgUpDownFlag;
    /**
     * Dates and times here and in tranDate and tranTime are Strings that this class never parses,
     * so their format is whatever the writer supplied.
     */
    public String bosentAcctDate;
    public String bosentLegalPerson;
    /**
     * totalNum, bosentTotalNum and pageTotalNum are three independent fields, and filling one
     * leaves the others null.
     */
    public String totalNum;
    public String serviceCode;
    public String tranDate;
    public String userLoginId;
    /**
     * The token is stored and returned exactly as written; this class applies no format or
     * lifetime handling to it.
     */
    public String token;
    public String orderId;
    public String deviceId;
    public String tranSeq;
    public String retMsg;
    public String retCode;
    public String authFlag;
    /**
     * The amount is kept as text, so its digits and scale stay as written. new BigDecimal("10.50")
     * keeps scale 2, while Double.parseDouble gives 10.5 and drops the trailing zero.
     */
    public String totalAmount;
    /**
     * The wildcard List<?> fields carry no element type. Readers get each element as Object and
     * must cast it, and through this type nothing but null can be added.
     */
    public List<?> attachmentList;
    public List<?> permissionList;
    public List<?> responsibilityList;
    public List<?> productList;
    public String retStatus;
    public String tranTime;
    public String tranTeller;
    public String globalSeq;
    public String sourceSysId;
    public String consumerId;
    /**
     * Paging values are also Strings. With pageStart "1" and pageEnd "10", a caller must parse
     * both to get a span of 10 rows, because this class does no arithmetic.
     */
    public String currentPageNum;
    public String pageStart;
    public String pageEnd;
    public String pageTotalNum;
    public String statusId;
    public String statusDesc;
    public String showButton;
    public String reqOrdId;
    public String requirementId;
    /**
     * personalCustomerId is separate from the enterpriseCustomerId held in each CompanyListBean
     * entry; neither is filled from the other.
     */
    public String personalCustomerId;


    /***************************************** 登录 *******************************************/

    public String isAuthentication;//'是否绑定银行手机号'

    /**
     * status is separate from statusId, retStatus, bosentRetStatus and companyStatus, and no
     * accessor links them.
     */
    public String status;//'用户状态'

    /**
     * Under JavaBeans naming this getter exposes a property called isAuthentication. The field is
     * a String, not a boolean, so its getter takes a get prefix rather than is.
     */
    public String getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String coreUserId;//'老核心 userid'

    /**
     * The flag is text, not a boolean, so compare it with equals against the exact expected value.
     * Using == on Strings tests identity and can fail for equal text.
     */
    public String isFirstLogin;//'是否是首次登录,标识『是』和『否』'


    public String firstLoginRouter;//'首次登录后需要跳转到哪个页面路由'

    /**
     * Unlike the List<?> fields, this list is typed to CompanyListBean, so its elements need no
     * cast. It stays null until set, so check for null before iterating.
     */
    public List<CompanyListBean> companyList;

    public String getCoreUserId() {
        return coreUserId;
    }

    public void setCoreUserId(String coreUserId) {
        this.coreUserId = coreUserId;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getFirstLoginRouter() {
        return firstLoginRouter;
    }

    public void setFirstLoginRouter(String firstLoginRouter) {
        this.firstLoginRouter = firstLoginRouter;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    /**
     * The list reference is stored as given. Later changes the caller makes to that same list show
     * through getCompanyList, and changes made through the getter show in the caller's list.
     */
    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }
    /******************************************* 个人信息 **************************************************/
    public String companyName;

    public String mobilePhone;

    public String email;

    public String desc; // 个人昵称

    public String userPhoto; // 头像

    public String gender; // 性别

    /**
     * partyId and its To, From and Process variants are independent Strings. The nested
     * CompanyListBean has its own partyId, partyIdFrom and partyIdTo, and these fields are not
     * filled from them.
     */
    public String partyId;

    public String partyIdTo;

    public String partyIdProcess;

    public String partyIdFrom;

    public String partyNameTo;

    public String partyNameProcess;

    public String partyPhoneTo;

    public String partyAddressTo;

    /**
     * finPassword and tradePassword are unrelated fields. Setting one leaves the other unchanged,
     * and neither value is checked or transformed.
     */
    public String finPassword; // 是否设置了交易密码

    public String emplPostId;// 职级

    public String departmentId;

    public String roleTypeId;

    public String partyTypeId;

    public String businessType;

    public String isOthersPay;//是否开通他人代付

    public String appointmentDate;

    public String appointmentTime;

    public String appVersionId;

    /*************完善信息******************************************/

    public String edescriptionId;//标示

    /**
     * edescription, companyName and each CompanyListBean enterpriseName are held separately, so a
     * caller that needs a company name must know which of them was filled.
     */
    public String edescription;//公司名

    public String branchId;

    public String imeiCode;

    public String idNumber;

    /**
     * merchantId also exists in CompanyListBean. getMerchantId here returns only this outer value
     * and never one taken from companyList.
     */
    public String merchantId;

    public String tradePassword;//交易密码

    public String accountType;//账户类型

    public String address;//地址

    public String storeId;

    public String firstName;//用户名

    /****************实名认证信息*******************/
    public String examinerAge;

    public String examinerIdNumber;

    public String examinerGender;

    public String examinerName;

    public String examinerPhone;

    /**
     * The examiner image pair and the frontImage/backImage pair are separate fields, and filling
     * one pair leaves the other null.
     */
    public String examinerFrontImg;

    public String examinerBackImg;

    public String frontImage;

    public String backImage;

    /**
     * isMustAuthentication is independent of isAuthentication near the top. Both are text values
     * read back exactly as written.
     */
    public String isMustAuthentication;

    /*******************************************商家信息*****************************************************/
    public String groupName;

    /**
     * companyStatus exists only in the outer class and not in CompanyListBean, so a list entry
     * cannot hold a status of its own.
     */
    public String companyStatus;

    /**
     * Because the field is also public, writing it directly or calling setBosentRetCode replaces
     * the same value.
     */
    public String getBosentRetCode() {
        return bosentRetCode;
    }

    public void setBosentRetCode(String bosentRetCode) {
        this.bosentRetCode = bosentRetCode;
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

    public String getBosentPgUpDownFlag() {
        return bosentPgUpDownFlag;
    }

    public void setBosentPgUpDownFlag(String bosentPgUpDownFlag) {
        this.bosentPgUpDownFlag = bosentPgUpDownFlag;
    }

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public String getBosentLegalPerson() {
        return bosentLegalPerson;
    }

    /**
     * This sets only the outer bosentLegalPerson. Each CompanyListBean has its own field of the
     * same name.
     */
    public void setBosentLegalPerson(String bosentLegalPerson) {
        this.bosentLegalPerson = bosentLegalPerson;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getTranDate() {
        return tranDate;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public String getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTranSeq() {
        return tranSeq;
    }

    public void setTranSeq(String tranSeq) {
        this.tranSeq = tranSeq;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns the stored list itself, typed List<?>. Callers can read elements as Object but can
     * add nothing except null.
     */
    public List<?> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Accepts a list of any element type. Only the code that set the list knows what its elements
     * are.
     */
    public void setAttachmentList(List<?> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public List<?> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<?> permissionList) {
        this.permissionList = permissionList;
    }

    public List<?> getResponsibilityList() {
        return responsibilityList;
    }

    public void setResponsibilityList(List<?> responsibilityList) {
        this.responsibilityList = responsibilityList;
    }

    public List<?> getProductList() {
        return productList;
    }

    public void setProductList(List<?> productList) {
        this.productList = productList;
    }

    public String getRetStatus() {
        return retStatus;
    }

    public void setRetStatus(String retStatus) {
        this.retStatus = retStatus;
    }

    public String getTranTime() {
        return tranTime;
    }

    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
    }

    public String getTranTeller() {
        return tranTeller;
    }

    public void setTranTeller(String tranTeller) {
        this.tranTeller = tranTeller;
    }

    public String getGlobalSeq() {
        return globalSeq;
    }

    public void setGlobalSeq(String globalSeq) {
        this.globalSeq = globalSeq;
    }

    public String getSourceSysId() {
        return sourceSysId;
    }

    public void setSourceSysId(String sourceSysId) {
        this.sourceSysId = sourceSysId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(String currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public String getPageStart() {
        return pageStart;
    }

    public void setPageStart(String pageStart) {
        this.pageStart = pageStart;
    }

    public String getPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(String pageEnd) {
        this.pageEnd = pageEnd;
    }

    public String getPageTotalNum() {
        return pageTotalNum;
    }

    public void setPageTotalNum(String pageTotalNum) {
        this.pageTotalNum = pageTotalNum;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getShowButton() {
        return showButton;
    }

    public void setShowButton(String showButton) {
        this.showButton = showButton;
    }

    public String getReqOrdId() {
        return reqOrdId;
    }

    public void setReqOrdId(String reqOrdId) {
        this.reqOrdId = reqOrdId;
    }

    public String getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(String requirementId) {
        this.requirementId = requirementId;
    }

    public String getPersonalCustomerId() {
        return personalCustomerId;
    }

    public void setPersonalCustomerId(String personalCustomerId) {
        this.personalCustomerId = personalCustomerId;
    }

    /**
     * A static nested class, so instances are created without any TreatBegin instance. It declares
     * no constructor, so all its fields start null. Its field names overlap outer ones, but the
     * values are stored apart from them.
     */
    public static class CompanyListBean {

        public String enterpriseCustomerId;
        public String enterpriseName;
        public String enterpriseType;
        public String partyId;
        /**
         * fromDate is the only numeric field in the nested bean and is a boxed Long, so it can be
         * null. Unboxing a null into a long throws NullPointerException.
         */
        public Long fromDate;
        public String legalPersonName;
        public String merchantId;
        public String groupName;
        public String partyIdFrom;
        public String partyIdTo;

        /**
         * bosentLegalPerson and legalPersonName are two separate fields, and neither accessor
         * falls back to the other when its own value is null.
         */
        public String bosentLegalPerson;

        public String getBosentLegalPerson() {
            return bosentLegalPerson;
        }

        public void setBosentLegalPerson(String bosentLegalPerson) {
            this.bosentLegalPerson = bosentLegalPerson;
        }

        public String getEnterpriseCustomerId() {
            return enterpriseCustomerId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getEnterpriseType() {
            return enterpriseType;
        }

        public String getPartyId() {
            return partyId;
        }

        /**
         * Returns the boxed value, so a caller assigning it to a long must check for null first.
         */
        public Long getFromDate() {
            return fromDate;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getPartyIdFrom() {
            return partyIdFrom;
        }

        public String getPartyIdTo() {
            return partyIdTo;
        }

        public void setEnterpriseCustomerId(String enterpriseCustomerId) {
            this.enterpriseCustomerId = enterpriseCustomerId;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setEnterpriseType(String enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public void setFromDate(Long fromDate) {
            this.fromDate = fromDate;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setPartyIdFrom(String partyIdFrom) {
            this.partyIdFrom = partyIdFrom;
        }

        public void setPartyIdTo(String partyIdTo) {
            this.partyIdTo = partyIdTo;
        }
    }

    public String getEdescriptionId() {
        return edescriptionId;
    }

    public void setEdescriptionId(String edescriptionId) {
        this.edescriptionId = edescriptionId;
    }

    public String getEdescription() {
        return edescription;
    }

    public void setEdescription(String edescription) {
        this.edescription = edescription;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }



    /**
     * Reads the outer merchantId field, even though the nested class declares its own
     * getMerchantId with the same name.
     */
    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * The bosent page fields used here are declared near the end of the class. Java lets methods
     * use fields declared after them, so their position does not matter.
     */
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

    /**
     * bosentBackSeqNum and the bosentFil fields below have no non-bosent counterparts in this
     * class, unlike the paging and return fields.
     */
    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
    }

    public String getBosentFilFlg() {
        return bosentFilFlg;
    }

    public void setBosentFilFlg(String bosentFilFlg) {
        this.bosentFilFlg = bosentFilFlg;
    }

    public String getBosentCurrentNum() {
        return bosentCurrentNum;
    }

    public void setBosentCurrentNum(String bosentCurrentNum) {
        this.bosentCurrentNum = bosentCurrentNum;
    }

    public String getBosentFilPath() {
        return bosentFilPath;
    }

    public void setBosentFilPath(String bosentFilPath) {
        this.bosentFilPath = bosentFilPath;
    }

    public String getExaminerAge() {
        return examinerAge;
    }

    public void setExaminerAge(String examinerAge) {
        this.examinerAge = examinerAge;
    }

    public String getExaminerIdNumber() {
        return examinerIdNumber;
    }

    public void setExaminerIdNumber(String examinerIdNumber) {
        this.examinerIdNumber = examinerIdNumber;
    }

    public String getExaminerGender() {
        return examinerGender;
    }

    public void setExaminerGender(String examinerGender) {
        this.examinerGender = examinerGender;
    }

    public String getExaminerName() {
        return examinerName;
    }

    public void setExaminerName(String examinerName) {
        this.examinerName = examinerName;
    }

    public String getExaminerPhone() {
        return examinerPhone;
    }

    public void setExaminerPhone(String examinerPhone) {
        this.examinerPhone = examinerPhone;
    }

    public String getExaminerFrontImg() {
        return examinerFrontImg;
    }

    public void setExaminerFrontImg(String examinerFrontImg) {
        this.examinerFrontImg = examinerFrontImg;
    }

    public String getExaminerBackImg() {
        return examinerBackImg;
    }

    public void setExaminerBackImg(String examinerBackImg) {
        this.examinerBackImg = examinerBackImg;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getIsMustAuthentication() {
        return isMustAuthentication;
    }

    public void setIsMustAuthentication(String isMustAuthentication) {
        this.isMustAuthentication = isMustAuthentication;
    }

    /**
     * Returns the outer groupName only. Each CompanyListBean entry carries its own groupName,
     * which this getter does not read.
     */
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    /**
     * These bosent paging fields parallel pageStart, pageEnd and pageTotalNum near the top but are
     * stored separately, so a caller must read whichever set was actually filled.
     */
    public String bosentPageEnd;

    public String bosentPageStart;

    public String bosentPageTotalNum;

    /***********设置密码*******************/

    public String bosentBackSeqNum;


    public String bosentFilFlg;

    public String bosentCurrentNum;

    public String bosentFilPath;


    /**
     * companyName is declared under the personal information banner, and this getter returns only
     * that field.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The desc field holds a nickname, as its field comment says. The accessor names do not show
     * this, so rely on the field comment.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * The outer partyId is unrelated to the partyId of any companyList entry, even when both
     * describe the same login.
     */
    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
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

    public String getPartyIdFrom() {
        return partyIdFrom;
    }

    public void setPartyIdFrom(String partyIdFrom) {
        this.partyIdFrom = partyIdFrom;
    }

    public String getPartyNameTo() {
        return partyNameTo;
    }

    public void setPartyNameTo(String partyNameTo) {
        this.partyNameTo = partyNameTo;
    }

    public String getPartyNameProcess() {
        return partyNameProcess;
    }

    public void setPartyNameProcess(String partyNameProcess) {
        this.partyNameProcess = partyNameProcess;
    }

    public String getPartyPhoneTo() {
        return partyPhoneTo;
    }

    public void setPartyPhoneTo(String partyPhoneTo) {
        this.partyPhoneTo = partyPhoneTo;
    }

    public String getPartyAddressTo() {
        return partyAddressTo;
    }

    public void setPartyAddressTo(String partyAddressTo) {
        this.partyAddressTo = partyAddressTo;
    }

    public String getFinPassword() {
        return finPassword;
    }

    public void setFinPassword(String finPassword) {
        this.finPassword = finPassword;
    }

    public String getEmplPostId() {
        return emplPostId;
    }

    public void setEmplPostId(String emplPostId) {
        this.emplPostId = emplPostId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getRoleTypeId() {
        return roleTypeId;
    }

    public void setRoleTypeId(String roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public String getPartyTypeId() {
        return partyTypeId;
    }

    public void setPartyTypeId(String partyTypeId) {
        this.partyTypeId = partyTypeId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Like the other flags, isOthersPay is text. As with getIsAuthentication, its bean property
     * name keeps the is prefix.
     */
    public String getIsOthersPay() {
        return isOthersPay;
    }

    public void setIsOthersPay(String isOthersPay) {
        this.isOthersPay = isOthersPay;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * appVersionId is a String, so compareTo orders versions by character. For example, "10" sorts
     * before "9".
     */
    public String getAppVersionId() {
        return appVersionId;
    }

    /**
     * Like every other setter, this overwrites without checking, so passing null clears the stored
     * value.
     */
    public void setAppVersionId(String appVersionId) {
        this.appVersionId = appVersionId;
    }
}
