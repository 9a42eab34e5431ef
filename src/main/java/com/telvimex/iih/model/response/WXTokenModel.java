/*
 * Adds one string flag, isBind, to BaseModel, with a plain getter and setter.
 */
package com.telvimex.iih.model.response;

public class WXTokenModel extends BaseModel {

    /**
     * isBind : 1
     */

    public String isBind; //1 ,0 ,9
    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

}
