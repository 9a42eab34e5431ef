/*
 * Maps a VideoProfile, or a width, height and fps triple, to a resolution, frame rate and bitrate.
 * The constructor picks one of eight fixed presets; each 30 fps preset uses the matching 15 fps
 * bitrate times BPS_FACTOR. setMaxBitrateFromResolution rewrites only videoBitrate and leaves the
 * other fields unchanged.
 */
package com.alipay.mobile.artvc.params;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alipay.mobile.artvc.constants.VideoProfile;
import com.alipay.mobile.artvc.utilities.ContextUtility;

/**
 * 视频编码参数（profile）
 */
public class VideoFormat {
    /**
     * Bitrate used by setMaxBitrateFromResolution when the resolution matches none of the four
     * known sizes.
     */
    public final static int BPS_DEFAULT = 500;

    public int videoWidth;
    public int videoHeight;
    public int fps;
    public int videoBitrate;

    /**
     * Multiplier for 30 fps profiles; the product is cast to int, which truncates.
     */
    public static final double BPS_FACTOR = 2.0;
    public static final int BPS_360P = 400;
    public static final int BPS_540P = 800;
    public static final int BPS_720P = 1130;
    public static final int BPS_1080P = 1200;

    /**
     * 使用预置的 profile
     *
     * @param p profile to set
     */
    public VideoFormat(VideoProfile p) {
        // default settings
        videoWidth = 640;
        // These defaults stay in force for any profile the switch does not list. A null profile
        // throws NullPointerException at the switch.
        videoHeight = 360;
        fps = 15;
        videoBitrate = BPS_360P;

        // calc video format from VideoProfile
        switch (p) {
            // PROFILE_DEFAULT shares the 640x360 at 15 fps branch.
            case PROFILE_DEFAULT:
            case PROFILE_360_640P_15:
                videoWidth = 640;
                videoHeight = 360;
                fps = 15;
                videoBitrate = BPS_360P;
                break;
            case PROFILE_540_960P_15:
                videoWidth = 960;
                videoHeight = 540;
                fps = 15;
                videoBitrate = BPS_540P;
                break;
            case PROFILE_720_1280P_15:
                videoWidth = 1280;
                videoHeight = 720;
                fps = 15;
                videoBitrate = BPS_720P;
                break;
            case PROFILE_1080_1920P_15:
                videoWidth = 1920;
                videoHeight = 1080;
                fps = 15;
                videoBitrate = BPS_1080P;
                break;
            case PROFILE_360_640P_30:
                videoWidth = 640;
                videoHeight = 360;
                fps = 30;
                // 400 * 2.0 = 800.0, cast to 800.
                videoBitrate = (int) (BPS_360P * BPS_FACTOR);
                break;
            case PROFILE_540_960P_30:
                videoWidth = 960;
                videoHeight = 540;
                fps = 30;
                // 800 * 2.0 gives 1600.
                videoBitrate = (int) (BPS_540P * BPS_FACTOR);
                break;
            case PROFILE_720_1280P_30:
                videoWidth = 1280;
                videoHeight = 720;
                fps = 30;
                // 1130 * 2.0 gives 2260.
                videoBitrate = (int) (BPS_720P * BPS_FACTOR);
                break;
            case PROFILE_1080_1920P_30:
                videoWidth = 1920;
                videoHeight = 1080;
                fps = 30;
                // 1200 * 2.0 gives 2400.
                videoBitrate = (int) (BPS_1080P * BPS_FACTOR);
                break;
            default:
                break;
        }
    }

    /**
     * @param width  视频流宽
     * @param height 视频流高
     * @param fps    帧率
     */
    public void setMaxBitrateFromResolution(int width, int height, int fps){
        // Starts at 500 and keeps it unless the size matches. Landscape and portrait match
        // equally, so 720x1280 is treated like 1280x720. Any fps other than exactly 15, including
        // 0 or 24, takes the doubled rate: 720x1280 at 25 fps gives 2260, and 800x600 at any fps
        // stays 500. The fps parameter shadows the field and is only read.
        videoBitrate = BPS_DEFAULT;
        if( (height==360 && width==640) || (height==640 && width==360) ){
            videoBitrate = fps==15 ?  BPS_360P : (int) (BPS_360P * BPS_FACTOR);
        }else if( (height==540 && width==960) || (height==960 && width==540) ){
            videoBitrate = fps==15 ? BPS_540P : (int) (BPS_540P * BPS_FACTOR);
        }else if( (height==720 && width==1280) || (height==1280 && width==720) ){
            videoBitrate = fps==15 ? BPS_720P : (int) (BPS_720P * BPS_FACTOR);
        }else if( (height==1080 && width==1920) || (height==1920 && width==1080) ){
            videoBitrate = fps==15 ? BPS_1080P : (int) (BPS_1080P * BPS_FACTOR);
        }
    }


    /**
     * getRealMetrics reports the full physical display size, including areas covered by system
     * bars, and needs API 17 (JELLY_BEAN_MR1). The window service comes from the context held by
     * ContextUtility.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ContextUtility.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(realDisplayMetrics);
        return realDisplayMetrics;
    }
}
