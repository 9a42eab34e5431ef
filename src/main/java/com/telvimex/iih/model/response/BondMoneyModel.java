/*
 * Reply type built on the raw BaseModel, so its inherited data field is typed Object. It adds
 * three string fields and a nested return-code object, and it inherits the header, paging and
 * status fields. Every value stays exactly as it is set, and no method here checks or derives
 * anything.
 */
package com.telvimex.iih.model.response;

public class BondMoneyModel extends BaseModel {

    public String globalProductId;
    public String globalSwitch;
    public String responseMessage;
    /**
     * May be null if no return-code object was set, so dereference it only after a null check.
     */
    public ReturnCodeBean returnCode;

    public String getGlobalProductId() {
        return globalProductId;
    }

    public void setGlobalProductId(String globalProductId) {
        this.globalProductId = globalProductId;
    }

    public String getGlobalSwitch() {
        return globalSwitch;
    }

    public void setGlobalSwitch(String globalSwitch) {
        this.globalSwitch = globalSwitch;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ReturnCodeBean getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(ReturnCodeBean returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * The class is static, so it can be built without an outer BondMoneyModel instance, as an
     * object filled by reflection or by a plain new call needs.
     */
    public static class ReturnCodeBean {

        /**
         * This code and message are separate from RetCode, RetMsg, status and desc inherited from
         * BaseModel; a reply can fill either set or both.
         */
        public String code;
        /**
         * The Object-typed fields keep whatever value is stored, whether a string, a map or null,
         * so callers must check the runtime type before casting.
         */
        public Object externalCode;
        public Object externalMessage;
        public Object externalSystem;
        public String message;
        public Object parameterList;
        public String type;
        public Object domain;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getExternalCode() {
            return externalCode;
        }

        public void setExternalCode(Object externalCode) {
            this.externalCode = externalCode;
        }

        public Object getExternalMessage() {
            return externalMessage;
        }

        public void setExternalMessage(Object externalMessage) {
            this.externalMessage = externalMessage;
        }

        public Object getExternalSystem() {
            return externalSystem;
        }

        public void setExternalSystem(Object externalSystem) {
            this.externalSystem = externalSystem;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Object getParameterList() {
            return parameterList;
        }

        public void setParameterList(Object parameterList) {
            this.parameterList = parameterList;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getDomain() {
            return domain;
        }

        public void setDomain(Object domain) {
            this.domain = domain;
        }
    }
}
