/*
 * Holds one set of call statistics as public fields for fastjson: result code, local and remote
 * addresses, TURN and STUN server lists, a peer-to-peer flag, audio and video packet and byte
 * counts in each direction, call duration, minimum and maximum RTT, codec implementation name and
 * a stream id. Callers fill the fields directly. Each JSONField name fixes the serialized key, so
 * renaming a Java field leaves the JSON output unchanged. toString gives a log line of every
 * field.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OwnStatisticsData {
    @JSONField(name = "result")
    public int result;
    @JSONField(name = "localIp")
    public String localIp;
    @JSONField(name = "remoteIp")
    public String remoteIp;
    @JSONField(name = "turnServers")
    public List<String> turnServers;
    @JSONField(name = "stunServers")
    public List<String> stunServers;
    @JSONField(name = "isP2P")
    public boolean isP2P;
    /**
     * The key keeps the spelling Packgs as written, and editing the name attribute changes the
     * emitted key.
     */
    @JSONField(name = "sentAudioPackgs")
    public long sentAudioPackgs;
    @JSONField(name = "sentVideoPackgs")
    public long sentVideoPackgs;
    @JSONField(name = "sentAudioBytes")
    public long sentAudioBytes;
    @JSONField(name = "sentVideoBytes")
    public long sentVideoBytes;
    @JSONField(name = "recvAudioPackgs")
    public long recvAudioPackgs;
    @JSONField(name = "recvVideoPackgs")
    public long recvVideoPackgs;
    @JSONField(name = "recvAudioBytes")
    public long recvAudioBytes;
    @JSONField(name = "recvVideoBytes")
    public long recvVideoBytes;
    @JSONField(name = "callDuration")
    public long callDuration;
    @JSONField(name = "sentMinRtt")
    public int sentMinRtt;
    @JSONField(name = "sentMaxRtt")
    public int sentMaxRtt;
    /**
     * Starts as an empty string rather than null, so under fastjson's default settings the key
     * still appears in the output when no codec name is set.
     */
    @JSONField(name = "codecImplementationName")
    public String codecImplementationName = "";
    @JSONField(name = "streamId")
    public String streamId = "default";

    /**
     * Wraps the addresses and isP2P in single quotes, while the other values are printed bare.
     */
    @Override
    public String toString() {
        return "OwnStatisticsData{" +
                "result=" + result +
                ", localIp='" + localIp + '\'' +
                ", remoteIp='" + remoteIp + '\'' +
                ", turnServers=" + turnServers +
                ", stunServers=" + stunServers +
                ", isP2P='" + isP2P + '\'' +
                ", sentAudioPackgs=" + sentAudioPackgs +
                ", sentVideoPackgs=" + sentVideoPackgs +
                ", sentAudioBytes=" + sentAudioBytes +
                ", sentVideoBytes=" + sentVideoBytes +
                ", recvAudioPackgs=" + recvAudioPackgs +
                ", recvVideoPackgs=" + recvVideoPackgs +
                ", recvAudioBytes=" + recvAudioBytes +
                ", recvVideoBytes=" + recvVideoBytes +
                ", callDuration=" + callDuration +
                ", sentMinRtt=" + sentMinRtt +
                ", sentMaxRtt=" + sentMaxRtt +
                ", codecImplementationName=" + codecImplementationName +
                ", streamId=" + streamId +
                '}';
    }
}
