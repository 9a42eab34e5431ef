/*
 * Binds the call screen to RtcCallPresenter. initView builds the presenter from the intent, wires
 * the buttons to presenter actions and asks rtcEngine to create the room. The presenter then
 * reports back through the CallView methods, which swap the waiting state for in-call controls and
 * put the local preview in the small frame and the remote video in the big one. They also show the
 * remaining booked time. Lifecycle, result and permission callbacks are passed on to the presenter
 * and its engine.
 */
package com.telvimex.iih.rtc.callout;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvccore.api.enums.APScalingType;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.telvimex.iih.R;

import app.api.AppUtils;
import app.base.ui.BindingActivity;
import app.binding.CallScreenBinding;
import app.push.call.CallView;
import app.push.call.RtcCallPresenter;

import java.util.List;

/**
 * The doctor's outgoing video consult. It creates the room, RtcCallPresenter invites the other side
 * by push once the room is there, and the screen waits for them to join; with a booked order
 * ("fromType" doctorVedio) the presenter also counts down the booked time.
 */
public class RtcCallActivity2 extends BindingActivity<RtcCallPresenter, CallScreenBinding> implements CallView {

    @Override
    public int setLayoutId() {
        return R.layout.activity_rtc2;
    }

    @Override
    public void initView() {
        // Keeps the display on while waiting and during the call.
        AppUtils.keepScreenOn(this);
        presenter = new RtcCallPresenter(this);
        // Must run before uid, signature or userInfo are read below, since the presenter fills
        // them from the intent.
        presenter.initFromIntent(getIntent());
        String userName = getIntent().getStringExtra("userName");
        mBinding.tvName.setText(TextUtils.isEmpty(userName) ? "视频通话" : userName);
        mBinding.tvState.setText("正在等待对方接听");
        // The answer button is the callee's; the in-call controls show once the other side joins.
        mBinding.vLineOn.setVisibility(View.GONE);
        // Camera switch, sound and share stay hidden until onParticipantsEnter shows them.
        mBinding.vChangeCam.setVisibility(View.GONE);
        mBinding.vSound.setVisibility(View.GONE);
        mBinding.vShare.setVisibility(View.GONE);
        // The exit button and the back key both end in presenter.hangUp.
        mBinding.vExit.setOnClickListener(v -> presenter.hangUp());
        mBinding.vChangeCam.setOnClickListener(v -> presenter.switchCamera());
        mBinding.vSound.setOnClickListener(v -> presenter.toggleAudioMute());
        mBinding.vShare.setOnClickListener(v -> presenter.onShareClicked());
        // Uses the signed-in user's party id when the intent gave no uid. If both are missing, uid
        // stays empty.
        if (TextUtils.isEmpty(presenter.uid) && presenter.userInfo != null) {
            presenter.uid = presenter.userInfo.getPartyId();
        }
        CreateRoomParams params = new CreateRoomParams();
        params.uid = presenter.uid;
        params.bizName = "YOUR_BIZ_NAME";
        params.signature = presenter.signature;
        // Creating the room comes last, after the listeners and the uid are set.
        presenter.rtcEngine.createRoom(params);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key hangs up instead of simply closing the screen.
        presenter.hangUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only once someone has joined is the presenter told the page is back (false) or left
        // (true).
        if (presenter.hasParticipant) {
            presenter.notifyLeavePage(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null && presenter.hasParticipant) {
            presenter.notifyLeavePage(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only when the engine exists.
        if (presenter.rtcEngine != null) {
            presenter.rtcEngine.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The engine sees the result first. Only the first entry decides the toast: results
        // {GRANTED, DENIED} show none.
        presenter.rtcEngine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AppUtils.showToast("缺少必要权限");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCameraPreviewInfo(ARTVCView artvcView) {
        // Both the camera preview and a custom publish preview go to the small frame; the later
        // one replaces the earlier.
        showSmallScreen(artvcView);
    }

    @Override
    public void onCustomPublishPreviewInfo(PublishVideoSource source, ARTVCView artvcView) {
        showSmallScreen(artvcView);
    }

    public void showSmallScreen(ARTVCView artvcView) {
        showVideo(mBinding.viewSmallScreen, artvcView, true);
    }

    /**
     * The local preview is drawn over the remote video (overlay), which fills the big screen.
     */
    public void showVideo(FrameLayout container, ARTVCView artvcView, boolean overlay) {
        // Clearing first keeps one video view per container.
        container.removeAllViews();
        // True for the small frame so its surface is drawn above the big one.
        artvcView.setZOrderMediaOverlay(overlay);
        container.setVisibility(View.VISIBLE);
        container.addView(artvcView);
        // Fills the frame and crops the edges rather than leaving bars.
        artvcView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
        artvcView.requestLayout();
    }

    @Override
    public void onParticipantsEnter(List<ParticipantInfo> list) {
        mBinding.tvState.setText("通话中");
        mBinding.vChangeCam.setVisibility(View.VISIBLE);
        mBinding.vSound.setVisibility(View.VISIBLE);
        mBinding.vShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemoteViewFirstFrame(FeedInfo feedInfo, ARTVCView artvcView) {
        // The avatar and name give way to the remote video once its first frame arrives.
        mBinding.ivAvatar.setVisibility(View.GONE);
        mBinding.tvName.setVisibility(View.GONE);
        showVideo(mBinding.viewBigScreen, artvcView, false);
    }

    @Override
    public void onRoomJoined(String shareText) {
        mBinding.vShare.setText(shareText);
    }

    @Override
    public void setLocalAudioEnabled(boolean muted) {
        // muted true shows the turn-off label, false the turn-on label.
        mBinding.vSound.setText(muted ? "关闭\n声音" : "开启\n声音");
    }

    @Override
    public void setLocalVideoEnabled(boolean visible) {
        // INVISIBLE hides the frame but keeps its layout space.
        mBinding.viewBigScreenFram.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateCallDuration(long remaining) {
        // A negative value means the booked time is over and the countdown is cleared. Otherwise
        // whole seconds show: 15800 ms gives "15s".
        if (remaining < 0) {
            mBinding.tvTimeHint.setText("通话时间已用完");
            mBinding.tvCountTime.setText("");
        } else {
            mBinding.tvTimeHint.setText("通话即将结束");
            mBinding.tvCountTime.setText(remaining / 1000 + "s");
        }
    }
}
