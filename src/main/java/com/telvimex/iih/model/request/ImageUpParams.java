/*
 * Holds the inputs for one upload: a local file path or an in-memory byte array, a key, a token,
 * and an HttpParams set of extra fields. The constructor fills that set with two fixed entries.
 * Callers then set the remaining fields through the public fields or the matching accessors.
 */
package com.telvimex.iih.model.request;

import com.zhouyou.http.model.HttpParams;

import java.io.File;

public class ImageUpParams {

    public String filePath;
    public byte[] fileBytes;
    public HttpParams params;
    public String fileKey;
    public String token;

    /**
     * Calling putCommon here means every new instance already carries the two fixed entries before
     * any setter runs.
     */
    public ImageUpParams() {
        putCommon();
    }

    /**
     * Creates the HttpParams set only when none exists, then writes two fixed keys into it.
     */
    private void putCommon() {
        if (params == null) {
            params = new HttpParams();
        }
        params.put("LegalRepCode", "A99999");
        params.put("ocrType","");
    }


    /**
     * Builds a new File from filePath on each call and does not check that the file exists; a null
     * filePath makes the File constructor throw NullPointerException.
     */
    public File getFile() {
        return new File(filePath);
    }

    public byte[] getFileBytes() {
        return fileBytes;
    }

    public void setFileBytes(byte[] fileBytes) {
        this.fileBytes = fileBytes;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public HttpParams getParams() {
        return params;
    }

    /**
     * Replaces the whole set, so the two entries added by the constructor are lost unless the new
     * set also holds them.
     */
    public void setParams(HttpParams params) {
        this.params = params;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
