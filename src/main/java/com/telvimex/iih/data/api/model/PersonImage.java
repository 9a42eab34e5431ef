/*
 * Pairs an image URL with a party id. Unlike most request classes in this package, it does not
 * extend UserRequest, so it carries only these two fields.
 */
package com.telvimex.iih.data.api.model;

/**
 * 个人头像
 *
 */

public class PersonImage {
    public String imageUrl;
    public String partyId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }
}
