/*
 * Turns publish and subscribe session summaries into behavior log events. reportData picks a path
 * from a numeric type code and the payload's runtime class. Each report method takes a fresh base
 * event from getBehavor, sets a fixed case id, seed id and placeholder params, copies the
 * summary's fields in as string extension parameters, and passes the event to doBehavor. doBehavor
 * uploads through the mPaaS logger only while the static needReport flag is true, but always
 * writes the event as JSON to the local log. needReport and BIZ_PRO are static, so every instance
 * shares them.
 */
package com.alipay.mobile.artvc.alipayReport;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.report.params.SubscribeReportInfo;
import com.alipay.mobile.common.logging.api.BizType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class AlipayReporter implements ReportInterface {
    public static final String TAG = "AlipayReporter";
    /**
     * Not final, so code elsewhere can reassign it, and getBehavor writes whatever value it then
     * holds as the app id of every event built afterwards.
     */
    public static String BIZ_PRO = "mPaaSARTVCAndroid";
    /**
     * Goes into param1 of both summary events.
     */
    public static final String EMPTY_RESULT = "0";
    /**
     * Used as a prefix so that string concatenation converts non-string fields, for example an int
     * 3 becomes "3" and a null reference becomes "null".
     */
    public static final String EMPTY_VALUE = "";
    /**
     * Static and mutable, so one change switches uploading on or off for every instance at once.
     */
    public static boolean needReport = true;

    /**
     * Sends a finished event. It should be called only after all extension parameters have been
     * added.
     */
    private void doBehavor(Behavor behavor) {
        if (needReport) {
            LoggerFactory.getMpaasLogger().behavior(behavor, BizType.AP_MULTIMEDIA, null);
        }
        // Runs whether or not needReport is set, so events still reach the local log when
        // uploading is switched off.
        Log.I(TAG, JSON.toJSONString(behavor));
    }

    /**
     * Builds a new event on each call, so extension parameters from one report never carry over
     * into the next.
     */
    private Behavor getBehavor() {
        Behavor behavor = new Behavor();
        behavor.setAppID(BIZ_PRO);
        behavor.setBehaviourPro("APMultiMedia");
        behavor.setLoggerLevel(2);
        return behavor;
    }

    private void logError(int type) {
        Log.E(TAG, "log Error with type = " + type);
    }

    /**
     * Keys starting with r_ hold room-level data and keys starting with p_ hold publish-side data.
     * The subscribe report reuses the same r_ key names, so both summaries can be read side by
     * side.
     */
    private void reportPublishInfo(PublishReportInfo info) {
        Behavor behavor = getBehavor();

        behavor.setUserCaseID("UC-ARTVC-C01");
        behavor.setSeedID("PublishSummary");
        behavor.setParam1(EMPTY_RESULT);
        behavor.setParam2(EMPTY_VALUE);
        behavor.setParam3(EMPTY_VALUE);

        String resultValue;
        // These four fields are passed as they are, without the EMPTY_VALUE concatenation used for
        // the other fields.
        behavor.addExtParam("uid", info.uid);
        behavor.addExtParam("r_roomId", info.roomId);
        behavor.addExtParam("r_bizName", info.bizName);
        behavor.addExtParam("r_subBiz", info.subBiz);
        resultValue = EMPTY_VALUE + info.roomType;
        behavor.addExtParam("r_type", resultValue);
        resultValue = EMPTY_VALUE + info.roomRole;
        behavor.addExtParam("r_role", resultValue);
        resultValue = EMPTY_VALUE + info.roomEngine;
        behavor.addExtParam("r_engine", resultValue);
        resultValue = EMPTY_VALUE + info.roomResult;
        behavor.addExtParam("r_result", resultValue);
        resultValue = EMPTY_VALUE + info.videoEnable;
        behavor.addExtParam("videoEnable", resultValue);
        resultValue = EMPTY_VALUE + info.audioEnable;
        behavor.addExtParam("audioEnable", resultValue);

        behavor.addExtParam("resolution", info.resolution);

        resultValue = EMPTY_VALUE + info.fps;
        behavor.addExtParam("fps", resultValue);
        resultValue = EMPTY_VALUE + info.bitrate;
        behavor.addExtParam("maxBitrate", resultValue);
        resultValue = EMPTY_VALUE + info.signalResult;
        behavor.addExtParam("p_signal_result", resultValue);
        resultValue = EMPTY_VALUE + info.peerConnectionResult;
        behavor.addExtParam("p_pc_result", resultValue);
        resultValue = EMPTY_VALUE + info.feedId;
        behavor.addExtParam("p_feed_id", resultValue);

        // Concatenating "" gives the same string as the EMPTY_VALUE prefix used elsewhere.
        behavor.addExtParam("r_begin_timestamp", info.beginTimeStamp + "");

        // From here on, the fields are step outcomes recorded in the order the publish flow runs:
        // room response, publish request and response, offer and candidate exchange, connection
        // completion, and close.
        resultValue = EMPTY_VALUE + info.createOrJoinResponse;
        behavor.addExtParam("r_response", resultValue);
        resultValue = EMPTY_VALUE + info.publish;
        behavor.addExtParam("publish", resultValue);
        resultValue = EMPTY_VALUE + info.publishResponse;
        behavor.addExtParam("p_response", resultValue);
        resultValue = EMPTY_VALUE + info.sendOffer;
        behavor.addExtParam("p_send_offer", resultValue);
        resultValue = EMPTY_VALUE + info.sendCandidate;
        behavor.addExtParam("p_send_candidate", resultValue);
        resultValue = EMPTY_VALUE + info.recvAnswer;
        behavor.addExtParam("p_recv_answer", resultValue);
        resultValue = EMPTY_VALUE + info.recvCandidate;
        behavor.addExtParam("p_recv_candidate", resultValue);
        resultValue = EMPTY_VALUE + info.sendRemoveCandidate;
        behavor.addExtParam("p_send_removecandidate", resultValue);
        resultValue = EMPTY_VALUE + info.pcConnectComplete;
        behavor.addExtParam("p_pc_complete", resultValue);
        resultValue = EMPTY_VALUE + info.pcClosed;
        behavor.addExtParam("p_close", resultValue);
        resultValue = EMPTY_VALUE + info.pcClosedCode;
        behavor.addExtParam("p_close_code", resultValue);
        doBehavor(behavor);
    }

    /**
     * Mirrors reportPublishInfo under the C02 case id and SubscribeSummary seed, using s_ keys. It
     * also records recvFeed and firstFrame, and records the receive flags in place of the send
     * settings.
     */
    private void reportSubscribeInfo(SubscribeReportInfo info) {
        Behavor behavor = getBehavor();

        behavor.setUserCaseID("UC-ARTVC-C02");
        behavor.setSeedID("SubscribeSummary");
        behavor.setParam1(EMPTY_RESULT);
        behavor.setParam2(EMPTY_VALUE);
        behavor.setParam3(EMPTY_VALUE);

        String resultValue;
        behavor.addExtParam("uid", info.uid);
        behavor.addExtParam("r_roomId", info.roomId);
        behavor.addExtParam("r_bizName", info.bizName);
        behavor.addExtParam("r_subBiz", info.subBiz);
        resultValue = EMPTY_VALUE + info.roomType;
        behavor.addExtParam("r_type", resultValue);
        resultValue = EMPTY_VALUE + info.roomRole;
        behavor.addExtParam("r_role", resultValue);
        resultValue = EMPTY_VALUE + info.roomEngine;
        behavor.addExtParam("r_engine", resultValue);
        resultValue = EMPTY_VALUE + info.roomResult;
        behavor.addExtParam("r_result", resultValue);
        resultValue = EMPTY_VALUE + info.recvAudio;
        behavor.addExtParam("receiveAudio", resultValue);
        resultValue = EMPTY_VALUE + info.recvVideo;
        behavor.addExtParam("receiveVideo", resultValue);

        resultValue = EMPTY_VALUE + info.signalResult;
        behavor.addExtParam("s_signal_result", resultValue);
        resultValue = EMPTY_VALUE + info.peerConnectionResult;
        behavor.addExtParam("s_pc_result", resultValue);
        resultValue = EMPTY_VALUE + info.feedId;
        behavor.addExtParam("s_feed_id", resultValue);

        behavor.addExtParam("r_begin_timestamp", info.beginTimeStamp + "");

        // Step fields follow the subscribe flow: room response, feed received, subscribe request
        // and response, offer received, answer and candidate exchange, connection completion,
        // first frame, and close.
        resultValue = EMPTY_VALUE + info.createOrJoinResponse;
        behavor.addExtParam("r_response", resultValue);
        resultValue = EMPTY_VALUE + info.recvFeed;
        behavor.addExtParam("r_recv_feed", resultValue);
        resultValue = EMPTY_VALUE + info.subscribe;
        behavor.addExtParam("subscribe", resultValue);
        resultValue = EMPTY_VALUE + info.subscribeResponse;
        behavor.addExtParam("s_response", resultValue);
        resultValue = EMPTY_VALUE + info.recvOffer;
        behavor.addExtParam("s_recv_offer", resultValue);
        resultValue = EMPTY_VALUE + info.recvCandidate;
        behavor.addExtParam("s_recv_candidate", resultValue);
        resultValue = EMPTY_VALUE + info.sendAnswer;
        behavor.addExtParam("s_send_answer", resultValue);
        resultValue = EMPTY_VALUE + info.sendCandidate;
        behavor.addExtParam("s_send_candidate", resultValue);
        resultValue = EMPTY_VALUE + info.sendRemoveCandidate;
        behavor.addExtParam("s_send_removecandidate", resultValue);
        resultValue = EMPTY_VALUE + info.pcConnectComplete;
        behavor.addExtParam("s_pc_complete", resultValue);
        resultValue = EMPTY_VALUE + info.firstFrame;
        behavor.addExtParam("s_first_frame", resultValue);
        resultValue = EMPTY_VALUE + info.pcClosed;
        behavor.addExtParam("s_close", resultValue);
        resultValue = EMPTY_VALUE + info.pcClosedCode;
        behavor.addExtParam("p_close_code", resultValue);

        doBehavor(behavor);
    }

    /**
     * 如果使用mpaas的上传日志功能，这里设置为true
     * 如果使用的mpaas的埋点功能，这里也设置为true
     * @param needReport
     */
    @Deprecated
    public static void setNeedReport(boolean needReport) {
        // Assigns the static field, so the new value applies to every AlipayReporter and to all
        // reports sent after the call.
        AlipayReporter.needReport = needReport;
    }

    @Override
    public <T> void reportData(int type, T data) {
        // Type 0 expects a PublishReportInfo and type 1 expects a SubscribeReportInfo. The
        // instanceof check prevents a ClassCastException when the two do not match.
        if (type == 0) {
            if (data instanceof PublishReportInfo) {
                reportPublishInfo((PublishReportInfo) data);
            } else {
                // A mismatch such as type 0 with a SubscribeReportInfo, or with null data
                // (instanceof is false for null), only writes an error line, and no event is
                // built.
                logError(type);
            }
        } else if (type == 1) {
            if (data instanceof SubscribeReportInfo) {
                reportSubscribeInfo((SubscribeReportInfo) data);
            } else {
                logError(type);
            }
        } else {
            // Any code other than 0 or 1 is logged and dropped, whatever the payload.
            logError(type);
        }
    }
}
