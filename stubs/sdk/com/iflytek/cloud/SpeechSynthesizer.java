package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek speech SDK (a device): the text-to-speech engine. It makes no sound:
 * startSpeaking keeps the text in lastText (tests read it) and reports the end to the listener,
 * onCompleted(null), on the main looper. stopSpeaking drops an end not yet reported. Parameters
 * (voice, speed, ...) are only kept.
 */
public class SpeechSynthesizer {
    /** The text last given to startSpeaking. */
    public static volatile String lastText;

    private static SpeechSynthesizer synthesizer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /**
     * @return 0, the text was taken
     */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        lastText = text;
        handler.removeCallbacksAndMessages(null);
        if (listener == null) {
            return 0;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }
}
