// Stand-in for the Volcengine speech engine (com.bytedance.speech.speechengine.SpeechEngineGenerator): the shared
// engine (see SpeechEngine: speech is not available here).
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public final class SpeechEngineGenerator {
    private static final SpeechEngine ENGINE = new SpeechEngine();

    private SpeechEngineGenerator() {
    }

    public static SpeechEngine getInstance() {
        return ENGINE;
    }

    public static void PrepareEnvironment(Context context, Application application) {
    }
}
