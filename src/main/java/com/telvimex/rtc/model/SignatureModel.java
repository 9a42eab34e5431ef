package com.telvimex.rtc.model;

import com.telvimex.iih.model.response.BaseModel;

/**
 * Reply with the video-call signature, in data.
 */
public class SignatureModel extends BaseModel<SignatureModel.DataBean> {


    public static class DataBean {
        public String signature;

        public String getSignature() {
            return signature;
        }
    }
}
