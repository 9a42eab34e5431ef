/*
 * A single shared engine that callers get through getInstance and then drive with room, publish,
 * subscribe, mute, camera, invite and message calls, each of which is logged and handed to one
 * ARTVCManager. Events travel back the other way: the manager calls the ARTVCEventListener built
 * in the constructor, which posts each callback as a Runnable onto the caller's Handler and checks
 * the target listener again when it runs. Listener fields and the handler are plain shared fields,
 * set by the setters and cleared together by destroy. A uid carrying EXTRA_SERVER_TAG switches the
 * manager to a WebSocket sender for another address before a room is created or joined. Register a
 * listener and handler first; while either is null, events for it are dropped rather than queued.
 */
package com.alipay.mobile.artvc.engine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.alipay.mobile.artvc.client.ARTVCView;
import com.alipay.mobile.artvc.constants.PublishEventCode;
import com.alipay.mobile.artvc.constants.PublishVideoSource;
import com.alipay.mobile.artvc.constants.SubscribeEventCode;
import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.dragonfly.transfer.DeviceRegisterReq;
import com.alipay.mobile.artvc.dragonfly.transfer.DragonflyEventListener;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.log.Logger;
import com.alipay.mobile.artvc.manager.ARTVCEventListener;
import com.alipay.mobile.artvc.manager.ARTVCManager;
import com.alipay.mobile.artvc.params.CreateRoomParams;
import com.alipay.mobile.artvc.params.FeedInfo;
import com.alipay.mobile.artvc.params.InviteInfo;
import com.alipay.mobile.artvc.params.InviteParams;
import com.alipay.mobile.artvc.params.JoinRoomParams;
import com.alipay.mobile.artvc.params.LocalAudioInfo;
import com.alipay.mobile.artvc.params.LocalVideoInfo;
import com.alipay.mobile.artvc.params.Msg4Receive;
import com.alipay.mobile.artvc.params.Msg4Send;
import com.alipay.mobile.artvc.params.ParticipantInfo;
import com.alipay.mobile.artvc.params.ParticipantLeaveInfo;
import com.alipay.mobile.artvc.params.PublishConfig;
import com.alipay.mobile.artvc.params.RemoteAudioInfo;
import com.alipay.mobile.artvc.params.RemoteVideoInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteInfo;
import com.alipay.mobile.artvc.params.ReplyOfInviteParam;
import com.alipay.mobile.artvc.params.RoomInfo;
import com.alipay.mobile.artvc.params.ServerType;
import com.alipay.mobile.artvc.params.SubscribeConfig;
import com.alipay.mobile.artvc.params.UnpublishConfig;
import com.alipay.mobile.artvc.params.UnsubscribeConfig;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.statistic.RealTimeStatisticReport;
import com.alipay.mobile.artvc.statistic.StatisticInfoForDebug;
import com.alipay.mobile.artvc.transfer.SignalSender;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;
import com.alipay.mobile.artvc.websocket.WebSocketProcessor;

import java.util.List;

public class AlipayRtcEngine {

    public static final String TAG = "AlipayRtcEngine";

    /**
     * The one shared instance. It is written only inside the synchronized block in getInstance and
     * is volatile, so the read on return sees the assigned object.
     */
    public static volatile AlipayRtcEngine engine;

    /**
     * Lock for creating the singleton and for the context and signal sender updates in
     * getInstance. No other method here takes it.
     */
    public static final Object mutexObject = new Object();

    /**
     * Assigned in the constructor with this engine's event bridge. Every public operation below
     * ends up as a call on it.
     */
    public ARTVCManager manager;

    /**
     * Target of the room, media, statistics and error callbacks. Each posted Runnable reads it
     * again before calling, so a listener cleared by destroy after posting is skipped.
     */
    public AlipayRtcEngineEventListener engineEventListener;

    /**
     * Receives onMsgSend and onMsgReceive, which report the results of sendMessage and incoming
     * messages.
     */
    public AlipayRtcEngineIMListener imListener;

    /**
     * Receives onCurrentOnlineUsers and onRoomCode; these two callbacks are delivered without
     * logging.
     */
    public DragonflyEventListener dragonflyEventListener;

    /**
     * Receives the invite callbacks: onInviteResponse, onReplyResponse, onInviteNotify and
     * onReplyOfInviteNotify.
     */
    public AlipayRtcEngineInviteListener inviteListener;

    /**
     * Receives the three custom publish preview callbacks (info, first frame, stop), keyed by
     * PublishVideoSource.
     */
    public AlipayRtcEngineCustomPublishListener customPublishListener;

    /**
     * Written to the log when an engine is constructed.
     */
    public static final String ENGINE_VERSION = "1.1.92";

    /**
     * Thread on which every listener callback runs. When it is null, each bridge method skips the
     * post entirely, so the event is lost, not buffered.
     */
    public Handler eventHandler = null;

    /**
     * Sender built in the constructor from the configured server address. getInstance installs it
     * on the manager again on every later call, which replaces any sender installed by
     * setServerAddr.
     */
    public SignalSender signalSender;

    /**
     * Separator inside a uid that carries an extra server address, split by hasExtraServerAddr.
     * For example, "u1%##%srv" becomes uid "u1" and server address "srv".
     */
    public static final String EXTRA_SERVER_TAG = "%##%";

