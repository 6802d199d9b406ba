package com.welledor.huanhuan.utils.audiorecordbutton

import android.content.Context
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import java.io.File

/**
 * Hold-to-talk button: recording runs while the finger is down, and the file is handed to the
 * listener on release. Releasing after sliding out of the button cancels the recording.
 */
class AudioRecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    interface RecordingListener {
        fun onRecordFinished(audioFilePath: String, fillInput: Boolean)
    }

    private var listener: RecordingListener? = null
    private var recorder: MediaRecorder? = null
    private var audioFile: File? = null

    fun init(context: Context) {
        audioFile = File(context.cacheDir, "record_voice.m4a")
    }

    fun setRecordingListener(listener: RecordingListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startRecording()
            MotionEvent.ACTION_UP -> {
                val inside = event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()
                val file = stopRecording()
                if (inside && file != null) listener?.onRecordFinished(file.absolutePath, false)
            }
            MotionEvent.ACTION_CANCEL -> stopRecording()
        }
        return true
    }

    private fun startRecording() {
        val file = audioFile ?: return
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.absolutePath)
            prepare()
            start()
        }
    }

    private fun stopRecording(): File? {
        val current = recorder ?: return null
        recorder = null
        current.stop()
        current.release()
        return audioFile
    }
}
