package app.tls

import app.platform.ConscryptPlatform
import app.platform.SslPlatform
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

/** Use Conscrypt's APIs for setting ALPN. */
internal class ConscryptSocketAdapter : SocketAdapter {
  /**
   * Every other method skips sockets that fail this check.
   */
  override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun isAvailable(): Boolean = ConscryptPlatform.isSupported()

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return if (isSupported(sslSocket)) {
      // A socket from another provider reports no protocol instead of failing.
      Conscrypt.getApplicationProtocol(sslSocket)
    } else {
      null
    }
  }

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    if (isSupported(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)

      val applicationProtocols = SslPlatform.encodeProtocols(protocols).toTypedArray()
      Conscrypt.setApplicationProtocols(sslSocket, applicationProtocols)
    }
  }

  companion object {
    private val factory: SocketAdapterFactory.Factory =
      object : SocketAdapterFactory.Factory {
        override fun matchesSocket(sslSocket: SSLSocket): Boolean {
          // A socket matches only when the Conscrypt library is usable and the socket itself is a
          // Conscrypt socket.
          return ConscryptPlatform.isSupported() && Conscrypt.isConscrypt(sslSocket)
        }

        override fun create(sslSocket: SSLSocket): SocketAdapter {
          return ConscryptSocketAdapter()
        }
      }

    fun getFactory(): SocketAdapterFactory.Factory {
      return factory
    }
  }
}
