package com.alipay.mobile.artvc.params;

/**
 * Which remote feed's audio to mute.
 */
public class RemoteAudioInfo {
    public String feedId;

    @Override
    public String toString() {
        return "RemoteAudioInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
