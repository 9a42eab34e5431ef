/*
 * Holds a numeric ret code together with a typed list in errDesc.
 */
package com.telvimex.iih.data.api;

import java.util.List;

public class ApiArrayResponse<T> {
    public int ret;
    public List<T> errDesc;

    public List<T> getErrDesc() {
        return errDesc;
    }
}
