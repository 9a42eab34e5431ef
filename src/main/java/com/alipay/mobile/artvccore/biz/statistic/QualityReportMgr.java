/*
 * Runs periodic quality sampling on a background Handler thread, using the two-phase schedule from
 * setQualityConfig, which must run before startReportTask. Each MSG_SAMPLE reposts itself at the
 * current phase's interval. It then passes that interval and the samples-per-report count to the
 * IQualityReport callback, until reportEndTs seconds have passed. stopReportTask drops pending
 * messages, quits the thread and clears the timestamps, and a later start builds a new thread.
 */
package com.alipay.mobile.artvccore.biz.statistic;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;

public class QualityReportMgr {
    public static final String TAG = "QualityReportMgr";
    public static QualityReportMgr instance;

    public ReportHandler mHandler = null;
    public static final int MSG_SAMPLE = 1;
    public HandlerThread mStatsThread;

    public IQualityReport mCallBack;
    public QualityReportConfig mConfig;
    public long mStartTime = 0;

    /**
     * Rechecks inside the class lock so that racing first callers still get a single instance.
     */
    public static QualityReportMgr get() {
        if (instance == null) {
            synchronized (QualityReportMgr.class) {
                if (instance == null) {
                    instance = new QualityReportMgr();
                }
            }
        }
        return instance;
    }

    private void removeSampleMessage() {
        getHandler().removeMessages(MSG_SAMPLE);
    }

    public long startTs = 0;

    /**
     * startTs keeps the epoch second of the first scheduling until resetStartTs. The delay is
     * given in seconds and converted to milliseconds.
     */
    private void sendSampleMessage(long delayS) {
        if (startTs == 0)
            startTs = System.currentTimeMillis() / 1000;
        getHandler().sendEmptyMessageDelayed(MSG_SAMPLE, delayS * 1000);
    }

    /**
     * Creates the thread and handler on first use, and again after handlerQuit has cleared
     * mHandler.
     */
    public ReportHandler getHandler() {
        if (mHandler == null) {
            mStatsThread = new HandlerThread("artvc_report");
            mStatsThread.start();
            mHandler = new ReportHandler(mStatsThread.getLooper());
        }
        return mHandler;
    }

    private void handlerQuit() {
        if (mHandler != null) {
            mHandler.getLooper().quit();
            mHandler = null;
        }
    }

    public class ReportHandler extends Handler {

        public long timeInterval = 0;

        public ReportHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAMPLE:
                    handleSample();
                    break;
                default:
                    break;
            }
        }

        private void handleSample() {
            if (mConfig == null)
                return;
            Log.D(TAG, "handleSample start!!! timeInterval=" + timeInterval);
            // Elapsed seconds pick the phase. With the defaults, 200 s after start is past step2Ts
            // 180 but before reportEndTs 3600, so the next sample comes in 15 s with a count of
            // sample2Count.
            timeInterval = (System.currentTimeMillis() - mStartTime) / 1000;
            long curInterval;
            int curCount;
            if (timeInterval < mConfig.step2Ts) {
                // The repost happens before the callback, so the delay is measured from this point
                // rather than from when the callback returns.
                sendEmptyMessageDelayed(MSG_SAMPLE, mConfig.sampleInterval1 * 1000L);
                curInterval = mConfig.sampleInterval1;
                curCount = sample1Count;
            } else if (timeInterval < mConfig.reportEndTs) {
                sendEmptyMessageDelayed(MSG_SAMPLE, mConfig.sampleInterval2 * 1000L);
                curInterval = mConfig.sampleInterval2;
                curCount = sample2Count;
            } else {
                removeMessages(MSG_SAMPLE);
                return;
            }

            notifyQualitySample(curInterval, curCount);
        }

        private void notifyQualitySample(long sampleTs, int sampleCountAvg) {
            if (mCallBack != null) {
                mCallBack.onQualitySample(sampleTs, sampleCountAvg);
            }
        }
    }

    public void resetStartTs() {
        startTs = 0;
    }

    public void setQualityConfig(String config) {
        try {
            Log.D(TAG, "setQualityConfig config=" + config);
            if (TextUtils.isEmpty(config)) {
                mConfig = null;
                return;
            }
            JSONObject jsonObj = JSON.parseObject(config);
            String qualityReportConfig = jsonObj.getString("qualityReport");
            if (TextUtils.isEmpty(qualityReportConfig)) {
                mConfig = null;
                return;
            }
            // Keys missing from the nested JSON keep the QualityReportConfig defaults. If parsing
            // throws, the catch logs it, and the previous mConfig and counts stay.
            mConfig = JSON.parseObject(qualityReportConfig, QualityReportConfig.class);
            // Integer division drops remainders, e.g. 20 / 6 gives 3. A zero in either value skips
            // the division and leaves the earlier count.
            if (mConfig.rpcInterval1 != 0 && mConfig.sampleInterval1 != 0)
                sample1Count = mConfig.rpcInterval1 / mConfig.sampleInterval1;
            if (mConfig.rpcInterval2 != 0 && mConfig.sampleInterval2 != 0)
                sample2Count = mConfig.rpcInterval2 / mConfig.sampleInterval2;
        } catch (Exception exp) {
            Log.E(TAG, exp, "setQualityConfig exp");
        }
    }

    public void setQualityReportCallback(IQualityReport callback) {
        mCallBack = callback;
    }

    public int sample1Count = 3;
    public int sample2Count = 1;

    public void startReportTask() {
        // Without a config, or with rpcInterval1 of zero or less, nothing is scheduled. Otherwise
        // the first sample fires after sampleInterval1 seconds.
        if (mConfig != null && mConfig.rpcInterval1 > 0) {
            mStartTime = System.currentTimeMillis();
            sendSampleMessage(mConfig.sampleInterval1);
            Log.D(TAG, "startReportTask config=" + mConfig);
        }
    }

    public void stopReportTask() {
        mStartTime = 0;
        removeSampleMessage();
        handlerQuit();
        resetStartTs();
        Log.D(TAG, "stopReportTask config=" + mConfig);
    }

}
