/*
 * Carries a location-change request: a place name and its two coordinates, all held as strings,
 * plus userLogId, on top of whatever UserRequest contributes. Every field is public, so callers
 * can set values directly or through the setters. locationX and locationY are kept as text, so
 * nothing here parses them or checks their range.
 */
package com.telvimex.iih.data.api.model;

/**
 * @模块：定位服务
 **/
public class ChangeLocationModel extends UserRequest{
    /**
     * 位置名称
     */
    public String addressName;
    /**
     * 位置坐标x
     */
    public String locationX;
    /**
     * 位置坐标y
     */
    public String locationY;

    public String userLogId;

    public String getAddressName() {
        return addressName;
    }

    public String getLocationX() {
        return locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public String getUserLogId() {
        return userLogId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public void setUserLogId(String userLogId) {
        this.userLogId = userLogId;
    }
}
