package app.push.call;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;

import app.view.BaseView;

import java.util.List;

/**
 * The outgoing call screen as RtcCallPresenter drives it.
 */
public interface CallView extends BaseView {
    void onCameraPreviewInfo(ARTVCView viewInfo);

    void onCustomPublishPreviewInfo(PublishVideoSource source, ARTVCView viewInfo);

    void onParticipantsEnter(List<ParticipantInfo> list);

    void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView remoteView);

    /**
     * The share button's label after the published source changed.
     */
    void onRoomJoined(String shareText);

    void setLocalAudioEnabled(boolean muted);

    void setLocalVideoEnabled(boolean visible);

    /**
     * Milliseconds left of the booked time; -1 when it has run out.
     */
    void updateCallDuration(long remaining);
}
