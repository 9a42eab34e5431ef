/*
 * Receives speech-synthesis and playback callbacks from the Baidu TTS client, writes them to the
 * Android log and relays them to an optional Handler. Text events go through logMessage as message
 * 0 with the text in obj, while synthesis and playback progress are sent as messages 2 and 1 with
 * the progress in arg1.
 */
package app.tts.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

//监听器，用于监听文本转语音合成结果，并将消息发送给Handler
public class MessageListener implements SpeechSynthesizerListener {
    /**
     * May be null or replaced at any time; each callback reads it when it runs, and while it is
     * null events are only logged.
     */
    public Handler handler;

    public MessageListener(Handler handler) {
        this.handler = handler;
    }

    public final void logError(String msg) {
        logMessage(msg, true);
    }

    public final void logInfo(String msg) {
        logMessage(msg, false);
    }

    /**
     * Sending through the Handler hands the text to that Handler's thread rather than the thread
     * that raised the callback.
     */
    public void logMessage(String msg, boolean isError) {
        if (isError) {
            Log.e("MessageListener", msg);
        } else {
            Log.i("MessageListener", msg);
        }
        if (handler != null) {
            Message message = Message.obtain();
            message.what = 0;
            message.obj = msg + "\n";
            handler.sendMessage(message);
            Log.i("UiMessageListener", msg);
        }
    }

    @Override
    public void onSynthesizeStart(String s) {
        logInfo("准备开始合成"
                + ",序列号:" + s);
    }

    /**
     * The audio bytes and the last int argument are ignored; only progress is forwarded, as arg1
     * of message 2 with arg2 left at 0.
     */
    @Override
    public void onSynthesizeDataArrived(String s, byte[] bytes, int progress, int i1) {
        Log.i("MessageListener", "合成进度回调, progress：" + progress + ";序列号:" + s);
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(2, progress, 0));
        }
    }

    @Override
    public void onSynthesizeFinish(String s) {
        logInfo("合成结束回调, 序列号:" + s);
    }

    @Override
    public void onSpeechStart(String s) {
        logInfo("播放开始回调, 序列号:" + s);
    }

    /**
     * Unlike the other callbacks this one writes nothing to the log, only message 1 with progress
     * in arg1.
     */
    @Override
    public void onSpeechProgressChanged(String s, int progress) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(1, progress, 0));
        }
    }

    @Override
    public void onSpeechFinish(String s) {
        logInfo("播放结束回调, 序列号:" + s);
    }

    @Override
    public void onError(String s, SpeechError speechError) {
        logError("错误发生：" + speechError.description + "，错误编码："
                + speechError.code + "，序列号:" + s);
    }
}
