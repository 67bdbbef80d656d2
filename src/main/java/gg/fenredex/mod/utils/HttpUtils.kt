package gg.fenredex.mod.utils

import gg.fenredex.mod.lib.okhttp3.Call
import gg.fenredex.mod.lib.okhttp3.Callback
import gg.fenredex.mod.lib.okhttp3.OkHttpClient
import gg.fenredex.mod.lib.okhttp3.Request
import gg.fenredex.mod.lib.okhttp3.Response
import gg.fenredex.mod.ssl.SslLoader

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A thread-safe [OkHttpClient] with a 30-second timeout,
 *  and follows redirects, using Mantle's built-in SSL certificate.
 */
val http = OkHttpClient.Builder()
    .followRedirects(true)
    .sslSocketFactory(SslLoader.ctx.socketFactory, SslLoader.trustManager)
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .build()

/** Executes the Call asynchronously, and returns the [Response], which the caller must close. */
internal suspend fun Call.executeAsync(): Response = suspendCancellableCoroutine { cont ->
    enqueue(object : Callback {
        // Fails the suspended caller with the network or I/O error, unless the coroutine was
        // already cancelled.
        override fun onFailure(call: Call, e: IOException) {
            if (!cont.isCancelled) cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // The caller takes over the response once resumed and must close it; a cancelled
            // caller never sees it, so it is closed here.
            if (!cont.isCancelled) cont.resume(response) else response.close()
        }
    })

    // Cancelling the coroutine cancels the HTTP call too. Any exception from cancel() is swallowed
    // so that cancellation handling itself cannot fail.
    cont.invokeOnCancellation { try { cancel() } catch (ignored: Throwable) {} }
}

/**
 * Adds an authorization header with the specified [scope]
 *  and [token]. Returns the same [Request.Builder] for
 *  chaining.
 */
fun Request.Builder.withAuth(scope: AuthScope, token: String) =
    addHeader(
        "Authorization",
        "${scope.toString().lowercase().replaceFirstChar { it.uppercaseChar() }} $token"
    )
