/*
 * Implements OkHttp's SocketAdapter for sockets from the Bouncy Castle JSSE provider, using
 * BCSSLSocket's own parameters API for ALPN. The companion factory lets a DeferredSocketAdapter
 * check sockets lazily. It creates a new adapter only for a BCSSLSocket, and only when
 * BouncyCastlePlatform reports support.
 */
package app.tls

import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

/** Use BCJSSE APIs for setting ALPN. */
internal class BouncyCastleSocketAdapter : SocketAdapter {
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

  override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // The socket is cast without a check, so a socket that is not a BCSSLSocket makes this throw a
    // ClassCastException.
    with(sslSocket as BCSSLSocket) {
      val applicationProtocol = applicationProtocol
      // Both a null and an empty protocol mean nothing was negotiated, and both are returned as
      // null.
      return if (applicationProtocol == null || applicationProtocol == "") null else applicationProtocol
    }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    // A non-matching socket is left untouched, and the call returns without error.
    if (!matchesSocket(sslSocket)) return

    val s = sslSocket as BCSSLSocket
    // The parameters are read, changed and then written back, because changing the read object
    // alone is not applied to the socket.
    val parameters: BCSSLParameters = s.parameters
    // Protocol names keep the order of the given list.
    val applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
    parameters.applicationProtocols = applicationProtocols
    sslSocket.parameters = parameters
  }

  companion object {
    /**
     * Both checks are required, so a BCSSLSocket is not matched when the provider is not
     * supported.
     */
    private val factory: DeferredSocketAdapter.Factory =
      object : DeferredSocketAdapter.Factory {
        override fun matchesSocket(sslSocket: SSLSocket): Boolean {
          // Matches BouncyCastle sockets when the platform supports them.
          return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
        }

        override fun create(sslSocket: SSLSocket): SocketAdapter {
          // Each call returns a new adapter instance; the adapter keeps no state.
          return BouncyCastleSocketAdapter()
        }
      }

    fun getFactory(): DeferredSocketAdapter.Factory {
      return factory
    }
  }
}
