/*
 * Pairs a BaseResponseInfo with a stream id; toString embeds the nested info's own toString
 * output.
 */
package com.alipay.mobile.artvc.params;

public class BaseStreamResponseInfo {
    public BaseResponseInfo info;
    public String streamId;

    @Override
    public String toString() {
        return "BaseStreamResponseInfo{" +
                "info=" + info +
                ", streamId='" + streamId + '\'' +
                '}';
    }
}
