package app.api

import com.welledor.onehttp.OneHttpClient
import okhttp3.RequestBody

/**
 * Base of the log requests: the JSON body built from the pairs (with the configured body entries) and
 * the LogService made by the same client as every other request.
 */
open class BaseLogRequest {

    fun buildBody(vararg params: Pair<Any, Any>): RequestBody =
        OneHttpClient.getInstance().body(params.map { it.first.toString() to it.second }.toTypedArray())

    fun getService(): Any = OneHttpClient.getInstance().service(LogService::class.java)
}
