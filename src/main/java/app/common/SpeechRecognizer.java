/*
 * Wraps one class-wide speech engine for streaming speech recognition. The engine and its handle
 * are created when the class loads. start must run before the directive methods: it sets the
 * recognition options, initializes the handle and attaches the listener. stop, cancel and finish
 * only send numeric directives to that same engine.
 */
package app.common;

import android.content.Context;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.welledor.huanhuan.App;

public final class SpeechRecognizer {

    public static final SpeechRecognizer INSTANCE = new SpeechRecognizer();

    public static SpeechEngine engine = SpeechEngineGenerator.getInstance();

    /**
     * Created once at class load and reused by every start call, so repeated starts re-initialize
     * the same handle.
     */
    public static final long engineHandle = engine.createEngine();

    public final void stop() {
        engine.sendDirective(1100, "");
    }

    public final void start(Context context, SpeechEngine.SpeechListener listener) {

        SpeechEngineGenerator.PrepareEnvironment(context, App.Companion.getInstance());
        engine.setOptionString("engine_name", "asr");

        engine.setOptionString("uid", App.Companion.getInstance().getUser().getUser_id());
        engine.setOptionString("device_id", DeviceInfo.INSTANCE.getDeviceIdentifier());
        
        engine.setOptionString("log_level", "WARN");

        engine.setOptionString("appid", "YOUR_APP_ID");
        engine.setOptionString("token", "Bearer;YOUR_ACCESS_TOKEN");

        engine.setOptionString("asr_address", "wss://openspeech.bytedance.com");
        engine.setOptionString("asr_uri", "/api/v2/asr");
        engine.setOptionString("asr_cluster", "volcengine_streaming_common");
        engine.setOptionInt("asr_conn_timeout", 12000);
        engine.setOptionInt("asr_recv_timeout", 8000);
        // A retry count of zero is passed to the engine.
        engine.setOptionInt("asr_max_retry_times", 0);

        engine.setOptionString("recorder_data_source_type", "Recorder");
        engine.setOptionInt("vad_max_speech_duration", 60000);

        engine.setOptionBoolean("asr_enable_ddc", true);
        engine.setOptionBoolean("asr_show_nlu_punctuation", true);
        engine.setOptionBoolean("asr_disable_end_punc", true);
        engine.setOptionBoolean("asr_auto_stop", true);

        // Word corrections are passed as a JSON object string that maps one phrase to its
        // replacement.
        engine.setOptionString("asr_correct_words", "{\"星球崛起\":\"猩球崛起\"}");

        // This is the only option set explicitly against engineHandle; the others use the overload
        // without a handle.
        engine.setOptionString(engineHandle,"asr_result_type", "single");

        engine.setContext(context);
        // All options are set before initEngine, and the listener is attached after it.
        engine.initEngine(engineHandle);
        engine.setListener(listener);
    }

    public final void cancel() {
        // Cancel sends two directives back to back, in this order.
        engine.sendDirective(2001, "");
        engine.sendDirective(1000, "");
    }

    public final void finish() {
        engine.sendDirective(1001, "");
    }
}
