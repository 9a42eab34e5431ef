/*
 * Invitation data: room id, rtoken, inviter uid, extra info string and invite id, plus audio and
 * video flags.
 */
package com.alipay.mobile.artvc.params;

public class InviteInfo {
    public String roomId;
    public String rtoken;
    public String inviterUid;
    public String extraInfo;
    public String inviteId;

    /**
     * Both default to true, so a new invitation enables audio and video unless a caller clears
     * them.
     */
    public boolean enableAudio = true;
    public boolean enableVideo = true;

    @Override
    public String toString() {
        return "InviteInfo{" +
                "roomId='" + roomId + '\'' +
                ", rtoken='" + rtoken + '\'' +
                ", inviterUid='" + inviterUid + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", inviteId='" + inviteId + '\'' +
                ", enableAudio=" + enableAudio +
                ", enableVideo=" + enableVideo +
                '}';
    }
}
