/*
 * Describes one app update: its notes, version, download location and whether the update is
 * forced. An instance is built either with the four-argument constructor or with the no-arg one
 * plus setters that each return this, so the setter calls can be chained.
 */
package com.telvimex.iih.response;

public class UpdateInfo {

    /**
     * 版本更新的信息内容
     */
    public String info;

    /**
     * 版本号
     */
    public String ver;

    /**
     * 下载地址
     */
    public String downloadUrl;

    /**
     * 是否强制更新 false 不强制更新  true  强制更新
     */
    public boolean isForce;

    public UpdateInfo() {
    }

    public UpdateInfo(String info, String ver, String downloadUrl, boolean isForce) {
        this.info = info;
        this.ver = ver;
        this.downloadUrl = downloadUrl;
        this.isForce = isForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getVer() {
        return ver;
    }

    public boolean isForce() {
        return isForce;
    }

    /**
     * These setters return this rather than void, so java.beans introspection does not treat them
     * as property writers.
     */
    public UpdateInfo setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateInfo setForce(boolean force) {
        isForce = force;
        return this;
    }

    public UpdateInfo setInfo(String info) {
        this.info = info;
        return this;
    }

    public UpdateInfo setVer(String ver) {
        this.ver = ver;
        return this;
    }

    @Override
    public String toString() {
        // The printed text leaves out isForce.
        return "UpdateInfo{" +
                "info='" + info + '\'' +
                ", ver='" + ver + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
