// Stand-in for the channel reader library (channel.ChannelUtils): it reads the distribution channel
// written into the installed APK; no channel is written here, so it answers null.
package channel

import android.content.Context

object ChannelUtils {
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
