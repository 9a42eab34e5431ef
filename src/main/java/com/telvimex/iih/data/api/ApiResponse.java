/*
 * Serializable result holding only an error description, which toString prints on its own
 * tab-indented line.
 */
package com.telvimex.iih.data.api;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    public String errDesc;

    @Override
    public String toString() {
        return "ApiResponse{" +
                "\n\terrDesc=" + errDesc +
                "\n" +
                '}';
    }
}
