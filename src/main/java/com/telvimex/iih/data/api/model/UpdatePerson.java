/*
 * Submits identity data for a party: ID number, name, gender, nation, birth date and residence,
 * images of the card's two sides, an isAuthentication value and the push deviceToken. All values,
 * including the date and the flag, are plain strings, so their format is up to the caller.
 */
package com.telvimex.iih.data.api.model;

/**
 * 提交用户实名认证信息
 */

public class UpdatePerson extends UserRequest {

    /**
     * partyId is redeclared, and its accessors are overridden below. Reads and writes through a
     * UserRequest reference therefore land on this field.
     */
    public String partyId;
    public String idNumber;
    public String gender;
    public String residenceLocation;
    /**
     * frontImage and backImage are strings, not File objects, so each side's image travels as
     * text.
     */
    public String frontImage;
    public String firstName;
    public String backImage;
    public String nation;
    /**
     * birthDate is stored without parsing, so no date check happens here.
     */
    public String birthDate;
    /**
     * isAuthentication is a String, not a boolean. This class sets no default, so it is null until
     * a caller sets it.
     */
    public String isAuthentication;
    /**
     * 推送的Token
     */
    public String deviceToken;
    @Override
    public String getPartyId() {
        return partyId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getResidenceLocation() {
        return residenceLocation;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getBackImage() {
        return backImage;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    @Override
    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setResidenceLocation(String residenceLocation) {
        this.residenceLocation = residenceLocation;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
