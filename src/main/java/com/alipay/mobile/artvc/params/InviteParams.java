package com.alipay.mobile.artvc.params;

/**
 * What the caller gives to invite someone into the current room.
 */
public class InviteParams {
    public String inviteeUid;
    public String extraInfo;
    public int channelType;
    public boolean audioEnable = true;
    public boolean videoEnable = true;
    /** Seconds to wait for the invitee's reply. */
    public int timeout = 60;

    @Override
    public String toString() {
        return "InviteParams" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
