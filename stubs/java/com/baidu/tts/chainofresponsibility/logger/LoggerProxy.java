// Stand-in for the Baidu TTS log switch (com.baidu.tts.chainofresponsibility.logger.LoggerProxy).
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    public static boolean printable;

    public static void printable(boolean on) {
        printable = on;
    }
}
