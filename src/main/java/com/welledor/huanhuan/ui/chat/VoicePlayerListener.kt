package com.welledor.huanhuan.ui.chat

import android.view.View
import android.widget.ImageView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import pl.droidsonroids.gif.GifImageView

/**
 * The `VoicePlayerListener` class is responsible for listening to playback state changes and errors from the fragment's player.
 *
 * It inherits from the `Player.Listener` interface, overriding the `onPlaybackStateChanged` and `onPlayerError` methods to handle these events.
 *
 * The class takes in an `ImageView` and a `GifImageView` as parameters, which are used to update the UI when playback ends or an error occurs.
 * It also has a reference to the `AIChatFragment` and the position of the voice message in the chat.
 */
class VoicePlayerListener(
    private val imageView: ImageView,
    private val gifImageView: GifImageView,
    private val fragment: AIChatFragment,
    private val position: Int
) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // Only STATE_ENDED resets the UI. Buffering and ready states are ignored.
        if (state == Player.STATE_ENDED) {
            imageView.visibility = View.VISIBLE
            gifImageView.visibility = View.GONE
            // At the end of playback, the player is stopped and released, then this listener is
            // detached.
            fragment.getPlayer()!!.stop()
            fragment.getPlayer()!!.release()
            fragment.getPlayer()!!.removeListener(this)
            fragment.setPresenter(null)
            // The position may no longer exist if the list shrank after playback started, so it is
            // checked first.
            if (fragment.adapterMessages?.size ?: 0 > position) {
                fragment.adapterMessages?.get(position)?.isPlayingVoice = false
            }
        }
    }

    /**
     * An error resets the same icons and flag as the end of playback, but it only detaches the
     * listener. It does not stop or release the player.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        imageView.visibility = View.VISIBLE
        gifImageView.visibility = View.GONE
        fragment.getPlayer()!!.removeListener(this)
        fragment.setPresenter(null)
        if (fragment.adapterMessages?.size ?: 0 > position) {
            fragment.adapterMessages?.get(position)?.isPlayingVoice = false
        }
    }
}
