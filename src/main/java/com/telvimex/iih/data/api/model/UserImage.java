/*
 * Request to update a party's image URL. The overridden partyId accessors bind to the field
 * declared here, so calls through a UserRequest reference use it.
 */
package com.telvimex.iih.data.api.model;

public class UserImage extends UserRequest {
    public String partyId;
    public String imageUrl;

    @Override
    public String getPartyId() {
        return partyId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
