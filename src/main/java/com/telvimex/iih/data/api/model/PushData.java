/*
 * Push message request made of a source, the message text, and businessContent as a
 * string-to-string map of extra key-value data.
 */
package com.telvimex.iih.data.api.model;

import java.util.Map;

public class PushData extends UserRequest {

    public String source;
    public String messageContent;
    /**
     * setBusinessContent stores the caller's map itself and the field is null until set. A caller
     * that keeps changing that map afterwards changes what this object holds.
     */
    public Map<String,String> businessContent;

    public String getSource() {
        return source;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public Map<String, String> getBusinessContent() {
        return businessContent;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setBusinessContent(Map<String, String> businessContent) {
        this.businessContent = businessContent;
    }


}
