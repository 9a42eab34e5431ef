/*
 * Holds one user record as a flat set of public fields on top of BaseModel, plus three static
 * nested holder classes for the list-valued parts. Every field can be read or written either
 * directly or through its matching getter and setter, and both routes reach the same field. No
 * accessor validates, converts or copies anything. Nested values arrive only as whole lists passed
 * to the list setters, so an instance can be filled in any order and read afterward. No field in
 * this class has an initializer, so any field not yet set reads as null.
 */
package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.model.response.RoleSkillModel;

import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor with
 * every field here unset. The class adds fields only and overrides nothing it inherits from
 * BaseModel.
 */
public class UserInfoResponse extends BaseModel {

    /**
     * Every scalar value in this class is kept as a String, including values that read as flags,
     * counts, coordinates or identifiers. Nothing here parses them, so a reader must convert the
     * text itself and handle null or non-numeric input.
     */
    public String accountType;
    public String addressName;
    public String appVersionId;
    /**
     * Elements are the nested AttachmentListBean. The field is null until setAttachmentList runs,
     * so readers should tell a missing list apart from an empty one.
     */
    public List<AttachmentListBean> attachmentList;
    public String backImage;
    /**
     * The bosent-prefixed fields from here through bosentTotalNum are independent Strings, and the
     * class keeps no link between them. For example, bosentPageStart "5" and bosentPageEnd "2" are
     * stored exactly as given, so any rule tying them together must be enforced by the caller.
     */
    public String bosentAcctDate;
    public String bosentBackSeqNum;
    public String bosentCurrentNum;
    public String bosentFilFlg;
    public String bosentFilPath;
    public String bosentLegalPerson;
    public String bosentPageEnd;
    public String bosentPageStart;
    public String bosentPageTotalNum;
    public String bosentPgUpDownFlag;
    public String bosentRetCode;
    public String bosentRetStatus;
    public String bosentTotalNum;
    public String businessType;
    public String checkResult;
    /**
     * Each CompanyListBean carries its own bosentLegalPerson, businessType, groupName, idNumber,
     * isAuthentication, merchantId and partyId. The same names therefore exist at two levels, and
     * setting a value at one level never updates the other.
     */
    public List<CompanyListBean> companyList;
    public String companyName;
    public String companyStatus;
    public String coreUserId;
    public String departmentId;
    public String edescription;
    public String edescriptionId;
    public String email;
    public String emplPostId;
    public String finPassword;
    public String firstLoginRouter;
    public String firstName;
    public String frontImage;
    public String gender;
    public String groupName;
    public String idNumber;
    public String imeiCode;
    /**
     * This field, isFirstLogin, isMustAuthentication and needAuth are Strings rather than
     * booleans. Their getters therefore have the getIsX form, not the isX form, and a reader must
     * compare text and allow for null.
     */
    public String isAuthentication;
    public String isFirstLogin;
    public String isMustAuthentication;
    /**
     * The coordinates are kept as text. Passing them to Double.parseDouble throws
     * NullPointerException when the field is null and NumberFormatException for non-numeric text,
     * so convert them with both cases in mind.
     */
    public String locationX;
    public String locationY;
    public String merchantId;
    public String mobilePhone;
    public String needAuth;
    public String partyId;
    public String partyRoleId;
    public String partyTypeId;
    public List<PermissionListBean> permissionList;
    public String personalCustomerId;
    /**
     * This field and roleTypeId are both lists of Strings. Each setter keeps the list object it
     * receives, so later changes the caller makes to that list show up through the getter.
     */
    public List<String> responsibilityList;
    public List<String> roleTypeId;
    /**
     * The element type is the nested SkillTypeListBean of RoleSkillModel, not a type declared in
     * this file. A change to that class therefore changes what this list holds.
     */
    public List<RoleSkillModel.SkillTypeListBean> skillList;
    public String storeId;
    public String token;
    public String tradePassword;
    public String userLoginId;
    public String userPhoto;

