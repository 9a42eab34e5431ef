package com.telvimex.iih.data.api.model;

/**
 * Body of a face and identity check; imageFile is base64.
 */
public class PersonVerify extends UserRequest {
    public String userName;
    public String idCard;
    public String imageFile;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }
}
