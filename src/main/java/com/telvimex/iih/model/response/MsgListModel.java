/*
 * Holds an untyped messageList and seven Object fields on top of BaseModel, with accessors bound
 * to one field from each upper- and lower-case pair.
 */
package com.telvimex.iih.model.response;

import java.util.List;

public class MsgListModel extends BaseModel {

    /**
     * Channel : null
     * LegalRepCode : null
     * LocalLang : null
     * TranCode : null
     * channel : null
     * legalRepCode : null
     * localLang : null
     * messageList : []
     */

    public Object Channel;
    public Object LegalRepCode;
    public Object LocalLang;
    public Object TranCode;
    public Object channel;
    public Object legalRepCode;
    public Object localLang;
    /**
     * Wildcard list, so its elements read back as Object.
     */
    public List<?> messageList;

    public Object getChannel() {
        return Channel;
    }

    /**
     * Reads lowercase legalRepCode, while getChannel and getLocalLang read the capitalised fields;
     * channel, localLang and LegalRepCode have no accessor and are reached only as public fields.
     */
    public Object getLegalRepCode() {
        return legalRepCode;
    }

    public Object getLocalLang() {
        return LocalLang;
    }

    public List<?> getMessageList() {
        return messageList;
    }

    public Object getTranCode() {
        return TranCode;
    }

    public void setChannel(Object Channel) {
        this.Channel = Channel;
    }

    public void setLegalRepCode(Object legalRepCode) {
        this.legalRepCode = legalRepCode;
    }

    public void setLocalLang(Object LocalLang) {
        this.LocalLang = LocalLang;
    }

    public void setMessageList(List<?> messageList) {
        this.messageList = messageList;
    }

    public void setTranCode(Object TranCode) {
        this.TranCode = TranCode;
    }


}
