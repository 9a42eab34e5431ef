/*
 * Runs the audio/video call screen for one call: it builds the views and routes every button to
 * RtcCallPresenter, and it starts a repeating vibration and a 60-tick countdown when the screen is
 * created. setupCall, which runs from onCreate and again from onNewIntent, wires the Alipay RTC
 * engine to the presenter's listeners and a background handler thread. It also requests any
 * missing permissions and copies the call identifiers from the intent into the presenter. The
 * presenter calls back through the RtcCallView methods to put the local preview in the small
 * draggable container and the remote video in the big one. EventBus messages naming the current
 * room close the screen, and the static callState is reset to CALL_OVER on destroy.
 */
package com.telvimex.iih.rtc;

import app.api.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.engine.AlipayRtcEngine;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvccore.api.enums.APScalingType;
import com.telvimex.iih.R;
import com.telvimex.rtc.widget.StrokeColorText;

import app.push.CallArgs;
import app.push.RtcCallPresenter;
import app.push.RtcCallView;
import app.push.TokenHolder;
import app.ui.dialog.NormalDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RtcCallActivity extends AppCompatActivity implements RtcCallView {
    /**
     * Shared across instances and volatile, so a write from one thread is seen by readers on other
     * threads; it starts as CALL_OVER and is set back to it in onDestroy.
     */
    public static volatile CallState callState = CallState.CALL_OVER;
    public TextView soundText;
    public FrameLayout bigScreenContainer, smallScreenContainer;
    public StrokeColorText hangUpButton, lineOnButton, switchCameraButton, exitButton;
    public TextView stateText, nameText, shareText;
    public RtcCallPresenter presenter;
    public View avatarView, bigScreenFrame;
    public NormalDialog exitDialog;

    /**
     * Last raw touch coordinates, used to turn each move event into a translation delta for the
     * small preview.
     */
    public int lastX;
    public int lastY;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The engine may need activity results (for example from a capture request), so they are
        // passed through whenever the engine exists.
        if (presenter.rtcEngine != null) {
            presenter.rtcEngine.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The confirm dialog is built lazily once and reused, so pressing back never closes the
        // screen directly; only confirming ends the call.
        if (exitDialog == null) {
            exitDialog = new NormalDialog(this);
            exitDialog.titleView.setText("提示");
            exitDialog.contentView.setText("是否结束通话?");
            exitDialog.setSureListener(v -> {
                exitDialog.dismiss();
                endCall();
            });
            exitDialog.setCancelListener(v->exitDialog.dismiss());
        }
        exitDialog.show();
    }

    /**
     * Delivered on the main thread, so finishing and the toast are safe here. Messages with empty
     * text are ignored, and the screen closes only when the text equals this call's room id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverMsg(TokenHolder status) {
        if (TextUtils.isEmpty(status.text)) {
            return;
        }
        if (status.text.equals(presenter.roomId)) {
            AppUtils.showToast("对方已挂断");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout flags are set before setContentView so that, on API 23 and above, content is
        // laid out behind the status bar.
        if (Build.VERSION.SDK_INT > 22) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        super.onCreate(savedInstanceState);
        AppUtils.keepScreenOn(this);
        setContentView(R.layout.activity_rtc);
        // This must run before the presenter is used further down, because setupCall is where the
        // presenter is first created; it does not touch any views, so calling it before
        // findViewById is fine.
        setupCall(getIntent());
        smallScreenContainer = findViewById(R.id.viewSmallScreen);
        // Drag handler: a down event only records the position, and each move adds the delta since
        // the last event to the current translation. For example, lastX 100 with a move to 130
        // shifts the view 30 px right. Returning true consumes the gesture so the move events keep
        // arriving.
        smallScreenContainer.setOnTouchListener((view, event) -> {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int tranX = x - lastX;
                int tranY = y - lastY;

                int translationX = (int) (smallScreenContainer.getTranslationX() + tranX);
                int translationY = (int) (smallScreenContainer.getTranslationY() + tranY);

                smallScreenContainer.setTranslationX(translationX);
                smallScreenContainer.setTranslationY(translationY);
            }
            lastX = x;
            lastY = y;
            return true;
        });
        hangUpButton = findViewById(R.id.vExit2);
        bigScreenContainer = findViewById(R.id.viewBigScreen);
        stateText = findViewById(R.id.tvState);
        lineOnButton = findViewById(R.id.vLineOn);
        switchCameraButton = findViewById(R.id.vChangeCam);
        avatarView = findViewById(R.id.ivAvatar);
        nameText = findViewById(R.id.tvName);
        shareText = findViewById(R.id.vShare);
        soundText = findViewById(R.id.vSound);
        exitButton = findViewById(R.id.vExit);
        bigScreenFrame = findViewById(R.id.viewBigScreenFram);
        exitButton.setOnClickListener(v -> {
            endCall();
        });
        hangUpButton.setOnClickListener(v -> {
            endCall();
        });
        switchCameraButton.setOnClickListener(v -> {
            presenter.switchCamera();
        });

        lineOnButton.setOnClickListener(v -> {
            presenter.acceptCall();
        });

        shareText.setOnClickListener(v -> {
            presenter.toggleScreenShare();
        });

        soundText.setOnClickListener(v -> {
            presenter.toggleMic();
        });

        String userName = getIntent().getStringExtra("userName");

        nameText.setText(TextUtils.isEmpty(userName) ? "来自用户的来电" : userName);

        // The check guards against registering twice, which EventBus rejects for a subscriber that
        // is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RtcCallPresenter callPresenter = presenter;
        // The vibrator is fetched only once and kept on the presenter, so the same instance can be
        // stopped later.
        if (callPresenter.vibrator == null) {
            callPresenter.vibrator = (Vibrator) callPresenter.view.getmContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        // The first value is an initial delay and the rest alternate on/off durations: wait 1 s,
        // vibrate 1 s, pause 2 s. Repeat index 0 loops the whole pattern until the vibration is
        // cancelled.
        long[] pattern = {1000L, 1000L, 2000L};
        callPresenter.vibrator.vibrate(pattern, 0);
        // Any earlier countdown is disposed before it is replaced, so the presenter never receives
        // ticks from two timers at once.
        Disposable timerDisposable = callPresenter.countdownDisposable;
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // ticks once per second for 60 seconds, delivered on the main thread
        callPresenter.countdownDisposable = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> callPresenter.onCountdownTick(tick));
    }

    @Override
    public void onDestroy() {
        // Announces that this room has ended, with the room id and two empty fields, before the
        // presenter is torn down and cleared.
        EventBus.getDefault().post(new CallArgs(presenter.roomId, "", ""));
        callState = CallState.CALL_OVER;
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        if (exitDialog!=null) {
            exitDialog.dismiss();
            exitDialog.dismiss();
        }
        // Unregistering keeps EventBus from holding on to this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupCall(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // Forwards the result of the 1024 request made in setupCall. Only the first result is
        // checked, and a denial there shows a toast.
        presenter.rtcEngine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != grantResults && grantResults.length > 0 &&
                grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AppUtils.showToast("缺少必要权限");
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void setupCall(Intent intent) {
        // The presenter is created once and kept across onNewIntent, so all later assignments
        // overwrite the previous call's values.
        if (presenter == null) {
            presenter = new RtcCallPresenter(this);
        }
        RtcCallPresenter callPresenter = presenter;
        callPresenter.partyId = intent.getStringExtra("partyId");
        // The old engine event thread is quit before a new one is started, so repeated setup does
        // not pile up looper threads.
        if (callPresenter.handlerThread != null) {
            callPresenter.handlerThread.quit();
        }
        callPresenter.handlerThread = new HandlerThread("rtc_engine_event_handler_thread");
        callPresenter.handlerThread.start();
        // Engine callbacks arrive on this background handler. The main handler is bound to the
        // main looper because setupCall runs on the main thread.
        callPresenter.workHandler = new Handler(callPresenter.handlerThread.getLooper());
        callPresenter.mainHandler = new Handler();
        callPresenter.rtcEngine = AlipayRtcEngine.getInstance(callPresenter.view.getmContext());
        callPresenter.rtcEngine.setRtcListenerAndHandler(callPresenter.engineListener, callPresenter.workHandler);
        callPresenter.rtcEngine.setCustomPublishListener(callPresenter.customPublishListener);
        callPresenter.rtcEngine.setAutoPublishSubscribe(false, true);
        callPresenter.rtcEngine.setImListener(callPresenter.imListener);
        Context applicationContext = callPresenter.view.getmContext().getApplicationContext().getApplicationContext();
        boolean missingPermission = false;
        // Stops at the first denied permission; a single missing one is enough to request the
        // whole list.
        for (String permission : callPresenter.requiredPermissions) {
            if (ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_DENIED) {
                missingPermission = true;
                break;
            }
        }
        if (missingPermission) {
            // The request is asynchronous: setup continues at once, and the outcome arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions((Activity) callPresenter.view.getmContext(), callPresenter.requiredPermissions, 1024);
        }
        callPresenter.userLoginId = intent.getStringExtra("uid");
        callPresenter.roomId = intent.getStringExtra("roomId");
        callPresenter.roomToken = intent.getStringExtra("rtoken");
        callPresenter.phoneNumber = intent.getStringExtra("phoneNumber");
        callPresenter.sourceUm = intent.getStringExtra("sourceUm");
        PublishConfig config = new PublishConfig();
        callPresenter.publishConfig = config;
        config.videoSource = PublishVideoSource.VIDEO_SOURCE_CAMERA;
        // resolution index: 0 = 720p, 1 = 540p, 2 = 360p, 3 = 1080p
        if (callPresenter.usePresetProfile) {
            int resolution = callPresenter.resolution;
            if (callPresenter.fps == 15) {
                if (resolution == 0) {
                    config.videoProfile = VideoProfile.PROFILE_720_1280P_15;
                } else if (resolution == 1) {
                    config.videoProfile = VideoProfile.PROFILE_540_960P_15;
                } else if (resolution == 2) {
                    config.videoProfile = VideoProfile.PROFILE_360_640P_15;
                } else if (resolution == 3) {
                    config.videoProfile = VideoProfile.PROFILE_1080_1920P_15;
                }
            } else {
                if (resolution == 0) {
                    config.videoProfile = VideoProfile.PROFILE_720_1280P_30;
                } else if (resolution == 1) {
                    config.videoProfile = VideoProfile.PROFILE_540_960P_30;
                } else if (resolution == 2) {
                    config.videoProfile = VideoProfile.PROFILE_360_640P_30;
                } else if (resolution == 3) {
                    config.videoProfile = VideoProfile.PROFILE_1080_1920P_30;
                }
            }
        } else {
            // Custom mode takes frame rate and bitrate from the presenter as given and maps the
            // same resolution index to explicit portrait width and height. An index outside 0 to 3
            // leaves the width and height unset.
            config.videoProfile = VideoProfile.PROFILE_CUSTOM;
            config.videoCustomFps = callPresenter.fps;
            config.videoCustomMaxBitrate = callPresenter.maxBitrate;
            int resolution = callPresenter.resolution;
            if (resolution == 0) {
                config.videoCustomWidth = 720;
                config.videoCustomHeight = 1280;
            } else if (resolution == 1) {
                config.videoCustomWidth = 540;
                config.videoCustomHeight = 960;
            } else if (resolution == 2) {
                config.videoCustomWidth = 360;
                config.videoCustomHeight = 640;
            } else if (resolution == 3) {
                config.videoCustomWidth = 1080;
                config.videoCustomHeight = 1920;
            }
        }
        // The fully built config is handed to the engine only at the end, so every field above is
        // set before it takes effect.
        callPresenter.rtcEngine.configAutoPublish(callPresenter.publishConfig);
    }

    public final void endCall() {
        // Leaving the call is delegated to the presenter; this method does not finish the activity
        // itself.
        presenter.exitCall();
        AppUtils.showToast("通话结束");
    }

    @Override
    public void setAudioOpen(boolean muted) {
        // The parameter selects the first label when true and the second when false.
        soundText.setText(muted ? "关闭\n声音" : "开启\n声音");
    }

    @Override
    public void showTip(String tip) {
        shareText.setText(tip);
    }

    @Override
    public void setScreenShareVisible(boolean visible) {
        bigScreenFrame.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public Context getmContext() {
        return this;
    }

    @Override
    public void onCameraPreviewInfo(ARTVCView artvcView) {
        // Clearing the container first keeps a single preview in it. The media overlay Z-order
        // puts this surface above the remote video surface, which uses false.
        smallScreenContainer.removeAllViews();
        artvcView.setZOrderMediaOverlay(true);
        smallScreenContainer.setVisibility(View.VISIBLE);
        smallScreenContainer.addView(artvcView);
        artvcView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
        artvcView.requestLayout();
    }

    @Override
    public void onCustomPublishPreviewInfo(PublishVideoSource source, ARTVCView artvcView) {
        // Same placement as the camera preview, used when the published source is a custom one
        // such as screen sharing.
        smallScreenContainer.removeAllViews();
        artvcView.setZOrderMediaOverlay(true);
        smallScreenContainer.setVisibility(View.VISIBLE);
        smallScreenContainer.addView(artvcView);
        artvcView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
        artvcView.requestLayout();
    }

    @Override
    public void onParticipantsEnter(List<ParticipantInfo> p) {
        // Switches to the in-call controls: the in-call buttons appear and the pre-answer exit
        // button is replaced by the hang-up button.
        switchCameraButton.setVisibility(View.VISIBLE);
        shareText.setVisibility(View.VISIBLE);
        soundText.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.GONE);
        hangUpButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemoteViewFirstFrame(FeedInfo f, ARTVCView artvcView) {
        // On the first remote frame the caller's avatar and name are hidden, and the remote view
        // fills the big container underneath the local preview.
        avatarView.setVisibility(View.GONE);
        nameText.setVisibility(View.GONE);
        bigScreenContainer.removeAllViews();
        bigScreenContainer.getChildCount();
        artvcView.setZOrderMediaOverlay(false);
        bigScreenContainer.setVisibility(View.VISIBLE);
        bigScreenContainer.addView(artvcView);
        artvcView.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
        artvcView.requestLayout();
        shareText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told the page is in the foreground (false); onStop sends true when the
        // screen is no longer visible.
        presenter.sendLeavePageState(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.sendLeavePageState(true);
    }

    @Override
    public void setCallPanelVisibility(int view) {
        // The argument is a View visibility constant (VISIBLE, INVISIBLE or GONE) for the answer
        // button.
        lineOnButton.setVisibility(view);
    }

    @Override
    public void showLoading(String text) {
        // The text is shown in the call-state label.
        stateText.setText(text);
    }

    /**
     * Values for the shared callState field; of these, only CALL_OVER is assigned in this class.
     */
    public enum CallState {
        CALLING,
        CALL_OVER,
        WAITING
    }
}
