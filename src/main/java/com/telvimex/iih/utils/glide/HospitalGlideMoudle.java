/*
 * Sets app-wide Glide defaults, where low-RAM devices prefer RGB_565 decoding and others prefer
 * ARGB_8888, and installs these as the default request options.
 */
package com.telvimex.iih.utils.glide;

import android.app.ActivityManager;
import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public final class HospitalGlideMoudle extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        RequestOptions options = new RequestOptions();

        // RGB_565 uses 2 bytes per pixel against 4, so a 1000x1000 bitmap takes 2,000,000 bytes
        // instead of 4,000,000.
        options.format(((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice() ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);

        options.f();

        builder.setDefaultRequestOptions(options);

    }
}
