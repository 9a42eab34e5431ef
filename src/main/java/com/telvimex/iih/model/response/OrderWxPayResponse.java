/*
 * Gson fills the WeChat Pay fields into resultData; status and desc come from BaseModel. Every
 * field is a string, exactly as the server sends it.
 */
package com.telvimex.iih.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with the WeChat Pay request fields, in resultData.
 */
public class OrderWxPayResponse extends BaseModel {
    public ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public static class ResultDataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the JSON key package is mapped onto packageX.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
