/*
 * Request body that adds type, uid and workspaceId to the fields of UserRequest, and each setter
 * only assigns its field.
 */
package com.telvimex.rtc.model;

import com.telvimex.iih.data.api.model.UserRequest;

/**
 * Body of a video-call signature request.
 */
public class RtcSignReqModel extends UserRequest {
    public String type;
    public String uid;
    public String workspaceId;

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }
}
