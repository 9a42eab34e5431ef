/*
 * Notification that an invitee answered: room, invitee uid, reply code (0 accept, 1 offline, 2
 * refuse), the invitee's audio and video capability flags and the invite task id. The two flags
 * default to false.
 */
package com.alipay.mobile.artvc.params;

public class ReplyOfInviteNotifyInfo {
    /**
     * 被邀请者同意接听
     */
    public static final int REPLY_ACCEPT = 0;
    /**
     * 被邀请者不在线
     */
    public static final int REPLY_OFFLINE = 1;
    /**
     * 被邀请者拒绝接听
     */
    public static final int REPLY_REFUSE = 2;

    /**
     * 视频链接房间号
     */
    public String roomId;

    /**
     * 被邀请者uid
     */
    public String invitee;

    /**
     * 邀请响应结果
     * 0.同意邀请
     * 1.不在线
     * 2.拒绝邀请
     */
    public int reply;

    /**
     * 是否允许音频建流（即，invitee是否打开音频能力）
     */
    public boolean audioEnable;

    /**
     * 是否允许视频建流（即，invitee是否打开视频能力）
     */
    public boolean videoEnable;

    /**
     * 邀请任务id
     */
    public String inviteTaskId;

    @Override
    public String toString() {
        // Prints only roomId, invitee and reply; the audio and video flags and inviteTaskId do not
        // appear.
        return "ReplyOfInviteNotifyInfo{" +
                "roomId='" + roomId + '\'' +
                ", invitee='" + invitee + '\'' +
                ", reply=" + reply +
                '}';
    }
}
