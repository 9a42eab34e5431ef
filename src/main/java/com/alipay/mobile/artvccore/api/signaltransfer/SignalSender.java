package com.alipay.mobile.artvccore.api.signaltransfer;

/**
 * Base for the signalling transport. Each abstract method sends one kind of request built from its
 * info object. The receiver is kept here for subclasses to use.
 */
public abstract class SignalSender {

    /**
     * Stays null until set, either directly (the field is public) or through setSignalReceiver.
     */
    public SignalReceiver signalReceiver;

    /**
     * 发送消息
     *
     * @param messageSendInfo 消息发送的参数信息
     */
    public abstract void sendMessage(MessageSendInfo messageSendInfo);

    /**
     * 创建会话
     *
     * @param createSessionReqInfo 创建会话的参数信息
     */
    public abstract void createSession(CreateSessionReqInfo createSessionReqInfo);

    /**
     * 加入会话
     *
     * @param joinSessionReqInfo 加入会话的参数信息
     */
    public abstract void joinSession(JoinSessionReqInfo joinSessionReqInfo);

    /**
     * 发起合聊邀请
     *
     * @param inviteToJoinSessionReqInfo 合聊邀请的参数信息
     */
    public abstract void inviteToJoinSession(InviteToJoinSessionReqInfo inviteToJoinSessionReqInfo);

    /**
     * 回复合聊邀请
     *
     * @param replyInviteToJoinSessionInfo 回复合聊邀请的参数信息
     */
    public abstract void replyInviteToJoinSession(ReplyInviteToJoinSessionInfo replyInviteToJoinSessionInfo);

    /**
     * 退出会话
     *
     * @param exitSessionReqInfo 离开会话的参数信息
     */
    public abstract void exitSession(ExitSessionReqInfo exitSessionReqInfo);

    /**
     * 发送心跳
     *
     * @param heartbeatReqInfo 心跳的参数信息
     */
    public abstract void sendHeartbeat(HeartbeatReqInfo heartbeatReqInfo);

    /**
     * 上报录制视频
     *
     * @param recordMediaReqInfo 上报录制视频的参数信息
     */
    public abstract void reportRecordMedia(RecordMediaReqInfo recordMediaReqInfo);

    /**
     * 上报音视频QOS
     *
     * @param avCallQualityStatisticReportReqInfo 上报音视频QOS的参数信息
     */
    public abstract void reportAVCallQualityStatistic(AVCallQualityStatisticReportReqInfo avCallQualityStatisticReportReqInfo);

    /**
     * 上报音视频关键时间点统计
     *
     * @param avCallTimeCostStatisticReqInfo 上报音视频关键时间点的参数信息
     */
    public abstract void reportAVCallTimeCostStatistics(AVCallTimeCostStatisticReportReqInfo avCallTimeCostStatisticReqInfo);

    /**
     * 创建功能调用
     *
     * @param createFunctionCallReqInfo 创建功能调用的参数信息
     */
    public abstract void createFunctionCall(CreateFunctionCallReqInfo createFunctionCallReqInfo);

    /**
     * 回复功能调用
     *
     * @param replyFunctionCallReqInfo 回复功能调用的参数信息
     */
    public abstract void replyFunctionCall(ReplyFunctionCallReqInfo replyFunctionCallReqInfo);

    /**
     * 退出功能调用
     *
     * @param exitFunctionCallReqInfo 离开功能调用的参数信息
     */
    public abstract void exitFunctionCall(ExitFunctionCallReqInfo exitFunctionCallReqInfo);

    /**
     * 交换音视频连接信息
     *
     * @param avCallExchangeReqInfo 交换音视频连接信息的参数信息
     */
    public abstract void exchangeAVCallConnectionInfo(AVCallExchangeReqInfo avCallExchangeReqInfo);

    /**
     * Replaces any earlier receiver. Passing null clears it; nothing here checks for null.
     */
    public void setSignalReceiver(SignalReceiver signalReceiver) {
        this.signalReceiver = signalReceiver;
    }
}
