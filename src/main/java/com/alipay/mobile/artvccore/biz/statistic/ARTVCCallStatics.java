/*
 * Collects per-call statistics and periodic quality samples, then produces the summary handed to
 * the SDK. Values written by addRealTimeStatsValToTable land in mRealTimeStats, and
 * copyToShareStats snapshots them into mShareStats. Each onQualitySample callback copies that
 * snapshot into mCopyStats and turns it into a QualityData. startReportTask registers this object
 * with QualityReportMgr once, and submit, also once, fills in exitTime, copies the result, route
 * and duration into mStaticsData and stops the report task. ICE candidate lines feed the first
 * local and remote reflexive addresses, and getCallExtraInfo serializes a subset of mStaticsData
 * as JSON.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.artvccore.api.report.StatisticsData;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class ARTVCCallStatics implements Statistic, IQualityReport {
    public static final String TAG = "ARTVCCallStatics";

    /**
     * An ICE candidate line must contain this substring before getCandidateReflexIp parses it.
     */
    public static final String CANDIDATE_REFLEX_IP_KEY = "srflx";
    /**
     * A route equal to this value is what isP2P counts as peer to peer.
     */
    public static final String ROUTE_P2P = "local";

    /**
     * Set by the first submit, so later calls return at once.
     */
    public boolean bSubmit = false;// 是否已提交统计数据

    // 输入参数
    public int result = 0;
    public CallEndType endType;
    public int preWidth = 0;
    public int preHeight = 0;
    public int encodeWidth = 0;
    public int encodeHeight = 0;
    public int maxFps = 15;
    public int minFps = 0;
    public int maxBitrate = 0;
    /**
     * Taken when the object is constructed.
     */
    public long startTime = System.currentTimeMillis();
    public long answerTime = 0;
    public long joinTime = 0;
    public long iceTime = 0;
    public long exitTime = 0;
    public int rcvWidth = 480;
    public int rcvHeight = 360;

    public String roomId = "";
    public String msg = "";
    public String business = "";
    public String route = "";
    public String brokerId = "";

    public long audioPacketsLost = 0;
    public long audioPacketsSent = 0;
    public long videoPacketsLost = 0;
    public long videoPacketsSent = 0;

    public StatisticsData mStaticsData = new StatisticsData();

    /**
     * Written by addRealTimeStatsValToTable; Hashtable synchronizes each put, and copyToShareStats
     * snapshots it under this object's lock.
     */
    public Hashtable<String, String> mRealTimeStats = new Hashtable<String, String>();
    // 上报时根据mShareStats拷贝出上报数据
    public Hashtable<String, String> mShareStats = new Hashtable<String, String>();
    /**
     * Reused buffer returned by copyFromShareStats; its contents are replaced on each copy.
     */
    public Hashtable<String, String> mCopyStats = new Hashtable<String, String>();

    public boolean isConnected = false;
    public long connectedTs = 0;
    /**
     * Null until startReportTask first runs, which is how that method starts reporting only once.
     */
    public Boolean hasStart;


    // srtp sdp key
    public String srtpCipher;
    public String srtpSendMaster;
    public String srtpSendSalt;
    public String srtpRecvSalt;
    public String srtpRecvMaster;

    // 质量数据上报
    public List<QualityData> qualityDatas = new ArrayList<>();
    // 编解码器实现库名称
    public String codecImplName = "";

    public ARTVCCallStatics() {
    }


    /**
     * Empty or null keys are ignored and a null value is stored as the empty string, since
     * Hashtable rejects null keys and values.
     */
    public void addRealTimeStatsValToTable(String key, String data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (mRealTimeStats != null) {
            try {
                mRealTimeStats.put(key, data == null ? "" : data);
            }
            catch (Exception e) {
                Log.E(TAG, e, "addRealTimeStatsValToTable exp");
            }
        }
    }

    /**
     * 拷贝实时统计数据
     */
    public synchronized Hashtable<String, String> copyFromShareStats() {
        // Both copy methods lock this object, so a snapshot never mixes a half-cleared mShareStats
        // with a new one. Callers get the shared mCopyStats instance, not a fresh table.
        mCopyStats.clear();
        mCopyStats.putAll(mShareStats);

        return mCopyStats;
    }
    /**
     * 将实时统计表拷贝进共享表
     */
    public synchronized void copyToShareStats() {
        mShareStats.clear();
        mShareStats.putAll(mRealTimeStats);
    }

    @Override
    public void submit() {
        // This guard makes submit take effect once; a second call leaves exitTime and mStaticsData
        // untouched.
        if (bSubmit) {
            return;
        }
        bSubmit = true;

        // Keeps an exitTime set earlier and otherwise stamps the current time, so getDuration has
        // an end point.
        exitTime = exitTime <= 0 ? System.currentTimeMillis() : exitTime;

        if (!TextUtils.isEmpty(route) && ROUTE_P2P.equals(route)) {
        }

        convertToStatisticsData();

        // Ends the periodic sampling that startReportTask began.
        QualityReportMgr.get().stopReportTask();
    }


    /**
     * 转换成SDK依赖统计数据
     */
    private void convertToStatisticsData() {
        if (mStaticsData == null) {
            return;
        }

        mStaticsData.result = this.result;
        mStaticsData.isP2P = isP2P();

        // getDuration returns milliseconds, and integer division truncates to seconds, so 65,900
        // ms gives 65.
        mStaticsData.callDuration = getDuration() / 1000;

        Log.D(TAG, "convertToStatisticsData mStaticsData=" + mStaticsData);
    }

    public StatisticsData getStatisticsData() {
        return mStaticsData;
    }

    public boolean isP2P() {
        // The match is case-sensitive, and an empty or null route counts as not peer to peer.
        return TextUtils.isEmpty(route) ? false : ROUTE_P2P.equals(route);
    }

    public String getCallEndType() {
        // The end type is chosen lazily: a nonzero result gives CALLING_ERROR and zero gives
        // CALLEE_EXIT. Once set, it is kept even if result changes later.
        if (endType == null) {
            endType = result != 0 ? CallEndType.CALLING_ERROR : CallEndType.CALLEE_EXIT;
        }
        return endType.getValue();
    }

    public void addStatisticsDataExtras(String key, String data) {
        if (mStaticsData == null){
            return;
        }
        // The extras map is created before the key check, so even a call with an empty key leaves
        // a non-null map.
        if(mStaticsData.extras == null){
            mStaticsData.extras = new HashMap<String, String>();
        }

        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // Only the first write of a key is logged; later writes overwrite the value without
            // logging, and null data is stored as the empty string.
            if (!mStaticsData.extras.containsKey(key)) {
                Log.D("StatisticsData", "addExtras key=" + key + ";val=" + data);
            }

            mStaticsData.extras.put(key, data == null ? "" : data);
        }
        catch (Exception e) {
            Log.D("StatisticsData", "addExtras exp=" + e.toString());
        }
    }

    public String getCallExtraInfo() {
        // 指标参数转JSON
        String mapData = "";
        // Any Throwable during conversion or serialization is logged and turned into an empty
        // string, so callers never receive null.
        try {
            OwnStatisticsData ownStatisticsData = convertToOwnStatisticsData();

            mapData = JSON.toJSONString(ownStatisticsData);
            return mapData;
        }
        catch (Throwable e) {
            Log.D(TAG, "getCallExtraInfo exp=" + e.toString());
        }

        return "";
    }

    private OwnStatisticsData convertToOwnStatisticsData() {
        OwnStatisticsData ownStatisticsData = new OwnStatisticsData();

        // With no mStaticsData the result is a default OwnStatisticsData, without even
        // codecImplName filled in.
        if (mStaticsData != null) {
            ownStatisticsData.result = this.mStaticsData.result;
            ownStatisticsData.localIp = this.mStaticsData.localIp;
            ownStatisticsData.remoteIp = this.mStaticsData.remoteIp;
            ownStatisticsData.turnServers = this.mStaticsData.turnServers;
            ownStatisticsData.stunServers = this.mStaticsData.stunServers;
            ownStatisticsData.isP2P = this.mStaticsData.isP2P;

            ownStatisticsData.sentAudioPackgs = this.mStaticsData.sentAudioPackgs;
            ownStatisticsData.sentVideoPackgs = this.mStaticsData.sentVideoPackgs;
            ownStatisticsData.sentAudioBytes = this.mStaticsData.sentAudioBytes;
            ownStatisticsData.sentVideoBytes = this.mStaticsData.sentVideoBytes;
            ownStatisticsData.recvAudioPackgs = this.mStaticsData.recvAudioPackgs;
            ownStatisticsData.recvVideoPackgs = this.mStaticsData.recvVideoPackgs;
            ownStatisticsData.recvAudioBytes = this.mStaticsData.recvAudioBytes;
            ownStatisticsData.recvVideoBytes = this.mStaticsData.recvVideoBytes;

            ownStatisticsData.callDuration = this.mStaticsData.callDuration;

            ownStatisticsData.sentMinRtt = this.mStaticsData.sentMinRtt;
            ownStatisticsData.sentMaxRtt = this.mStaticsData.sentMaxRtt;
            // 编解码器实现信息
            ownStatisticsData.codecImplementationName = codecImplName;
        }

        return ownStatisticsData;
    }



    public void startReportTask() {
        // Runs only on the first call; the task is started before this object is registered as the
        // callback that receives samples.
        if (hasStart == null) {
            hasStart = new Boolean(true);
            QualityReportMgr.get().startReportTask();
            QualityReportMgr.get().setQualityReportCallback(this);
        }
    }


    @Override
    public String toString() {
        return "ARTVCCallStatics{" +
                "bSubmit=" + bSubmit +
                ", result=" + result +
                ", preWidth=" + preWidth +
                ", preHeight=" + preHeight +
                ", encodeWidth=" + encodeWidth +
                ", encodeHeight=" + encodeHeight +
                ", maxFps=" + maxFps +
                ", minFps=" + minFps +
                ", maxBitrate=" + maxBitrate +
                ", startTime=" + startTime +
                ", answerTime=" + answerTime +
                ", joinTime=" + joinTime +
                ", iceTime=" + iceTime +
                ", exitTime=" + exitTime +
                ", rcvWidth=" + rcvWidth +
                ", rcvHeight=" + rcvHeight +
                ", roomId='" + roomId + '\'' +
                ", msg='" + msg + '\'' +
                ", business='" + business + '\'' +
                ", route='" + route + '\'' +
                '}';
    }


    @Override
    public void onQualitySample(long time, int sampleNum) {
        // Reads the snapshot last published by copyToShareStats, not the live mRealTimeStats, so
        // values written since then wait for the next copy.
        Hashtable<String, String> hashtable = copyFromShareStats();
        QualityData qualityData = genQualityData(time, hashtable);

        qualityDatas.add(qualityData);

        // The buffer is logged and emptied once it holds sampleNum entries; with sampleNum at zero
        // or below it is emptied after every sample.
        if (qualityDatas.size() >= sampleNum) {
            Log.D(TAG, "reportQualityLog start ***  sampleCount=" + sampleNum);
            qualityDatas.clear();
        }
    }

    private QualityData genQualityData(long time, Hashtable<String, String> hashtable) {
        QualityData qualityData = new QualityData();
        // Sample time is the interval times this sample's position in the buffer, counted before
        // it is added: an interval of 2000 with two samples buffered gives 6000.
        qualityData.time = String.valueOf(time * (qualityDatas.size() + 1));
        // Keys missing from the snapshot leave the matching QualityData fields null.
        qualityData.rtt = hashtable.get("RTT");
        qualityData.totalRecvBitrate = hashtable.get("totalRecvBitrate");
        qualityData.totalSendBitrate = hashtable.get("totalSendBitrate");
        qualityData.audioRecvBitrate = hashtable.get("audioRecvBitrate");
        qualityData.audioSendBitrate = hashtable.get("audioSendBitrate");
        qualityData.videoEncodeType = hashtable.get("videoEncodeType");
        qualityData.videoRecvFps = hashtable.get("videoRecvFps");
        qualityData.videoRecvResolution = hashtable.get("videoRecvResolution");
        qualityData.videoSendFps = hashtable.get("videoSendFps");
        qualityData.videoSendResolution = hashtable.get("videoSendResolution");
        qualityData.codecImplementationName = codecImplName;

        qualityData.audioLossRate = hashtable.get("audioLossRate");
        qualityData.videoLossRate = hashtable.get("videoLossRate");
        qualityData.availableSendBwe = hashtable.get("availableSendBwe");

        qualityData.isP2P = hashtable.get("isP2P");

        qualityData.actualEncBitrate = hashtable.get("actualEncBitrate");
        qualityData.encodeInputFps = hashtable.get("encodeInputFps");

        qualityData.cpu = hashtable.get("CPU");

        qualityData.videoSendBitrate = hashtable.get("videoSendBitrate");
        qualityData.videoRecvBitrate = hashtable.get("videoRecvBitrate");

        qualityData.avgQP = hashtable.get("avgQP");

        qualityData.audioCurrentDelayMs = hashtable.get("audioCurrentDelayMs");

        return qualityData;
    }


    private String getCandidateReflexIp(String candidateMsg)
    {
        // Empty input, or a line without the srflx marker anywhere, yields the empty string rather
        // than null.
        if(TextUtils.isEmpty(candidateMsg) || !candidateMsg.contains(CANDIDATE_REFLEX_IP_KEY))
           return "";

        // Tokens are split on single spaces, and the token after raddr or rport, matched ignoring
        // case, is taken; a repeated keyword keeps its last value.
        String[] items = candidateMsg.split(" ");
        String raddr = null;
        String rport = null;
        for(int i=0; i<items.length; i++) {
            if("raddr".equalsIgnoreCase(items[i])) {
                if(i+1 < items.length) {
                    raddr = items[i+1];
                }
            }
            else if("rport".equalsIgnoreCase(items[i])) {
                if(i+1 < items.length) {
                    rport = items[i+1];
                }
            }
        }

        Log.D(TAG, "getCandidateReflexIp ip="+raddr+";port="+rport);

        // When both are present the result is address:port, so raddr A rport 5000 gives A:5000.
        // Otherwise raddr alone is returned, which is null when the line had no raddr.
        if(!TextUtils.isEmpty(raddr) && !TextUtils.isEmpty(rport)) {
            return raddr + ":" + rport;
        }

        return raddr;
    }

    public void reportLocalReflexIp(String candidateMsg) {
        // The first non-empty address sticks; an empty or null result leaves localIp open to later
        // candidates.
        if(mStaticsData != null && !TextUtils.isEmpty(mStaticsData.localIp)){
            return;
        }

        String reflex = getCandidateReflexIp(candidateMsg);
        if(mStaticsData != null) {
            mStaticsData.localIp = reflex;
        }
    }

    public void reportRemoteReflexIp(String candidateMsg) {
        // Applies the same first-wins rule as reportLocalReflexIp to remoteIp.
        if(mStaticsData != null && !TextUtils.isEmpty(mStaticsData.remoteIp)){
            return;
        }

        String reflex = getCandidateReflexIp(candidateMsg);
        if(mStaticsData != null) {
            mStaticsData.remoteIp = reflex;
        }
    }

    public void setConnected() {
        isConnected = true;
        // Calling this again moves the start point, so the duration counts from the latest
        // connection.
        connectedTs = System.currentTimeMillis();
    }

    public long getDuration() {
        // Zero when never connected; otherwise the absolute gap in milliseconds between exitTime
        // and connectedTs.
        return connectedTs == 0 ? 0 : Math.abs(exitTime - connectedTs);
    }
}
