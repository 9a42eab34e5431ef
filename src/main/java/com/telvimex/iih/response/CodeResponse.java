package com.telvimex.iih.response;

import com.telvimex.iih.model.response.BaseModel;

/**
 * Reply with the code to read aloud in the recording check; status beside it.
 */
public class CodeResponse extends BaseModel<CodeResponse.DataBean> {


    public static class DataBean {
        public String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
