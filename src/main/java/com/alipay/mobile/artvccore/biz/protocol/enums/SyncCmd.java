/*
 * Each command carries a fixed integer code, one to six in declaration order, which getCode
 * returns.
 */
package com.alipay.mobile.artvccore.biz.protocol.enums;

/**
 * Opcodes of the call sync commands.
 */
public enum SyncCmd {
    CALL(1),
    CALLEE_ACK(2),
    CALLEE_REPLY(3),
    JOIN_CALL(4),
    DATA_EXCHANGE(5),
    EXIT_CALL(6);

    private final int code;

    SyncCmd(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
