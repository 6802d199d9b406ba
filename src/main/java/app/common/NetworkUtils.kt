package app.common

import android.content.Context
import android.net.ConnectivityManager

/**
 * The kind of network the phone is on, as Android names it ("WIFI", "MOBILE", ...), or "" when
 * there is none.
 */
object NetworkUtils {

    @Suppress("DEPRECATION")
    fun getNetType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo
        return if (info != null && info.isConnected) info.typeName.orEmpty() else ""
    }
}
