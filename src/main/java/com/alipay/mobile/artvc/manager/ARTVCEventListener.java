package com.alipay.mobile.artvc.manager;

import android.os.Bundle;

import com.alipay.mobile.artvc.client.AlipayRtcClientEventListener;
import com.alipay.mobile.artvc.constants.PublishVideoSource;

/**
 * The client's events plus what the manager itself watches: network type, interruptions and
 * audio playout.
 */
public interface ARTVCEventListener extends AlipayRtcClientEventListener {
    void onCommonEvent(int eventCode, String eventMessage, Bundle extra);
    void onCurrentNetworkType(int type);
    void onCurrentAudioPlayoutMode(int mode);
    void onCustomPublishPreviewStop(PublishVideoSource videoSource);
}
