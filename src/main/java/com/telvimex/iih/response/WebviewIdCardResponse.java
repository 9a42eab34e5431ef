/*
 * Holds three strings, a name, a number and a url, in public fields that keep their underscore
 * names, with matching get and set methods that store and return the values unchanged.
 */
package com.telvimex.iih.response;

public class WebviewIdCardResponse {
    public String idcard_name;
    public String idcard_number;
    public String idcard_url;

    public String getIdcard_name() {
        return idcard_name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public String getIdcard_url() {
        return idcard_url;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public void setIdcard_url(String idcard_url) {
        this.idcard_url = idcard_url;
    }
}
