// Stand-in for the Umeng push message (com.umeng.message.entity.UMessage): a pass-through
// message carries its body in custom.
package com.umeng.message.entity;

public class UMessage {
    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
