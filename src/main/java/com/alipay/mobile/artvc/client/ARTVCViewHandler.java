package com.alipay.mobile.artvc.client;

import alipay.webrtc.EglBase;
import alipay.webrtc.RendererCommon;

import com.alipay.mobile.artvc.utilities.ContextUtility;

/**
 * Owns the root EGL context every video view shares and builds the views.
 */
public class ARTVCViewHandler {
    public final EglBase rootEglBase = EglBase.create();

    public EglBase getRootEglBase() {
        return rootEglBase;
    }

    public ARTVCView getVideoView(RendererCommon.RendererEvents events) {
        ARTVCViewImpl view = new ARTVCViewImpl(ContextUtility.getContext());
        view.init(rootEglBase.getEglBaseContext(), events);
        return view;
    }
}
