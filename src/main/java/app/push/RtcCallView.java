/*
 * Screen-side callbacks the call presenter drives: it passes local and remote video views, the
 * list of entering participants, shared-screen and audio state, tips, loading text and the
 * incoming-call panel visibility.
 */
package app.push;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;

import app.ui.mvp.MvpView;

import java.util.List;

public interface RtcCallView extends MvpView {
    void onCustomPublishPreviewInfo(PublishVideoSource ps, ARTVCView viewInfo);

    void onParticipantsEnter(List<ParticipantInfo> list);

    void onCameraPreviewInfo(ARTVCView viewInfo);//初始化本地View完成

    void showTip(String text);

    void setScreenShareVisible(boolean visible);

    void setAudioOpen(boolean isOpen);

    void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView remoteView);

    /**
     * Takes an android.view.View visibility constant; acceptCall passes View.GONE.
     */
    void setCallPanelVisibility(int visibility);

    void showLoading(String s);
}
