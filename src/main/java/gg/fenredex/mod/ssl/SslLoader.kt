package gg.fenredex.mod.ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS setup for the mod's HTTP client, trusting the JDK's default certificate store.
 */
object SslLoader {
    val trustManager: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers.filterIsInstance<X509TrustManager>().first()

    val ctx: SSLContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
}
