package com.telvimex.iih.data.api.model;

/**
 * Body of the recorded-video check: the read code and the video as base64.
 */
public class CheckVideo extends UserRequest {
    public String id;
    public String talkStr;
    public String file;
    public String fileName;

    public void setId(String id) {
        this.id = id;
    }

    public void setTalkStr(String talkStr) {
        this.talkStr = talkStr;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
