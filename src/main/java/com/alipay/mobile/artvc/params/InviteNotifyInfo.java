/*
 * Invitation notice carrying room id, rtoken, inviter uid and extra info, without InviteInfo's
 * invite id or media flags.
 */
package com.alipay.mobile.artvc.params;

public class InviteNotifyInfo{
    public String roomId;
    public String rtoken;
    public String inviterUid;
    public String extraInfo;

    @Override
    public String toString() {
        return "InviteNotifyInfo{" +
                ", roomId='" + roomId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                ", inviterUid='" + inviterUid + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
