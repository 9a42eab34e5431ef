/*
 * Exposes the call API as a lazily created singleton whose methods mostly forward straight to the
 * ARTVCManager singleton, which keeps the call state, listeners and views. Setup methods hand the
 * application context, an outside signal sender and a call listener to the manager or
 * ContextUtils; the call methods then start, join, answer or end one-to-one calls and multi-party
 * sessions through it. Each exit method sets the static ARTVCManager.AVCallExitType to "closed"
 * before asking the manager to exit. Two snapshot helpers take an NV21 frame from the local or
 * remote view and write it as a JPEG in a jpeg folder on external storage, naming files from a
 * shared counter.
 */
package com.alipay.mobile.artvccore.api.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Environment;

import com.alipay.mobile.artvccore.api.APCallListener;
import com.alipay.mobile.artvccore.api.APCalleeInfo;
import com.alipay.mobile.artvccore.api.APCallerInfo;
import com.alipay.mobile.artvccore.api.APSessionInviteListener;
import com.alipay.mobile.artvccore.api.BaseCallInfo;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.TextMessage;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.widget.ARTVCView;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.mgr.ARTVCManager;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ARTVCEngine
{
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    public static volatile ARTVCEngine instance = null;

    /**
     * Public, so callers can still create instances apart from the shared one returned by
     * getInstance.
     */
    public ARTVCEngine( )
    {
    }

    public static ARTVCEngine getInstance( )
    {
        // The first check skips locking once the instance exists; the second, under the class
        // lock, keeps two threads that both saw null from each creating one.
        if ( instance == null )
        {
            synchronized ( ARTVCEngine.class )
            {
                if ( instance == null )
                {
                    instance = new ARTVCEngine( );
                }
            }
        }
        return instance;
    }

    private void initUserInfo( BaseCallInfo baseCallInfo )
    {
        ARTVCManager.getInstance( ).initUserInfo( baseCallInfo );
    }

    private void setInviteListener( APSessionInviteListener listener )
    {
        ARTVCManager.getInstance( ).setInviteListener( listener );
    }



    public void setApplicationContext( Context context )
    {
        ContextUtils.setApplicationContext( context );
    }

    /**
     * 设置外部信令发送服务
     *
     * @param sender 发送服务
     */
    public void setOutSignalProcessor( SignalSender sender )
    {
        ARTVCManager.getInstance( ).setSignalSender( sender );
    }

    /**
     * 设置监听，接收音视频通信的状态
     * 参考{@link APCallListener}
     *
     * @param listener 接收监听
     */
    public void setListener( APCallListener listener )
    {
        ARTVCManager.getInstance( ).setCallListener( listener );
    }


    /**
     * 发起通话
     * 参考类型{@link FunctionBaseInfo.FunctionType}
     *
     * @param functionType 功能指令
     * @param bundle       备用参数
     */
    public void createAVCall( FunctionBaseInfo.FunctionType functionType, Bundle bundle )
    {
        // Passes null as the manager's second argument; only the function type and the bundle come
        // from the caller.
        ARTVCManager.getInstance( ).createAVCall( functionType, null, bundle );
    }

    /**
     * 发起连麦（多人音视频）
     *
     * @param baseCallInfo baseCallInfo
     * @param videoProfile videoProfile
     * @param bundle       bundle
     */
    public void createSession( APCallerInfo baseCallInfo, List< Integer > videoProfile, Bundle bundle )
    {
        ARTVCManager.getInstance( ).createSession( baseCallInfo, videoProfile, bundle );
    }

    /**
     * 发起邀请
     *
     * @param baseCallInfo 主叫信息
     * @param userId       用户id
     * @param bundle       bundle
     * @param videoProfile videoProfile
     * @param extraBundle  extraBundle
     */
    public void invite( APCallerInfo baseCallInfo, String userId, Bundle bundle, List< Integer > videoProfile, Bundle extraBundle )
    {
        ARTVCManager.getInstance( ).invite( baseCallInfo, userId, bundle, videoProfile, extraBundle );
    }

    public void invite( String userId, Bundle bundle )
    {
        ARTVCManager.getInstance( ).invite( userId, bundle );
    }

    /**
     * 加入会话
     *
     * @param baseCallInfo baseCallInfo
     * @param videoProfile videoProfile
     * @param bundle       bundle
     */
    public void joinSession( APCalleeInfo baseCallInfo, List< Integer > videoProfile, Bundle bundle )
    {
        ARTVCManager.getInstance( ).joinSession( baseCallInfo, videoProfile, bundle );
    }

    /**
     * 通话中的回复类信令处理，参考CallReplyType
     *
     * @param replyType 回复消息类型
     * @param baseCallInfo baseCallInfo
     */
    public void reply( APCalleeInfo baseCallInfo, FunctionBaseInfo.CallReplyType replyType, Bundle bundle )
    {
        ARTVCManager.getInstance( ).reply( baseCallInfo, replyType, bundle );
    }

    /**
     * 回复通话
     * 参考类型{@link FunctionBaseInfo.CallReplyType }
     *
     * @param bundle       备用参数
     */
    public void replyAVCall( FunctionBaseInfo.CallReplyType functionType, Bundle bundle )
    {
        ARTVCManager.getInstance( ).replyAVCall( functionType, bundle );
    }

    /**
     * 发起通话
     *
     * @param baseCallInfo baseCallInfo
     * @param listener     listener
     * @param bundle bundle
     */
    public void makeCall( APCallerInfo baseCallInfo, APCallListener listener, Bundle bundle )
    {
        ARTVCManager.getInstance( ).makeCall( baseCallInfo, listener, bundle );
    }

    /**
     * 加入通话
     *
     * @param baseCallInfo baseCallInfo
     * @param listener     listener
     * @param bundle bundle
     */
    public void joinCall( APCalleeInfo baseCallInfo, APCallListener listener, Bundle bundle )
    {
        ARTVCManager.getInstance( ).joinCall( baseCallInfo, listener, bundle );
    }

    /**
     * setCameraEnable是否使用摄像头
     *
     * @param enable enable
     */
    public void setCameraEnable( boolean enable )
    {
        ARTVCManager.getInstance( ).setCameraEnabled( enable );
    }

    /**
     * 设置麦克风静音
     *
     * @param muted muted
     */
    public void setMicphoneMute( boolean muted )
    {
        ARTVCManager.getInstance( ).switchMicMute( muted );
    }

    /**
     * 发送文本消息
     *
     * @param textMessage textMessage
     */
    public void sendMessage( TextMessage textMessage )
    {
        ARTVCManager.getInstance( ).sendTextMessage( textMessage );
    }

    /**
     * 降级为语音通话，当前为空实现
     */
    public void degradeToAudioCall( )
    {

    }

    /**
     * 从语音通话升级为视频通话，当前为空实现
     */
    public void upgradeToVideoCall( )
    {

    }

    /**
     * 获取当前视频通话中的本地预览
     *
     * @return 本地预览画面
     */
    public ARTVCView getLocalView( )
    {
        return ARTVCManager.getInstance( ).getLocalView( );
    }

    /**
     * @return 当前视频通话中的远端图像
     */
    public ARTVCView getRemoteView( )
    {
        return ARTVCManager.getInstance( ).getRemoteView( );
    }

    /**
     * @return Bitmap of the peer view
     */
    public Bitmap capturePeer( )
    {
        // Both capture methods return the bitmap that the manager's current view gives back
        // through getBitmap, keeping no copy here.
        return getRemoteView( ).getBitmap( );
    }

    /**
     * @return Bitmap of the self view
     */
    public Bitmap captureSelf( )
    {
        return getLocalView( ).getBitmap( );
    }

    /**
     * Is audio/video call alive
     *
     * @return true if channel is alive, otherwise false
     */
    public boolean isAlive( )
    {
        return ARTVCManager.getInstance( ).isAlive( );
    }

    /**
     * Switch camera
     */
    public void switchCamera( )
    {
        ARTVCManager.getInstance( ).switchCamera( );
    }

    public void switchSpeaker( boolean enable )
    {
        ARTVCManager.getInstance( ).switchSpeaker( enable );
    }

    /**
     * 终止多人通话
     */
    public void exitSession( )
    {
        Log.D( "ARTVCManager", "exitSession from ARTVCEngine.exitSession" );
        // The exit type lives in a static field on ARTVCManager and is written before
        // exitSession(true), so it is already set while the manager exits.
        ARTVCManager.AVCallExitType = "closed";
        ARTVCManager.getInstance( ).exitSession( true );
    }

    /**
     * HangUp current multi call
     */
    public void hangup( )
    {
        hangup( null );
    }


    public void hangup( Map< String, String > extraInfo )
    {
        Log.D( "ARTVCManager", "exitSession from ARTVCEngine.hangup" );
        ARTVCManager.AVCallExitType = "closed";
        // Ends the session exactly as exitSession does, with the same exit type and the same true
        // argument.
        ARTVCManager.getInstance( ).exitSession( true );
    }

    /**
     * 终止1v1通话
     */
    public void exitAVCall( )
    {
        Log.D( "ARTVCManager", "exitAVCall from ARTVCEngine.exitAVCall" );
        ARTVCManager.AVCallExitType = "closed";
        // Unlike exitSession and hangup, this ends a one-to-one call through the manager's
        // exitAVCall.
        ARTVCManager.getInstance( ).exitAVCall( true );
    }

    public void pause( )
    {
        // pause and resume pass lifecycle events on to the manager's onPause and onResume.
        ARTVCManager.getInstance( ).onPause( );
    }

    public void resume( )
    {
        ARTVCManager.getInstance( ).onResume( );
    }

    /**
     * Shared counter for snapshot file names. Both snapshot methods add one on every call, even
     * when nothing is written. Example: a first getImageFile uses IMG_1.jpg, and a following
     * getRemoteImageFile uses IMG_2.jpg.
     */
    public int index = 1;
    public void getImageFile()
    {
        String img = "IMG_" + index + ".jpg";
        index++;
        File sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        File saveDir = new File(sdDir,"/jpeg/");
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        //判断文件是否存在
        File file = new File(sdDir, "/jpeg/" + img); //将要保存图片的路径

        // Nothing is done when a file with this name already exists. createNewFile runs before the
        // frame is fetched, so a null frame returns and leaves an empty file behind.
        if (!file.exists()) {
            try {
                file.createNewFile();

                // Starts as an empty rectangle. The image size is read from bound.right and
                // bound.bottom as they stand after getFrameYUVData returns. The local view is
                // asked with true, where the remote helper passes false.
                Rect bound = new Rect(0, 0, 0, 0);
                byte[] yuvData = getLocalView().getFrameYUVData(bound, true);

                if (yuvData == null){
                    return;
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // The frame is treated as NV21 with default strides and compressed at quality
                    // 70 over its full area; a 640x480 frame, for example, yields a 640x480 JPEG.
                    YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, bound.right, bound.bottom, null);

                    Rect mRect = new Rect(0, 0, image.getWidth(), image.getHeight());
                    image.compressToJpeg(mRect, 70, out);
                } finally {
                    // Closing in finally releases the stream even when compression throws. Any
                    // IOException from these steps is caught below and only printed.
                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Follows the same save steps as getImageFile but for the remote view, and returns the raw
     * NV21 bytes it saved. It returns null when the file already exists, when the frame is null,
     * or when an IOException is caught.
     */
    public byte[] getRemoteImageFile( Rect bound)
    {
        String img = "IMG_" + index + ".jpg";
        index++;
        File sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        File saveDir = new File(sdDir,"/jpeg/");
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        //判断文件是否存在
        File file = new File(sdDir, "/jpeg/" + img); //将要保存图片的路径

        if (!file.exists()) {
            try {
                file.createNewFile();

                // A null bound is replaced with an empty rectangle, so callers may pass null.
                if ( bound == null )
                {
                    bound = new Rect( 0, 0, 0, 0 );
                }
                byte[] yuvData = getRemoteView().getFrameYUVData(bound, false);

               if (yuvData == null){
                    return null;
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, bound.right, bound.bottom, null);

                    Rect mRect = new Rect(0, 0, image.getWidth(), image.getHeight());
                    image.compressToJpeg(mRect, 70, out);
                } finally {
                    out.close();
                }

                // The returned array is the raw frame data, not the JPEG bytes written to the
                // file.
                return yuvData;

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return null;
    }
}
