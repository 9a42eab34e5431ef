/*
 * Holds a result code and message; toString prints both, with msg in quotes, for logging.
 */
package com.alipay.mobile.artvc.params;

public class BaseResponseInfo {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "BaseResponseInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
