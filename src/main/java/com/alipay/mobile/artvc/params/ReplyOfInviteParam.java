/*
 * Parameters for answering an invitation: business name and sub-scene, own uid, room, inviter uid,
 * a reply code, the invite task id, audio and video flags, app and workspace ids, a timeout and
 * free-form extension data held as a fastjson JSON object. Reply codes are 0 accept, 1 offline, 2
 * refuse and 4 timeout, so 3 has no constant here. Audio and video default to true, the timeout to
 * 60, and appid, workspaceId and bizExtendInfo to null.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSON;

public class ReplyOfInviteParam {
    /**
     * 同意
     */
    public static final int REPLY_ACCEPT = 0;
    /**
     * 不在线
     */
    public static final int REPLY_OFFLINE = 1;
    /**
     * 拒绝邀请
     */
    public static final int REPLY_REFUSE = 2;
    /**
     * 超时未应答
     */
    public static final int REPLY_TIMEOUT = 4;


    /**
     * 业务场景
     */
    public String bizName;
    /**
     * 场景id
     */
    public String subBiz;
    /**
     * 用户id
     */
    public String uid;
    /**
     * 视频通话房间号
     */
    public String roomId;
    /**
     * 邀请方的uid
     */
    public String inviterUid;
    /**
     * 邀请响应结果
     */
    public int reply;

    /**
     * 邀请任务id
     */
    public String inviteTaskId;

    /**
     * 控制流开启音频能力
     */
    public boolean enableAudio = true;

    /**
     * 控制流开启视频能力
     */
    public boolean enableVideo = true;

    /**
     * 应用 id
     */
    public String appid = null;

    /**
     * 工作空间 id
     */
    public String workspaceId = null;

    /**
     * 异步 api 的超时
     */
    public int timeout = 60;

    /**
     * 呼叫拓展能力透传，json结构。
     */
    public JSON bizExtendInfo = null;

    @Override
    public String toString() {
        // Leaves out appid and workspaceId; bizExtendInfo is printed with its own toString, which
        // for a fastjson JSON value is its JSON text, or null when unset.
        return "ReplyOfInviteParam{" +
                "bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", uid='" + uid + '\'' +
                ", roomId='" + roomId + '\'' +
                ", inviterUid='" + inviterUid + '\'' +
                ", reply=" + reply +
                ", inviteTaskId='" + inviteTaskId + '\'' +
                ", enableAudio=" + enableAudio +
                ", enableVideo=" + enableVideo +
                ", timeout=" + timeout +
                ", bizExtendInfo=" + bizExtendInfo +
                '}';
    }
}
