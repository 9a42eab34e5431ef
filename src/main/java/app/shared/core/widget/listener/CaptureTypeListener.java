/*
 * Neither callback takes arguments; the listener only learns which choice was made.
 */
package app.shared.core.widget.listener;

/**
 * 录制完成后的取消/确认回调
 */
public interface CaptureTypeListener {

    void cancel();

    void confirm();
}
