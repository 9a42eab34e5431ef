/*
 * Subscription request: the feed to subscribe to plus an Option holding audio and video receive
 * flags and a timeout.
 */
package com.alipay.mobile.artvc.params;

/**
 * 订阅配置
 */
public class SubscribeConfig {
    /** 被订阅的 feed 流的信息 */
    public FeedInfo info;
    /** 订阅配置选项 */
    public Option options = new Option();

    @Override
    public String toString() {
        return "SubscribeConfig{" +
                "info=" + info +
                ", options=" + options +
                '}';
    }

    /**
     * Created eagerly for each SubscribeConfig, so options is non-null until reassigned; audio and
     * video are both received by default and the timeout is 60.
     */
    public static class Option {
        /**
         * 是否需要订阅音频
         */
        public boolean recvAudio = true;
        /**
         * 是否需要订阅视频
         */
        public boolean recvVideo = true;
        /**
         * 异步 api 的超时
         */
        public int timeout = 60;

        @Override
        public String toString() {
            return "Option{" +
                    "recvAudio=" + recvAudio +
                    ", recvVideo=" + recvVideo +
                    ", timeout=" + timeout +
                    '}';
        }
    }
}
