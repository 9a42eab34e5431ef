/*
 * Holds a reply with several free-text fields, order times kept in one string, a response message,
 * a serve site and a nested return code. It does not extend BaseModel, so status comes only from
 * responseMessage and the nested ReturnCodeBean. Fields are public with matching plain accessors;
 * nothing is parsed, checked or defaulted, so unset values read null.
 */
package com.telvimex.iih.model.response;

public class OrderTimeResponse {


    /**
     * allergic :
     * emergencyContact :
     * genetic :
     * other :
     * past :
     * responseMessage : success
     * returnCode : {"code":"S","domain":null,"externalCode":null,"externalMessage":null,"externalSystem":null,"message":"普发成功！","parameterList":null,"type":"SUCCESS"}
     */

    public String allergic;
    public String emergencyContact;
    public String genetic;
    /**
     * A single String, not a collection, so more than one time has to arrive packed in one text
     * value that callers split themselves.
     */
    public String listOrderTime;
    public String other;
    public String past;
    public String responseMessage;
    /**
     * Null until set, so reading code or type from it needs a null check first.
     */
    public ReturnCodeBean returnCode;
    /**
     * Not in the sample block above, so it stays null when absent.
     */
    public String serveSite;

    public String getAllergic() {
        return allergic;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getGenetic() {
        return genetic;
    }

    public String getListOrderTime() {
        return listOrderTime;
    }

    public String getOther() {
        return other;
    }

    public String getPast() {
        return past;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ReturnCodeBean getReturnCode() {
        return returnCode;
    }

    public String getServeSite() {
        return serveSite;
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

    public void setListOrderTime(String listOrderTime) {
        this.listOrderTime = listOrderTime;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPast(String past) {
        this.past = past;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setReturnCode(ReturnCodeBean returnCode) {
        this.returnCode = returnCode;
    }

    public void setServeSite(String serveSite) {
        this.serveSite = serveSite;
    }

    /**
     * Status detail: code and type are strings, S and SUCCESS in the sample, and every field the
     * sample shows as null is typed Object, so any value stored there needs a cast when read.
     */
    public static class ReturnCodeBean {
        /**
         * code : S
         * domain : null
         * externalCode : null
         * externalMessage : null
         * externalSystem : null
         * message : 普发成功！
         * parameterList : null
         * type : SUCCESS
         */

        public String code;
        public Object domain;
        public Object externalCode;
        public Object externalMessage;
        public Object externalSystem;
        public String message;
        /**
         * Typed Object, not List, so a list stored here reads back as Object and must be cast.
         */
        public Object parameterList;
        public String type;

        public String getCode() {
            return code;
        }

        public Object getDomain() {
            return domain;
        }

        public Object getExternalCode() {
            return externalCode;
        }

        public Object getExternalMessage() {
            return externalMessage;
        }

        public Object getExternalSystem() {
            return externalSystem;
        }

        public String getMessage() {
            return message;
        }

        public Object getParameterList() {
            return parameterList;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDomain(Object domain) {
            this.domain = domain;
        }

        public void setExternalCode(Object externalCode) {
            this.externalCode = externalCode;
        }

        public void setExternalMessage(Object externalMessage) {
            this.externalMessage = externalMessage;
        }

        public void setExternalSystem(Object externalSystem) {
            this.externalSystem = externalSystem;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setParameterList(Object parameterList) {
            this.parameterList = parameterList;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
