/*
 * Describes one reply to an invitation: invite id, room, invitee uid, an integer reply code, and
 * whether audio and video are enabled, both true unless changed.
 */
package com.alipay.mobile.artvc.params;

public class ReplyOfInviteInfo {
    /**
     * 邀请 id
     */
    public String inviteId;

    /**
     * 视频通话房间号
     */
    public String roomId;

    /**
     * 被邀请者uid
     */
    public String inviteeUid;

    /**
     * 邀请响应结果
     */
    public int reply;

    /**
     * 控制流开启音频能力
     */
    public boolean enableAudio = true;

    /**
     * 控制流开启视频能力
     */
    public boolean enableVideo = true;

    @Override
    public String toString() {
        // Prints roomId first and inviteId fourth, so the output order differs from the field
        // order.
        return "ReplyOfInviteInfo{" +
                "roomId='" + roomId + '\'' +
                ", inviteeUid='" + inviteeUid + '\'' +
                ", reply=" + reply +
                ", inviteId='" + inviteId + '\'' +
                ", enableAudio=" + enableAudio +
                ", enableVideo=" + enableVideo +
                '}';
    }
}
