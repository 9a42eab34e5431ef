/*
 * Codes passed to onPublishEvent and onUnpublishEvent.
 */
package com.alipay.mobile.artvc.constants;

public enum PublishEventCode {
    PUBLISH_START,
    PUBLISH_SUCCESS,
    PUBLISH_FAIL,
    PUBLISH_DISCONNECT,
    UNPUBLISH_SUCCESS,
    UNPUBLISH_FAIL
}
