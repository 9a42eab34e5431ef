package com.alipay.mobile.artvc.params;

/**
 * Which remote feed's video to mute.
 */
public class RemoteVideoInfo {
    public String feedId;

    @Override
    public String toString() {
        return "RemoteVideoInfo" + com.alibaba.fastjson.JSON.toJSONString(this);
    }
}
