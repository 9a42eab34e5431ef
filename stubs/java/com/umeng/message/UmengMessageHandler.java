// Stand-in for the Umeng push message handler (com.umeng.message.UmengMessageHandler): the push
// agent hands it each pass-through message it receives.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
