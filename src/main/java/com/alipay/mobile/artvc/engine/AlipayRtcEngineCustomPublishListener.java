package com.alipay.mobile.artvc.engine;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishVideoSource;

/**
 * Preview of a custom or screen video source: its view, first frame and stop.
 */
public interface AlipayRtcEngineCustomPublishListener {
    void onCustomPublishPreviewInfo(PublishVideoSource videoSource, ARTVCView view);
    void onCustomPublishPreviewFirstFrame(PublishVideoSource videoSource);
    void onCustomPublishPreviewStop(PublishVideoSource videoSource);
}
