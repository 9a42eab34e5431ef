/*
 * Request whose appChannel reads "android_merchants": the subclass field initializer runs after
 * UserRequest's constructor and overwrites the "android" stored through the overridden setter.
 */
package com.telvimex.iih.data.api.model;

public class Version extends UserRequest {
    public String appChannel = "android_merchants";

    @Override
    public String getAppChannel() {
        return appChannel;
    }

    @Override
    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }
}
