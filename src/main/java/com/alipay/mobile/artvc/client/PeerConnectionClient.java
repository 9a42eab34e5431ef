package com.alipay.mobile.artvc.client;

import android.content.Context;

import alipay.webrtc.EglBase;

/**
 * The room client's peer connection: the core layer's, with its parameters and events.
 */
public class PeerConnectionClient extends com.alipay.mobile.artvccore.biz.client.PeerConnectionClient {
    public PeerConnectionClient(Context context, EglBase eglBase) {
        super(context, eglBase);
    }
}
