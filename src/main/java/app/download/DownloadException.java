/*
 * Wraps a download failure with a numeric code and keeps the cause's message in a field.
 */
package app.download;

/**
 * 下载过程中的异常
 */

public class DownloadException extends Exception {

    public final int code;
    public String message;

    public DownloadException(Throwable e, int code) {
        super(e);
        this.code = code;
        message = e.getMessage();
    }
}
