/*
 * Request for ID-card text recognition: idCardSide tells which side the image shows, and imageFile
 * carries the image as a string. Each @JSONField name equals its field name, which fixes the JSON
 * key.
 */
package com.telvimex.iih.data.api.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 身份证识别请求
 */

public class OcrIdCard extends UserRequest {

    @JSONField(name = "idCardSide")
    public String idCardSide;
    @JSONField(name = "imageFile")
    public String imageFile;


    public String getIdCardSide() {
        return idCardSide;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }
}