    /**
     * Builds the callback bridge first, because the manager takes it in its constructor. Only
     * after that does it attach the default signal sender.
     */
    public AlipayRtcEngine() {
        // Each callback below follows the same pattern: log, check that the listener and handler
        // are non-null, post a Runnable, and check the listener again inside it. Parameters are
        // final so the Runnable can capture them.
        artvcEventListener = new ARTVCEventListener() {
            @Override
            public void onEnterRoom(final int result) {
                Log.D(TAG, "onEnterRoom, result = " + result);
                // Copies the handler into a local so the null check and the post use the same
                // reference even if setRtcListenerAndHandler or destroy changes the field
                // meanwhile. The other callbacks read the field twice.
                final Handler handler = eventHandler;
                if (engineEventListener != null && handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener may have been cleared between posting and running, for
                            // example by destroy, so it is tested again on the handler thread.
                            if (engineEventListener != null) {
                                Log.D(TAG, "onEnterRoom inner, result = " + result);
                                engineEventListener.onEnterRoom(result);
                            }
                        }
                    });

                }

            }

            // Delivered after the manager leaves a room. destroy clears the listener and handler
            // before calling leaveRoom, so a leave triggered by destroy is not delivered.
            @Override
            public void onLeaveRoom(final int result) {
                Log.D(TAG, "onLeaveRoom, result = " + result);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onLeaveRoom inner, result = " + result);
                                engineEventListener.onLeaveRoom(result);
                            }
                        }
                    });
                }
            }

            // Passes the code, message and extra Bundle through unchanged to onCommonEvent.
            @Override
            public void onCommonEvent(final int eventCode, final String eventMessage, final Bundle extra) {
                Log.D(TAG, "onCommonEvent,errorCode = " + eventCode + ", errorMessage = " + eventMessage + ", extra = " + extra);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onError inner, errorCode = " + eventCode + ", errorMessage = " + eventMessage + ", extra = " + extra);
                                engineEventListener.onCommonEvent(eventCode, eventMessage, extra);
                            }
                        }
                    });
                }
            }

            // Routed to the dragonfly listener rather than the engine listener. The check tests
            // the handler first and logs nothing.
            @Override
            public void onCurrentOnlineUsers(final List<String> infos) {
                if (eventHandler != null && dragonflyEventListener != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dragonflyEventListener != null) {
                                dragonflyEventListener.onCurrentOnlineUsers(infos);
                            }
                        }
                    });
                }
            }

            // Room details reported by the manager, passed as the same RoomInfo object.
            @Override
            public void onRoomInfo(final RoomInfo info) {
                Log.D(TAG, "onRoomInfo, info = " + info);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onRoomInfo inner, info = " + info);
                                engineEventListener.onRoomInfo(info);
                            }
                        }
                    });
                }
            }

            // The network type integer is passed through without interpretation.
            @Override
            public void onCurrentNetworkType(final int type) {
                Log.D(TAG, "onCurrentNetworkType, type = " + type);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onCurrentNetworkType inner, type = " + type);
                                engineEventListener.onCurrentNetworkType(type);
                            }
                        }
                    });
                }
            }

            // Carries the config that was published, the outcome code, a detail string and the
            // publisher's FeedInfo. All four are captured for the posted Runnable.
            @Override
            public void onPublishEvent(final PublishConfig config, final PublishEventCode eventCode, final String eventDetail, final FeedInfo publisherInfo) {
                Log.D(TAG, "onPublishEvent, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail + ", feedInfo = " + publisherInfo);

                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onPublishEvent inner, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail
                                        + ", feedInfo = " + publisherInfo);
                                engineEventListener.onPublishEvent(config, eventCode, eventDetail, publisherInfo);
                            }
                        }
                    });
                }
            }

            // Notification about another publisher, as opposed to onPublishEvent, which reports
            // this engine's own publish call.
            @Override
            public void onPublishNotify(final FeedInfo publisherInfo) {
                Log.D(TAG, "onPublishNotify, publisherInfo = " + publisherInfo);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onPublishNotify inner, publisherInfo = " + publisherInfo);
                                engineEventListener.onPublishNotify(publisherInfo);
                            }
                        }
                    });
                }
            }

            // Outcome of an unpublish call. It reuses PublishEventCode for its result.
            @Override
            public void onUnpublishEvent(final UnpublishConfig config, final PublishEventCode eventCode, final String eventDetail) {
                Log.D(TAG, "onUnpublishEvent, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onUnpublishEvent inner, config = " + config + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
                                engineEventListener.onUnpublishEvent(config, eventCode, eventDetail);
                            }
                        }
                    });

                }
            }

            // Notification that a publisher stopped, with that publisher's FeedInfo.
            @Override
            public void onUnpublishNotify(final FeedInfo publisherInfo) {
                Log.D(TAG, "onUnpublishNotify, publisherInfo = " + publisherInfo);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onUnpublishNotify inner, publisherInfo = " + publisherInfo);
                                engineEventListener.onUnpublishNotify(publisherInfo);
                            }
                        }
                    });

                }
            }

            // Outcome of a subscribe call. The ARTVCView in it is the remote rendering view handed
            // to the listener.
            @Override
            public void onSubscribeEvent(final FeedInfo publisherInfo, final SubscribeEventCode eventCode, final String eventDetail, final ARTVCView view) {
                Log.D(TAG, "onSubscribeEvent, publisherInfo = " + publisherInfo + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail + ", view = " + view);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onSubscribeEvent inner, publisherInfo = " + publisherInfo + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail
                                        + ", view = " + view);
                                engineEventListener.onSubscribeEvent(publisherInfo, eventCode, eventDetail, view);
                            }

                        }
                    });

                }
            }

            // Notification that someone subscribed to a feed; the subscriber is identified only by
            // a string.
            @Override
            public void onSubscribeNotify(final FeedInfo publisherInfo, final String subscriberInfo) {
                Log.D(TAG, "onSubscribeNotify, publisherInfo = " + publisherInfo + ", subscriberInfo = " + subscriberInfo);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onSubscribeNotify inner, publisherInfo = " + publisherInfo + ", subscriberInfo = " + subscriberInfo);
                                engineEventListener.onSubscribeNotify(publisherInfo, subscriberInfo);
                            }
                        }
                    });

                }
            }

            // Outcome of an unsubscribe call, using the subscribe event codes.
            @Override
            public void onUnsubscribeEvent(final FeedInfo publisherInfo, final SubscribeEventCode eventCode, final String eventDetail) {
                Log.D(TAG, "onUnsubscribeEvent, publisherInfo = " + publisherInfo + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onUnsubscribeEvent, publisherInfo = " + publisherInfo + ", eventCode = " + eventCode + ", eventDetail = " + eventDetail);
                                engineEventListener.onUnsubscribeEvent(publisherInfo, eventCode, eventDetail);
                            }
                        }
                    });
                }
            }

            // Notification that someone unsubscribed from a feed.
            @Override
            public void onUnsubscribeNotify(final FeedInfo publisherInfo, final String subscribeInfo) {
                Log.D(TAG, "onUnsubscribeNotify, publisherInfo = " + publisherInfo + ", subscriberInfo = " + subscribeInfo);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onUnsubscribeNotify inner, publisherInfo = " + publisherInfo + ", subscriberInfo = " + subscribeInfo);
                                engineEventListener.onUnsubscribeNotify(publisherInfo, subscribeInfo);
                            }
                        }
                    });

                }
            }

            // The first remote frame was rendered into the given view for that feed.
            @Override
            public void onRemoteViewFirstFrame(final FeedInfo publisherInfo, final ARTVCView view) {
                Log.D(TAG, "onRemoteViewFirstFrame, publisherInfo = " + publisherInfo);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onRemoteViewFirstFrame inner, publisherInfo = " + publisherInfo);
                                engineEventListener.onRemoteViewFirstFrame(publisherInfo, view);
                            }
                        }
                    });
                }
            }

            // Rendering of the given remote feed's view stopped.
            @Override
            public void onRemoteViewStop(final FeedInfo feedInfo, final ARTVCView view) {
                Log.D(TAG, "onRemoteViewStop, feedInfo = " + feedInfo);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onRemoteViewStop inner, feedInfo = " + feedInfo);
                                engineEventListener.onRemoteViewStop(feedInfo, view);
                            }
                        }
                    });
                }
            }

            // Gives the listener the local camera preview view.
            @Override
            public void onCameraPreviewInfo(final ARTVCView view) {
                Log.D(TAG, "onCameraPreviewInfo, view = " + view);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onCameraPreviewInfo inner, view = " + view);
                                engineEventListener.onCameraPreviewInfo(view);
                            }
                        }
                    });
                }
            }

            // Result of an invite request. The inviteTaskId lets the listener match it to the call
            // that produced it.
            @Override
            public void onInviteResponse(final String inviteTaskId, final int code, final String msg) {
                Log.I(TAG, "onInviteResponse, code = " + code + ", msg = " + msg);
                if (eventHandler != null && inviteListener != null) {
                    eventHandler.post(new Runnable() {
                        public void run() {
                            if (inviteListener != null) {
                                Log.I(TAG, "onInviteResponse inner, code = " + code + ", msg = " + msg);
                                inviteListener.onInviteResponse(inviteTaskId, code, msg);
                            }
                        }
                    });
                }
            }

            // Result of a replyInvite request, delivered the same way as onInviteResponse.
            @Override
            public void onReplyResponse(final String inviteTaskId, final int code, final String msg) {
                Log.I(TAG, "onReplyResponse, code = " + code + ", msg = " + msg);
                if (eventHandler != null && inviteListener != null) {
                    eventHandler.post(new Runnable() {
                        public void run() {
                            if (inviteListener != null) {
                                Log.I(TAG, "onReplyResponse inner, code = " + code + ", msg = " + msg);
                                inviteListener.onReplyResponse(inviteTaskId, code, msg);
                            }
                        }
                    });
                }
            }


            @Override
            public void onInviteReply(ReplyOfInviteInfo info) {
                Log.D(TAG, "onInviteReply, info = " + info);
            }

            // An incoming invite, forwarded unchanged to the invite listener.
            @Override
            public void onInviteNotify(final InviteInfo inviteInfo) {
                Log.D(TAG, "onInviteNotify, " + inviteInfo);
                if (eventHandler != null && inviteListener != null) {

                    eventHandler.post(new Runnable() {
                        public void run() {
                            if (inviteListener != null) {
                                Log.D(TAG, "onInviteNotify inner, " + inviteInfo);
                                inviteListener.onInviteNotify(inviteInfo);
                            }
                        }
                    });
                }
            }

            // The audio playout mode integer is passed through without interpretation.
            @Override
            public void onCurrentAudioPlayoutMode(final int mode) {
                Log.D(TAG, "onCurrentAudioPlayoutMode, mode = " + mode);

                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onCurrentAudioPlayoutMode inner, mode = " + mode);
                                engineEventListener.onCurrentAudioPlayoutMode(mode);
                            }
                        }
                    });
                }

            }

            // Local camera preview stopped.
            @Override
            public void onCameraPreviewStop() {
                Log.D(TAG, "onCameraPreviewStop");
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onCameraPreviewStop inner");
                                engineEventListener.onCameraPreviewStop();
                            }
                        }
                    });
                }
            }

            // The manager's callback name is spelled onReplyOfInviteNotiry. It is forwarded to the
            // invite listener's onReplyOfInviteNotify.
            @Override
            public void onReplyOfInviteNotiry(final ReplyOfInviteInfo replyInfo) {
                Log.D(TAG, "onReplyOfInviteNotify, " + replyInfo);
                if (eventHandler != null && inviteListener != null) {

                    eventHandler.post(new Runnable() {
                        public void run() {
                            if (inviteListener != null) {
                                Log.D(TAG, "onReplyOfInviteNotify inner, " + replyInfo);
                                inviteListener.onReplyOfInviteNotify(replyInfo);
                            }
                        }
                    });
                }
            }

            // The first local preview frame is available.
            @Override
            public void onCameraPreviewFirstFrame() {
                Log.D(TAG, "onCameraPreviewFirstFrame");
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onCameraPreviewFirstFrame inner");
                                engineEventListener.onCameraPreviewFirstFrame();
                            }
                        }
                    });
                }
            }

            // Send result for a message. msgId ties it to the sent message, and a non-zero error
            // comes with errorMessage.
            @Override
            public void onMsgSend(final int error, final String errorMessage, final long msgId) {
                Log.I(TAG, "onMsgSend, error = " + error + ", msgId = " + msgId);
                if (eventHandler != null && imListener != null) {

                    eventHandler.post(new Runnable() {
                        public void run() {
                            if (imListener != null) {
                                Log.I(TAG, "onMsgSend inner, error = " + error + ", msgId = " + msgId);
                                imListener.onMsgSend(error, errorMessage, msgId);
                            }
                        }
                    });
                }
            }

            // Incoming message, handed to the IM listener.
            @Override
            public void onMsgReceive(final Msg4Receive msg) {
                Log.I(TAG, "onMsgReceive, " + msg);
                if (eventHandler != null && imListener != null) {

                    eventHandler.post(new Runnable() {
                        public void run() {
                            if (imListener != null) {
                                Log.I(TAG, "onMsgReceive inner , " + msg);
                                imListener.onMsgReceive(msg);
                            }
                        }
                    });
                }
            }

            // Participants who entered the room, delivered as a list.
            @Override
            public void onParticipantsEnter(final List<ParticipantInfo> infos) {
                Log.D(TAG, "onParticipantsEnter, infos = " + infos);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onParticipantsEnter inner, infos = " + infos);
                                engineEventListener.onParticipantsEnter(infos);
                            }
                        }
                    });
                }
            }

            // Participants who left the room. Despite its name, the list holds
            // ParticipantLeaveInfo objects.
            @Override
            public void onParticipantsLeave(final List<ParticipantLeaveInfo> uidList) {
                Log.D(TAG, "onParticipantsLeave, uidList = " + uidList);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onParticipantsLeave inner, uidList = " + uidList);
                                engineEventListener.onParticipantsLeave(uidList);
                            }
                        }
                    });

                }
            }

            // The bitmap produced for a snapshot request, together with the feed it was taken
            // from.
            @Override
            public void onSnapShotComplete(final Bitmap image, final FeedInfo feedInfo) {
                Log.D(TAG, "onSnapShotComplete, image = " + image + ", feedInfo = " + feedInfo);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onSnapShotComplete inner, image = " + image + ", feedInfo = " + feedInfo);
                                engineEventListener.onSnapShotComplete(image, feedInfo);
                            }
                        }
                    });

                }
            }

            // Debug statistics for one feed.
            @Override
            public void onStatisticDebugInfo(final StatisticInfoForDebug infoForDebug, final FeedInfo feedInfo) {
                Log.D(TAG, "onStatisticDebugInfo, infoForDebug = " + infoForDebug + ", feedInfo = " + feedInfo);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onStatisticDebugInfo inner, infoForDebug = " + infoForDebug + ", feedInfo = " + feedInfo);
                                engineEventListener.onStatisticDebugInfo(infoForDebug, feedInfo);
                            }
                        }
                    });

                }
            }

            // Real-time statistics report for one feed.
            @Override
            public void onRealTimeStatisticInfo(final RealTimeStatisticReport report, final FeedInfo feedInfo) {
                Log.D(TAG, "onRealTimeStatisticInfo, report = " + report + ", feedInfo = " + feedInfo);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onRealTimeStatisticInfo inner, report = " + report + ", feedInfo = " + feedInfo);
                                engineEventListener.onRealTimeStatisticInfo(report, feedInfo);
                            }
                        }
                    });
                }
            }


            // Bandwidth change for a feed: isLow flag plus the current bandwidth value.
            @Override
            public void onBandwidthImportanceChangeNotify(final boolean isLow, final double currentBandWidth, final FeedInfo feedInfo) {
                Log.D(TAG, "onBandwidthImportanceChangeNotify, isLow = " + isLow + ", currentBandWidth = " + currentBandWidth + ", feedInfo = " + feedInfo);

                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onBandwidthImportanceChangeNotify inner, isLow = " + isLow + ", currentBandWidth = " + currentBandWidth + ", feedInfo = " + feedInfo);
                                engineEventListener.onBandwidthImportanceChangeNotify(isLow, currentBandWidth, feedInfo);
                            }
                        }
                    });
                }
            }

            // Recording identifier reported by the manager.
            @Override
            public void onRecordInfo(final String recordId) {
                Log.D(TAG, "onRecordInfo, recordId = " + recordId);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onRecordInfo inner, recordId = " + recordId);
                                engineEventListener.onRecordInfo(recordId);
                            }
                        }
                    });
                }
            }

            @Override
            public void onRecordFinished(final String recordId) {
                Log.D(TAG, "onRecordFinished, recordId = " + recordId);
                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onRecordFinished inner, recordId = " + recordId);
                            }
                        }
                    });
                }
            }

            // The custom publish callbacks go to customPublishListener, keyed by the video source
            // they concern.
            @Override
            public void onCustomPublishPreviewInfo(final PublishVideoSource videoSource, final ARTVCView view) {
                Log.I(TAG, "onCustomPublishPreviewInfo, videoSource = " + videoSource + ", view = " + view);
                if (eventHandler != null && customPublishListener != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (customPublishListener != null) {
                                Log.I(TAG, "onCustomPublishPreviewInfo inner, videoSource = " + videoSource + ", view = " + view);
                                customPublishListener.onCustomPublishPreviewInfo(videoSource, view);
                            }
                        }
                    });
                }
            }

            // First frame of the custom source's preview.
            @Override
            public void onCustomPublishPreviewFirstFrame(final PublishVideoSource videoSource) {
                Log.I(TAG, "onCustomPublishPreviewFirstFrame, videoSource = " + videoSource);
                if (eventHandler != null && customPublishListener != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (customPublishListener != null) {
                                Log.I(TAG, "onCustomPublishPreviewFirstFrame inner, videoSource = " + videoSource);
                                customPublishListener.onCustomPublishPreviewFirstFrame(videoSource);
                            }
                        }
                    });
                }
            }

            // The custom source's preview stopped.
            @Override
            public void onCustomPublishPreviewStop(final PublishVideoSource videoSource) {
                Log.I(TAG, "onCustomPublishPreviewStop, videoSource = " + videoSource);
                if (eventHandler != null && customPublishListener != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (customPublishListener != null) {
                                Log.I(TAG, "onCustomPublishPreviewStop inner, videoSource = ");
                                customPublishListener.onCustomPublishPreviewStop(videoSource);
                            }
                        }
                    });
                }
            }

            // Room code for the dragonfly listener; it is not logged.
            @Override
            public void onRoomCode(final String roomCode) {
                if (eventHandler != null && dragonflyEventListener != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dragonflyEventListener != null) {
                                dragonflyEventListener.onRoomCode(roomCode);
                            }
                        }
                    });
                }
            }

            // Error path, parallel to onCommonEvent: the code, message and Bundle go unchanged to
            // engineEventListener.onError.
            @Override
            public void onError(final int errorCode, final String errorMessage, final Bundle extra) {
                Log.D(TAG, "onError, errorCode = " + errorCode + ", errorMessage = " + errorMessage + ", extra = " + extra);

                if (engineEventListener != null && eventHandler != null) {
                    eventHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (engineEventListener != null) {
                                Log.D(TAG, "onError inner, errorCode = " + errorCode + ", errorMessage = " + errorMessage + ", extra = " + extra);
                                engineEventListener.onError(errorCode, errorMessage, extra);
                            }
                        }
                    });
                }
            }
        };

        // The manager needs the bridge at construction, which is why the bridge is assigned above
        // before this line.
        manager = new ARTVCManager(artvcEventListener);

        Log.I(TAG, "AlipayRtcEngine, viersion = " + ENGINE_VERSION);
        //设置信令通道
        String url = AppCommonUtility.getSeverAddress();
        // Default sender, kept in the field so getInstance can put it back on the manager later.
        signalSender = new WebSocketProcessor(url);
        manager.setSignalSender(signalSender);
    }

    /**
     * The bridge passed to the manager; it is assigned in the constructor.
     */
    public ARTVCEventListener artvcEventListener;


    /**
     * Always takes the lock and stores the given context, even when an instance already exists.
     * The first call builds the engine. Later calls reinstall the default signal sender, so an
     * address chosen by setServerAddr or by a tagged uid lasts only until the next getInstance.
     * destroy does not reset the singleton, so the same instance comes back.
     */
    public static AlipayRtcEngine getInstance(Context context) {
        Log.I(TAG, "getInstance, context = " + context);
        synchronized (mutexObject) {
            ContextUtility.setContext(context);
            if (engine == null) {
                engine = new AlipayRtcEngine();
            } else {
                engine.manager.setSignalSender(engine.signalSender);
            }
        }
        return engine;
    }

    /**
     * Asks the manager to report its current state. It is called from setRtcListenerAndHandler
     * after the listener and handler are stored, so anything the manager reports can reach them.
     * What it reports is up to the manager.
     */
    private void currentState() {
        if (manager != null) {
            manager.currentState();
        }
    }

    /**
     * Holds the two halves of a uid split at EXTRA_SERVER_TAG. The private constructor means only
     * this engine creates it.
     */
    public class ExtendedUid {
        public String uid;
        public String serverAddr;

        private ExtendedUid() {
        }
    }

    /**
     * Returns null when the string is null or has no tag. Otherwise it splits at the first tag.
     * For example, "a%##%b%##%c" gives uid "a" and server address "b%##%c", and "%##%srv" gives an
     * empty uid with server address "srv".
     */
    private ExtendedUid hasExtraServerAddr(String string) {
        ExtendedUid extendedUid = null;
        if (string != null && string.contains(EXTRA_SERVER_TAG)) {
            extendedUid = new ExtendedUid();
            extendedUid.uid = string.substring(0, string.indexOf(EXTRA_SERVER_TAG));
            extendedUid.serverAddr = string.substring(string.indexOf(EXTRA_SERVER_TAG) + EXTRA_SERVER_TAG.length());
        }

        return extendedUid;
    }

    /**
     * 设置Engine层监听
     *
     * @param listener
     * @param handler
     */
    public void setRtcListenerAndHandler(AlipayRtcEngineEventListener listener, Handler handler) {
        // Stores both fields and then triggers currentState. Runnables already posted to a
        // previous handler still run there, but they read the listener field at run time, so they
        // call the new listener. Passing a null handler silences every listener.
        Log.I(TAG, "setRtcListenerAndHandler, listener = " + listener + ", handelr = " + handler);
        this.engineEventListener = listener;
        eventHandler = handler;
        currentState();
    }


    /**
     * 设置注重信息监听
     *
     * @param dragonflyEventListener
     */
    @Deprecated
    public void setDragonflyListener(DragonflyEventListener dragonflyEventListener) {
        // The only way to set the listener that receives online-user lists and room codes.
        this.dragonflyEventListener = dragonflyEventListener;
    }

    /**
     * 设置IM监听
     *
     * @param im
     */
    public void setImListener(AlipayRtcEngineIMListener im) {
        // Setting null stops message callbacks; already posted ones check the field again and
        // skip.
        this.imListener = im;
    }


    /**
     * 创建房间
     *
     * @param createRoomParams, 创建房间参数
     */
    public void createRoom(CreateRoomParams createRoomParams) {
        // Modifies the caller's object. A tagged uid is stripped to its first part after the
        // sender is switched, and worksapceId and appid are always overwritten from
        // AppCommonUtility. Null params skip all of this and go to the manager as null.
        Log.I(TAG, "createRoom, params = " + createRoomParams);
        if (createRoomParams != null) {
            ExtendedUid extendedUid = hasExtraServerAddr(createRoomParams.uid);
            if (extendedUid != null) {
                // Switching the sender here affects every later signalling call, not just this
                // room, until getInstance or setServerAddr installs another sender.
                setServerAddr(extendedUid.serverAddr);
                createRoomParams.uid = extendedUid.uid;
            }

            createRoomParams.worksapceId = AppCommonUtility.getMpaasWorksapceId();
            createRoomParams.appid = AppCommonUtility.getMpaasAppid();
        }

        manager.createRoom(createRoomParams);
    }

    /**
     * Unlike createRoom and joinRoom, the code is passed on with no server tag handling and no
     * workspace or app id filled in.
     */
    public void joinCode(String code) {
        Log.I(TAG, "joinCode, " + code);
        manager.joinCode(code);
    }


    /**
     * 加入房间
     *
     * @param joinRoomParams
     */
    public void joinRoom(JoinRoomParams joinRoomParams) {
        // Same preparation as createRoom: the tagged uid is split and the sender switched, then
        // workspace and app id are overwritten on the caller's object before it is forwarded.
        Log.I(TAG, "joinRoom, params = " + joinRoomParams);
        if (joinRoomParams != null) {
            ExtendedUid extendedUid = hasExtraServerAddr(joinRoomParams.uid);
            if (extendedUid != null) {
                setServerAddr(extendedUid.serverAddr);
                joinRoomParams.uid = extendedUid.uid;
            }

            joinRoomParams.worksapceId = AppCommonUtility.getMpaasWorksapceId();
            joinRoomParams.appid = AppCommonUtility.getMpaasAppid();
        }
        manager.joinRoom(joinRoomParams);
    }

    /**
     * 离开房间
     */
    public void leaveRoom() {
        Log.I(TAG, "leaveRoom");
        // The outcome returns asynchronously through onLeaveRoom on the handler, if a listener and
        // handler are set.
        manager.leaveRoom();
    }


    /**
     * Stored by the manager as the auto publish configuration; getCurrentAutoPublishConfig reads
     * it back from the manager.
     */
    public void configAutoPublish(PublishConfig autoPublishConfig) {
        Log.I(TAG, "configAutoPublish, config = " + autoPublishConfig);
        manager.setAutoPublishConfig(autoPublishConfig);
    }

    /**
     * 开始发布
     *
     * @param publishConfig
     */
    public void publish(PublishConfig publishConfig) {
        Log.I(TAG, "publish, config = " + publishConfig);
        // Results come back through onPublishEvent rather than a return value.
        manager.publish(publishConfig);
    }

    /**
     * 停止发布
     *
     * @param unpublishConfig
     */
    public void unpublish(UnpublishConfig unpublishConfig) {
        Log.I(TAG, "unpublish, config = " + unpublishConfig);
        // Results come back through onUnpublishEvent.
        manager.unpublish(unpublishConfig);
    }

    /**
     * 开始订阅
     *
     * @param subscribeConfig
     */
    public void subscribe(SubscribeConfig subscribeConfig) {
        Log.I(TAG, "subscribe, config = " + subscribeConfig);
        // Results come back through onSubscribeEvent, which also carries the view to render into.
        manager.subscribe(subscribeConfig);
    }

    /**
     * 取消订阅
     *
     * @param unsubscribeConfig
     */
    public void unsubscribe(UnsubscribeConfig unsubscribeConfig) {
        Log.I(TAG, "unsubscribe, config = " + unsubscribeConfig);
        // Results come back through onUnsubscribeEvent.
        manager.unsubscribe(unsubscribeConfig);
    }

    /**
     * 本地音频通播/取消
     *
     * @param localAudioInfo
     * @param muted
     */
    public void muteLocalAudio(LocalAudioInfo localAudioInfo, boolean muted) {
        // Acts on the one local audio stream described by the info; muteAllLocalAudio applies the
        // flag without naming a stream.
        Log.I(TAG, "muteLocalAudio, info = " + localAudioInfo + ", muted = " + muted);
        manager.muteLocalAudio(localAudioInfo, muted);
    }

    /**
     * 本地视频通播/取消
     *
     * @param localVideoInfo
     * @param muted
     */
    public void muteLocalVideo(LocalVideoInfo localVideoInfo, boolean muted) {
        // Video counterpart of muteLocalAudio for a single local stream.
        Log.I(TAG, "muteLocalVideo, info = " + localVideoInfo + ", muted = " + muted);
        manager.muteLocalVideo(localVideoInfo, muted);
    }

    /**
     * 本地所有音频通播/取消
     *
     * @param muted
     */
    public void muteAllLocalAudio(boolean muted) {
        Log.I(TAG, "muteAllLocalAudio, muted = " + muted);
        // The single-argument form, with no stream info, covering local audio as a whole.
        manager.muteAllLocalAudio(muted);
    }

    /**
     * 本地所有视频通播/取消
     *
     * @param muted
     */
    public void muteAllLocalVideo(boolean muted) {
        Log.I(TAG, "muteAllLocalVideo, muted = " + muted);
        // Covers local video as a whole rather than one stream.
        manager.muteAllLocalVideo(muted);
    }

    /**
     * 远端音频播放/暂停
     *
     * @param remoteAudioInfo
     * @param muted
     */
    public void muteRemoteAudio(RemoteAudioInfo remoteAudioInfo, boolean muted) {
        Log.I(TAG, "muteRemoteAudio, info = " + remoteAudioInfo + ", muted = " + muted);
        // Acts on the remote audio stream the info describes.
        manager.muteRemoteAudio(remoteAudioInfo, muted);
    }

    /**
     * 远端视频播放/暂停
     *
     * @param remoteVideoInfo
     * @param muted
     */
    public void muteRemoteVideo(RemoteVideoInfo remoteVideoInfo, boolean muted) {
        Log.I(TAG, "muteRemoteVideo, info = " + remoteVideoInfo + ", muted = " + muted);
        // Acts on the remote video stream the info describes.
        manager.muteRemoteVideo(remoteVideoInfo, muted);
    }

    /**
     * 远端所有音频播放/暂停
     *
     * @param muted
     */
    public void muteAllRemoteAudio(boolean muted) {
        Log.I(TAG, "muteAllRemoteAudio, muted = " + muted);
        // Applies the flag to remote audio without naming a stream.
        manager.muteAllRemoteAudio(muted);
    }

    /**
     * 远端所有视频播放/暂停
     *
     * @param muted
     */
    public void muteAllRemoteVideo(boolean muted) {
        Log.I(TAG, "muteAllRemoteVideo, muted = " + muted);
        // Applies the flag to remote video without naming a stream.
        manager.muteAllRemoteVideo(muted);
    }

    /**
     * 开启摄像头预览
     */
    public void startCameraPreview() {
        Log.I(TAG, "startCameraPreview");
        // Preview views and frames are reported through onCameraPreviewInfo and
        // onCameraPreviewFirstFrame in the listener interface.
        manager.startCameraPreview();
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        Log.I(TAG, "switchCamera");
        // Passed straight to the manager with no arguments.
        manager.switchCamera();
    }

    /**
     * 关闭摄像头预览
     */
    public void stopCameraPreview() {
        Log.I(TAG, "stopCameraPreview");
        // Maps to the manager's stopPreview.
        manager.stopPreview();
    }

    /**
     * 截图
     *
     * @param feedInfo
     */
    public void snapshot(FeedInfo feedInfo) {
        Log.I(TAG, "snapshot, info = " + feedInfo);
        // Returns nothing; the listener interface delivers a bitmap and its FeedInfo through
        // onSnapShotComplete.
        manager.snapshot(feedInfo);
    }

    /**
     * 自动发布/订阅设置
     *
     * @param autoPublish
     * @param autoSub
     */
    public void setAutoPublishSubscribe(boolean autoPublish, boolean autoSub) {
        Log.I(TAG, "setAutoPublishSubscribe, autoPub = " + autoPublish + ", autoSub = " + autoSub);
        // Both flags are set in one call. isAutoPublish and isAutoSubscribe read them back from
        // the manager.
        manager.setAutoPublishSubscribe(autoPublish, autoSub);
    }


    /**
     * 是否处于自动发布状态,即进房间就发布
     *
     * @return
     */
    public boolean isAutoPublish() {
        Log.I(TAG, "isAutoPublish");
        // Read from the manager, not cached here.
        return manager.isAutoPublish();
    }

    public boolean isPreviewStarted(PublishVideoSource videoSource) {
        Log.I(TAG, "isPreviewStarted, videoSource = " + videoSource);
        // Answered per video source, so the camera and a custom source can be asked about
        // separately.
        return manager.isPreviewStarted(videoSource);
    }

    /**
     * 是否处于自动订阅状态,即其他人自动订阅
     *
     * @return
     */
    public boolean isAutoSubscribe() {
        Log.I(TAG, "isAutoSubscribe");
        // Read from the manager, like isAutoPublish.
        return manager.isAutoSubscribe();
    }

    /**
     * 获取远端用户
     *
     * @return
     */
    public List<ParticipantInfo> getRemoteUsers() {
        Log.I(TAG, "getRemoteUsers");
        // The list object comes straight from the manager.
        return manager.getRemoteUsers();
    }

    /**
     * 更新摄像头的视频配置
     *
     * @param videoProfile
     * @param maxBitrate
     */
    public void updateVideoProfile(VideoProfile videoProfile, int maxBitrate) {
        Log.I(TAG, "updateVideoProfile, videoProfile = " + videoProfile + ", maxBitrate = " + maxBitrate);
        if (manager != null) {
            // The short form always targets the camera source.
            manager.updateVideoProfile(videoProfile, maxBitrate, PublishVideoSource.VIDEO_SOURCE_CAMERA);
        }
    }

    /**
     * 根据不同数据源，可以更新不同的视频配置
     *
     * @param videoProfile
     * @param maxBitrate
     */
    public void updateVideoProfile(VideoProfile videoProfile, int maxBitrate, PublishVideoSource videoSource) {
        Log.I(TAG, "updateVideoProfile, videoProfile = " + videoProfile + ", maxBitrate = " + maxBitrate + ", videoSource = " + videoSource);

        if (manager != null) {
            // Lets a non-camera source, such as a custom pushed one, get its own profile and
            // bitrate cap.
            manager.updateVideoProfile(videoProfile, maxBitrate, videoSource);
        }
    }


    /**
     * 清空所有监听并离开房间
     */
    public void destroy() {
        // Clears all five listeners and the handler before leaving the room, so events from the
        // leave, and any Runnables already queued, find nothing to call. The singleton and its
        // manager stay in place; a later getInstance returns this same object and sets a context
        // again.
        Log.I(TAG, "destroy");
        engineEventListener = null;
        dragonflyEventListener = null;
        imListener = null;
        inviteListener = null;
        customPublishListener = null;
        eventHandler = null;
        manager.leaveRoom();
        // Runs after leaveRoom, so the manager still has the context during the leave.
        ContextUtility.setContext(null);
    }

    /**
     * 注册设备
     *
     * @param params
     */
    public void doRegister(DeviceRegisterReq params) {
        Log.I(TAG, "doRegister, params = " + params);
        // Forwarded unchanged; the request is not logged anywhere else in this class.
        manager.doRegister(params);
    }

    /**
     * 邀请某人通话
     *
     * @param param
     */
    public String invite(InviteParams param) {
        Log.I(TAG, "invite, params = " + param);
        // Returns whatever string the manager produces for the invite. Responses come back through
        // onInviteResponse with an inviteTaskId.
        return manager.invite(param);
    }

    /**
     * 用户回复此次呼叫
     *
     * @param param
     */
    public void replyInvite(ReplyOfInviteParam param) {
        Log.I(TAG, "replyInvite, params = " + param);
        // Outcome arrives through onReplyResponse on the invite listener.
        manager.replyInvite(param);
    }


    /**
     * 设置服务器类型，当前仅记录日志
     *
     * @param serverType 服务器类型
     */
    public void setServerType(ServerType serverType) {
        Log.I(TAG, "setServerType, type = " + serverType);
    }

    /**
     * Builds a new WebSocket sender on each call and installs it only on the manager. The
     * signalSender field is not changed, so the next getInstance switches back to the default
     * address. The address is passed on without checking and without logging.
     */
    public void setServerAddr(String serverAddr) {
        SignalSender signalSender = new WebSocketProcessor(serverAddr);
        manager.setSignalSender(signalSender);
    }

    /**
     * 禁用/启用扬声器
     *
     * @param enable
     */
    public void enableSpeaker(boolean enable) {
        Log.I(TAG, "enableSpeaker, enable = " + enable);
        // The flag is forwarded; any change in playout mode is reported through
        // onCurrentAudioPlayoutMode.
        manager.enableSpeaker(enable);
    }

    /**
     * 设置呼叫及回复监听
     *
     * @param listener
     */
    public void setInviteListener(AlipayRtcEngineInviteListener listener) {
        // Setting null stops invite callbacks, including ones already posted.
        this.inviteListener = listener;
    }

    /**
     * 生命周期，前后台切换通知
     *
     * @param hidden
     */
    public void onUserLeaveOrReturn(int hidden) {
        // The integer flag is passed through unchanged when a manager exists.
        if (manager != null) {
            manager.onUserLeaveOrReturn(hidden);
        }
    }


    /**
     * 获取当前配置
     *
     * @return
     */
    public PublishConfig getCurrentAutoPublishConfig() {
        Log.I(TAG, "getCurrentAutoPublishConfig");
        // Returns the manager's current auto publish configuration, such as one set by
        // configAutoPublish.
        return manager.getCurrentAutoPublishConfig();
    }

    /**
     * 设置日志输出
     *
     * @param logger
     */
    public void setLogger(Logger logger) {
        Log.I(TAG, "setLogger, logger = " + logger);
        // The log line above is written through the previous logger; only messages after this call
        // use the new one.
        Log.setLogger(logger);
    }

    /**
     * 转发权限申请结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        Log.I(TAG, "onRequestPermissionsResult: " + requestCode);
        // The host must forward its permission results here so the manager can continue work that
        // needed them. The arrays are passed on unchanged.
        manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Same forwarding role as onRequestPermissionsResult, for activity results.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.I(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode + "，data = " + data);
        if (manager != null) {
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 上报
     *
     * @param reportInterface
     */
    public void setReportInterface(ReportInterface reportInterface) {
        // Installs the reporting hook on the manager; nothing is stored here.
        if (manager != null) {
            manager.setReportInterface(reportInterface);
        }
    }


    /**
     * 发送消息
     *
     * @param msg4Send
     */
    public void sendMessage(Msg4Send msg4Send) {
        // The outcome arrives through onMsgSend on the IM listener, matched by msgId.
        if (manager != null) {
            manager.sendMessage(msg4Send);
        }
    }

    /**
     * Setting null stops the custom preview callbacks, including ones already posted.
     */
    public void setCustomPublishListener(AlipayRtcEngineCustomPublishListener listener) {
        this.customPublishListener = listener;
    }


    /**
     * Passes one NV21 frame with its size and rotation to the manager without checking them. An
     * NV21 frame uses width × height × 3 / 2 bytes, so 640 × 480 needs 460800 bytes.
     */
    public void pushCustomVideoData(byte[] nv21Data, int width, int height, int rotation) {
        if (manager != null) {
            manager.pushCustomVideoData(nv21Data, width, height, rotation);
        }
    }

}
