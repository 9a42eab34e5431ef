/*
 * Request carrying a phone number, the dentifyingCode value and a password, all as plain strings.
 * The explicit no-arg constructor adds nothing beyond Java's defaults, so all three fields start
 * null.
 */
package com.telvimex.iih.data.api.model;

public class Password extends UserRequest{

    public String phoneNumber;
    public String dentifyingCode;
    public String password;

    public Password() {
    }

    public String getDentifyingCode() {
        return dentifyingCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setDentifyingCode(String dentifyingCode) {
        this.dentifyingCode = dentifyingCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