    /**
     * Each getter returns the field exactly as stored. A list comes back as the same object, not a
     * copy, so modifying a returned list also modifies this record.
     */
    public String getAccountType() {
        return accountType;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAppVersionId() {
        return appVersionId;
    }

    public List<AttachmentListBean> getAttachmentList() {
        return attachmentList;
    }

    public String getBackImage() {
        return backImage;
    }

    public String getBosentAcctDate() {
        return bosentAcctDate;
    }

    public String getBosentBackSeqNum() {
        return bosentBackSeqNum;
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

    public String getBosentLegalPerson() {
        return bosentLegalPerson;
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

    public String getBosentRetStatus() {
        return bosentRetStatus;
    }

    public String getBosentTotalNum() {
        return bosentTotalNum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public List<CompanyListBean> getCompanyList() {
        return companyList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public String getCoreUserId() {
        return coreUserId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getEdescription() {
        return edescription;
    }

    public String getEdescriptionId() {
        return edescriptionId;
    }

    public String getEmail() {
        return email;
    }

    public String getEmplPostId() {
        return emplPostId;
    }

    public String getFinPassword() {
        return finPassword;
    }

    public String getFirstLoginRouter() {
        return firstLoginRouter;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getGender() {
        return gender;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getIsMustAuthentication() {
        return isMustAuthentication;
    }

    public String getLocationX() {
        return locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNeedAuth() {
        return needAuth;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public String getPartyTypeId() {
        return partyTypeId;
    }

    public List<PermissionListBean> getPermissionList() {
        return permissionList;
    }

    public String getPersonalCustomerId() {
        return personalCustomerId;
    }

    public List<String> getResponsibilityList() {
        return responsibilityList;
    }

    public List<String> getRoleTypeId() {
        return roleTypeId;
    }

    public List<RoleSkillModel.SkillTypeListBean> getSkillList() {
        return skillList;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getToken() {
        return token;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public String getUserLoginId() {
        return userLoginId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    /**
     * Each setter stores its argument as given, null included, with no checks. Because the fields
     * are public, a direct assignment skips the setter and has the same effect.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAppVersionId(String appVersionId) {
        this.appVersionId = appVersionId;
    }

    /**
     * Keeps the caller's list reference. A later add or clear on that list changes what
     * getAttachmentList returns.
     */
    public void setAttachmentList(List<AttachmentListBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setBosentAcctDate(String bosentAcctDate) {
        this.bosentAcctDate = bosentAcctDate;
    }

    public void setBosentBackSeqNum(String bosentBackSeqNum) {
        this.bosentBackSeqNum = bosentBackSeqNum;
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

    public void setBosentLegalPerson(String bosentLegalPerson) {
        this.bosentLegalPerson = bosentLegalPerson;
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

    public void setBosentRetStatus(String bosentRetStatus) {
        this.bosentRetStatus = bosentRetStatus;
    }

    public void setBosentTotalNum(String bosentTotalNum) {
        this.bosentTotalNum = bosentTotalNum;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    /**
     * Replaces the whole company list reference. Entries cannot be added one at a time through
     * this class, so callers build the list first and then pass it in.
     */
    public void setCompanyList(List<CompanyListBean> companyList) {
        this.companyList = companyList;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public void setCoreUserId(String coreUserId) {
        this.coreUserId = coreUserId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setEdescription(String edescription) {
        this.edescription = edescription;
    }

    public void setEdescriptionId(String edescriptionId) {
        this.edescriptionId = edescriptionId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmplPostId(String emplPostId) {
        this.emplPostId = emplPostId;
    }

    public void setFinPassword(String finPassword) {
        this.finPassword = finPassword;
    }

    public void setFirstLoginRouter(String firstLoginRouter) {
        this.firstLoginRouter = firstLoginRouter;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setIsMustAuthentication(String isMustAuthentication) {
        this.isMustAuthentication = isMustAuthentication;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNeedAuth(String needAuth) {
        this.needAuth = needAuth;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public void setPartyTypeId(String partyTypeId) {
        this.partyTypeId = partyTypeId;
    }

    /**
     * Stores the permission list as one reference, just as the other list setters do. A null
     * argument clears the field rather than emptying a list.
     */
    public void setPermissionList(List<PermissionListBean> permissionList) {
        this.permissionList = permissionList;
    }

    public void setPersonalCustomerId(String personalCustomerId) {
        this.personalCustomerId = personalCustomerId;
    }

    public void setResponsibilityList(List<String> responsibilityList) {
        this.responsibilityList = responsibilityList;
    }

    public void setRoleTypeId(List<String> roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public void setSkillList(List<RoleSkillModel.SkillTypeListBean> skillList) {
        this.skillList = skillList;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * The class is static, so it can be created without an enclosing UserInfoResponse instance.
     * Each object pairs one functionId with one sequenceId.
     */
    public static class PermissionListBean {

        public String functionId;
        /**
         * The value is kept as text. If entries are ordered by it, String comparison puts "10"
         * before "9" unless the values are parsed to numbers first.
         */
        public String sequenceId;

        public String getFunctionId() {
            return functionId;
        }

        public String getSequenceId() {
            return sequenceId;
        }

        public void setFunctionId(String functionId) {
            this.functionId = functionId;
        }

        public void setSequenceId(String sequenceId) {
            this.sequenceId = sequenceId;
        }
    }

    /**
     * Describes one entry of companyList, and its fields are independent of the same-named fields
     * on the outer record.
     */
    public static class CompanyListBean {
        public String bosentLegalPerson;
        public String businessType;
        public String enterpriseCustomerId;
        public String enterpriseName;
        public String enterpriseType;
        /**
         * fromDate is the only non-String scalar in the file: a boxed Long that may be null.
         * Assigning it to a primitive long unboxes it and throws NullPointerException when it is
         * null.
         */
        public Long fromDate;
        public String groupName;
        public String idNumber;
        public String isAuthentication;
        public String legalPersonIdNumber;
        public String legalPersonName;
        public String merchantId;
        public String partyId;
        /**
         * partyIdFrom and partyIdTo are stored alongside partyId, but the class does not check or
         * relate the three values.
         */
        public String partyIdFrom;
        public String partyIdTo;

        public String getBosentLegalPerson() {
            return bosentLegalPerson;
        }

        public String getBusinessType() {
            return businessType;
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

        /**
         * Returns the boxed Long, so callers must check it for null before any arithmetic.
         */
        public Long getFromDate() {
            return fromDate;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public String getLegalPersonIdNumber() {
            return legalPersonIdNumber;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPartyId() {
            return partyId;
        }

        public String getPartyIdFrom() {
            return partyIdFrom;
        }

        public String getPartyIdTo() {
            return partyIdTo;
        }

        public void setBosentLegalPerson(String bosentLegalPerson) {
            this.bosentLegalPerson = bosentLegalPerson;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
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

        /**
         * Accepts null, which leaves the entry without a value; no range or sign check is made.
         */
        public void setFromDate(Long fromDate) {
            this.fromDate = fromDate;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

        public void setLegalPersonIdNumber(String legalPersonIdNumber) {
            this.legalPersonIdNumber = legalPersonIdNumber;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public void setPartyIdFrom(String partyIdFrom) {
            this.partyIdFrom = partyIdFrom;
        }

        public void setPartyIdTo(String partyIdTo) {
            this.partyIdTo = partyIdTo;
        }
    }

    /**
     * Describes one entry of attachmentList. Like the other nested holders, it is static and has
     * plain accessors only.
     */
    public static class AttachmentListBean {
        /**
         * Unlike CompanyListBean.fromDate, this date-like value is a String. The two need
         * different handling when they are compared or converted.
         */
        public String attachmentDate;
        public String attachmentId;
        public String attachmentLocation;
        public String detailId;
        /**
         * relationId and relationType are stored separately, and nothing here checks that they are
         * set together.
         */
        public String relationId;
        public String relationType;
        public String uploadPartyId;

        public String getAttachmentDate() {
            return attachmentDate;
        }

        public String getAttachmentId() {
            return attachmentId;
        }

        public String getAttachmentLocation() {
            return attachmentLocation;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getRelationId() {
            return relationId;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getUploadPartyId() {
            return uploadPartyId;
        }

        /**
         * Setters here, as elsewhere in the file, assign their argument unchanged, null included.
         */
        public void setAttachmentDate(String attachmentDate) {
            this.attachmentDate = attachmentDate;
        }

        public void setAttachmentId(String attachmentId) {
            this.attachmentId = attachmentId;
        }

        public void setAttachmentLocation(String attachmentLocation) {
            this.attachmentLocation = attachmentLocation;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public void setRelationType(String relationType) {
            this.relationType = relationType;
        }

        public void setUploadPartyId(String uploadPartyId) {
            this.uploadPartyId = uploadPartyId;
        }
    }
}
