/*
 * Implements OkHttp's SocketAdapter with the platform's android.net.ssl.SSLSockets and standard
 * SSLParameters, available from Android API 29. configureTlsExtensions turns on session tickets
 * and writes the ALPN protocol names. getSelectedProtocol reads back the negotiated protocol.
 * buildIfSupported returns null outside Android or below API 29, so callers can skip this adapter
 * there.
 */
package app.tls

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket

/** Use Android 10's APIs for setting ALPN. */
internal class Android10SocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

  override fun isSupported(): Boolean = Companion.isSupported()

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // Per the JSSE contract, this is null when no protocol has been decided yet and empty when
    // ALPN was not used; both cases are reported as null.
    val applicationProtocol = sslSocket.applicationProtocol

    return when (applicationProtocol) {
      null, "" -> null
      else -> applicationProtocol
    }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    // An IllegalArgumentException from the platform calls is rethrown as an IOException, so
    // callers handle it like any other connection failure.
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)

      // getSSLParameters returns a copy, so the modified parameters must be set back on the socket
      // to take effect.
      val sslParameters: SSLParameters = sslSocket.sslParameters
      // The protocols are converted to their ALPN names in list order, which sets the client's
      // preference order.
      val applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      sslParameters.applicationProtocols = applicationProtocols
      sslSocket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      throw IOException("Android internal error", iae)
    }
  }

  companion object {
    fun buildIfSupported(): SocketAdapter? {
      return if (isSupported()) Android10SocketAdapter() else null
    }

    fun isSupported(): Boolean {
      return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
  }
}
