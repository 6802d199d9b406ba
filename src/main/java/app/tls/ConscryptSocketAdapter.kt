/*
 * Implements OkHttp's SocketAdapter for Conscrypt sockets, using Conscrypt's static helpers for
 * session tickets and ALPN. Both socket methods first test Conscrypt.isConscrypt: a non-Conscrypt
 * socket yields a null protocol and gets no configuration. The companion factory lets a
 * DeferredSocketAdapter create the adapter lazily, only when ConscryptPlatform is supported and
 * the socket is a Conscrypt socket.
 */
package app.tls

import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

/** Use Conscrypt's APIs for setting ALPN. */
internal class ConscryptSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun isSupported(): Boolean = ConscryptPlatform.isSupported

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (matchesSocket(sslSocket)) {
      // The value is returned as Conscrypt reports it, without turning an empty string into null.
      Conscrypt.getApplicationProtocol(sslSocket)
    } else {
      null
    }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    if (matchesSocket(sslSocket)) {
      // Session tickets are enabled first, and then the ALPN protocol names are applied in list
      // order.
      Conscrypt.setUseSessionTickets(sslSocket, true)

      val applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      Conscrypt.setApplicationProtocols(sslSocket, applicationProtocols)
    }
  }

  companion object {
    private val factory: DeferredSocketAdapter.Factory =
      object : DeferredSocketAdapter.Factory {
        override fun matchesSocket(sslSocket: SSLSocket): Boolean {
          // Both checks must pass, so a Conscrypt socket is not matched on a platform where
          // Conscrypt is unsupported.
          return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
        }

        override fun create(sslSocket: SSLSocket): SocketAdapter {
          // Each call returns a new, stateless adapter.
          return ConscryptSocketAdapter()
        }
      }

    fun getFactory(): DeferredSocketAdapter.Factory {
      return factory
    }
  }
}
