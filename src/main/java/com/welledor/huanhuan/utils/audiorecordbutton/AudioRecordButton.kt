package com.welledor.huanhuan.utils.audiorecordbutton

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import app.common.SpeechRecognizer
import app.ui.util.ToastUtil
import com.bytedance.speech.speechengine.SpeechEngine
import org.json.JSONObject

/**
 * Hold-to-talk button: while the finger is down the speech engine ([SpeechRecognizer]) records and recognises;
 * on release it finishes, and the recognised text is handed to the listener. Releasing after sliding out of the
 * button cancels. An engine error is shown to the user and nothing is handed on.
 */
class AudioRecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    interface RecordingListener {
        fun onRecordFinished(audioFilePath: String, fillInput: Boolean)
    }

    private var listener: RecordingListener? = null

    fun init(context: Context) {
    }

    fun setRecordingListener(listener: RecordingListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> SpeechRecognizer.INSTANCE.start(context) { type, data, len -> onSpeechMessage(type, String(data, 0, len)) }
            MotionEvent.ACTION_UP -> {
                val inside = event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()
                if (inside) SpeechRecognizer.INSTANCE.finish() else SpeechRecognizer.INSTANCE.cancel()
            }
            MotionEvent.ACTION_CANCEL -> SpeechRecognizer.INSTANCE.cancel()
        }
        return true
    }

    /** The engine's messages: an error is told to the user; the final result's text goes to the listener. */
    private fun onSpeechMessage(type: Int, json: String) {
        when (type) {
            SpeechEngine.MESSAGE_TYPE_ENGINE_ERROR -> ToastUtil.showToast(this, JSONObject(json).optString("err_msg"))
            SpeechEngine.MESSAGE_TYPE_FINAL_RESULT -> {
                val text = JSONObject(json).optJSONArray("result")?.optJSONObject(0)?.optString("text").orEmpty()
                if (text.isNotBlank()) listener?.onRecordFinished(text, false)
            }
        }
    }
}
