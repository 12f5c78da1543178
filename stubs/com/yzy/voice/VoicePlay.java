// Stand-in for VoicePlay (yzy) com.yzy.voice.VoicePlay: announces a received amount
// ("收款到账 X 元"), here spoken with the platform TextToSpeech instead of bundled voice clips.
package com.yzy.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VoicePlay {

    private static VoicePlay instance;

    private final TextToSpeech speech;
    private final List<String> pending = new ArrayList<>();
    private boolean ready;

    private VoicePlay(Context context) {
        speech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                synchronized (VoicePlay.this) {
                    ready = status == TextToSpeech.SUCCESS;
                    if (ready) {
                        speech.setLanguage(Locale.CHINA);
                        for (String text : pending) {
                            speak(text);
                        }
                    }
                    // If the engine fails to start, the queued texts are dropped and later calls
                    // only queue, so nothing is spoken; the library plays its bundled clips
                    // without such a start-up step.
                    pending.clear();
                }
            }
        });
    }

    public static synchronized VoicePlay with(Context context) {
        if (instance == null) {
            instance = new VoicePlay(context);
        }
        return instance;
    }

    public synchronized void play(String money) {
        String text = "收款到账" + money + "元";
        if (ready) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    private void speak(String text) {
        speech.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }
}
