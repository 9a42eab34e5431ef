/*
 * Besides the start and end of recording, reports a photo tap, a short recording with its time,
 * and zoom.
 */
package app.shared.core.widget.listener;

/**
 * 拍摄按钮的录制回调
 */
public interface CaptureListener {

    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void recordZoom(float zoom);
}
