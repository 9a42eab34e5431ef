package com.alipay.mobile.artvccore.api.signaltransfer;

/**
 * A session signal; the session layer passes it through without reading its fields.
 */
public class JoinSessionUser {
}
