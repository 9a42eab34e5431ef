/*
 * Builds a chat push notification request. source and messageContent describe the message.
 * businessContent is a typed BusinessBean with the delivery details: target token, phone number,
 * party id, display type, plus type and data. Where PushData in this package keeps its business
 * content as a loose string map, this class fixes those keys as bean fields.
 */
package com.telvimex.iih.data.api.model;

/**
 * @模块：聊天推送通知的实体
 **/
public class SendPushModel extends UserRequest {

    public String source;
    public String messageContent;
    /**
     * Null until set. Callers build a BusinessBean separately and attach it here.
     */
    public BusinessBean businessContent;
    public String getSource() {
        return source;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public BusinessBean getBusinessContent() {
        return businessContent;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setBusinessContent(BusinessBean businessContent) {
        this.businessContent = businessContent;
    }

    /**
     * Plain holder for delivery fields. Every value, including contentAvailable, is a String
     * rather than a boolean or enum, so nothing here checks a value.
     */
    public static class BusinessBean {
        /**
         * 消息显示的类型（透传、显示到通知栏）
         */
        public static final String DISPLAY_NOTIFY = "notification";//显示到通知栏
        /**
         * setDisplayType stores any string, and nothing checks it against DISPLAY_NOTIFY or
         * DISPLAY_MSG. Passing one of these two constants is the only way the value is known to
         * match a display mode defined here.
         */
        public static final String DISPLAY_MSG = "message"; //透传
        /**
         * deviceTokenByUm : 推送的 Token
         * phoneNumber : 手机号
         * contentAvailable : 是否推送给所有人
         * partyId : 推送人的partyId
         * displayType : 消息显示的类型（透传、显示到通知栏）
         */
        public String type;
        public String deviceTokenByUm;
        public String phoneNumber;
        public String contentAvailable;
        /**
         * data is a single string, so any structured payload must be turned into text by the
         * caller before it is set.
         */
        public String data;
        public String partyId;
        public String displayType;
        public String getType() {
            return type;
        }

        public String getDeviceTokenByUm() {
            return deviceTokenByUm;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getContentAvailable() {
            return contentAvailable;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDeviceTokenByUm(String deviceTokenByUm) {
            this.deviceTokenByUm = deviceTokenByUm;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setContentAvailable(String contentAvailable) {
            this.contentAvailable = contentAvailable;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getPartyId() {
            return partyId;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }
    }
}
