package com.alipay.mobile.artvc.engine;

import com.alipay.mobile.artvc.params.Msg4Receive;

/**
 * IM in the room: the result of each sent message and each received one.
 */
public interface AlipayRtcEngineIMListener {
    void onMsgSend(int error, String errorMessage, long msgId);
    void onMsgReceive(Msg4Receive msg);
}
