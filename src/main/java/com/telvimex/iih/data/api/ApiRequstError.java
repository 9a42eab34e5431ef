/*
 * Carries a server error as a string code and a message. Both are set by the constructor at
 * creation, can be read through the public fields or the getters, and can be changed through the
 * setters.
 */
package com.telvimex.iih.data.api;

public class ApiRequstError {

    public String ret;              // 错误码
    public String errDesc;         // 错误消息

    public ApiRequstError(String ret, String errDesc) {
        this.ret = ret;
        this.errDesc = errDesc;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public String getRet() {
        return ret;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
