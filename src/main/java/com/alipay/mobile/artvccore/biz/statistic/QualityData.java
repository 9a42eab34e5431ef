/*
 * Carries one quality sample for JSON output. It covers round-trip time, total, audio and video
 * bitrates in each direction, frame rates and resolutions, codec name and type, audio and video
 * loss, send bandwidth estimate, encoder input rate, average QP, CPU, audio delay and the stream
 * id. Every value is a String preset to "0" or "", so no field starts null. A sample that was
 * never filled still serializes with placeholder values.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import com.alibaba.fastjson.annotation.JSONField;

public class QualityData {

    @JSONField(name = "time")
    public String time = "0";
    @JSONField(name = "rtt")
    public String rtt = "0";
    @JSONField(name = "totalRecvBitrate")
    public String totalRecvBitrate = "0";
    @JSONField(name = "totalSendBitrate")
    public String totalSendBitrate = "0";
    @JSONField(name = "audioRecvBitrate")
    public String audioRecvBitrate = "0";
    @JSONField(name = "audioSendBitrate")
    public String audioSendBitrate = "0";
    @JSONField(name = "videoEncodeType")
    public String videoEncodeType = "0";
    @JSONField(name = "videoRecvFps")
    public String videoRecvFps = "0";
    /**
     * The resolution fields default to an empty string rather than "0", as does
     * codecImplementationName.
     */
    @JSONField(name = "videoRecvResolution")
    public String videoRecvResolution = "";
    @JSONField(name = "videoSendFps")
    public String videoSendFps = "0";
    @JSONField(name = "videoSendResolution")
    public String videoSendResolution = "";
    @JSONField(name = "codecImplementationName")
    public String codecImplementationName = "";

    @JSONField(name = "audioLossRate")
    public String audioLossRate = "0";
    @JSONField(name = "videoLossRate")
    public String videoLossRate = "0";
    @JSONField(name = "availableSendBwe")
    public String availableSendBwe = "0";
    /**
     * Unlike the boolean isP2P of OwnStatisticsData, this flag is text and defaults to "0".
     */
    @JSONField(name = "isP2P")
    public String isP2P = "0";

    @JSONField(name = "actualEncBitrate")
    public String actualEncBitrate = "0";
    @JSONField(name = "encodeInputFps")
    public String encodeInputFps = "0";
    /**
     * The field is named cpu, but the serialized key is upper-case CPU.
     */
    @JSONField(name = "CPU")
    public String cpu = "0";
    @JSONField(name = "videoSendBitrate")
    public String videoSendBitrate = "0";
    @JSONField(name = "videoRecvBitrate")
    public String videoRecvBitrate = "0";
    @JSONField(name = "avgQP")
    public String avgQP = "0";
    @JSONField(name = "audioCurrentDelayMs")
    public String audioCurrentDelayMs = "0";
    @JSONField(name = "streamId")
    public String streamId = "default";


    /**
     * Lists only a subset of the fields: actualEncBitrate through audioCurrentDelayMs appear in
     * the JSON but not in this log string.
     */
    @Override
    public String toString() {
        return "QualityData{" +
                "time=" + time +
                ", rtt=" + rtt +
                ", totalRecvBitrate=" + totalRecvBitrate +
                ", totalSendBitrate=" + totalSendBitrate +
                ", audioRecvBitrate=" + audioRecvBitrate +
                ", audioSendBitrate=" + audioSendBitrate +
                ", videoEncodeType=" + videoEncodeType +
                ", videoRecvFps=" + videoRecvFps +
                ", videoRecvResolution='" + videoRecvResolution + '\'' +
                ", videoSendFps=" + videoSendFps +
                ", videoSendResolution='" + videoSendResolution + '\'' +
                ", codecImplementationName='" + codecImplementationName + '\'' +
                ", audioLossRate=" + audioLossRate +
                ", videoLossRate=" + videoLossRate +
                ", availableSendBwe=" + availableSendBwe +
                ", isP2P=" + isP2P +
                ", streamId=" + streamId +
                '}';
    }
}
