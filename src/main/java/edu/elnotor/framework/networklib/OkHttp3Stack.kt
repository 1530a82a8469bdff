/*
 * Adapts Volley to OkHttp: executeRequest turns a Volley request into an OkHttp call, runs it
 * synchronously on the calling thread and wraps the reply as Volley's HttpResponse. Each call
 * derives a client from the injected one with Volley's timeout, so the client's other settings
 * carry over.
 */
package edu.elnotor.framework.networklib

import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import java.util.concurrent.TimeUnit

/***

 * Volley HTTP stack that sends each request through OkHttp

 */

class OkHttp3Stack(private val client: OkHttpClient = OkHttpClient()) : BaseHttpStack() {

    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        // A timeout of 2500 ms becomes a separate limit for each of connecting, reading and
        // writing, not a total.
        val timeout = request.timeoutMs.toLong()
        val callClient = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()

        val builder = okhttp3.Request.Builder().url(request.url)
        for ((name, value) in request.headers) builder.header(name, value)
        // header replaces an earlier value of the same name, so an additional header wins over a
        // request header.
        for ((name, value) in additionalHeaders) builder.header(name, value)

        val body = request.body?.let { RequestBody.create(MediaType.parse(request.bodyContentType), it) }
        // OkHttp refuses POST, PUT and PATCH without a body, hence the empty body. Any other
        // method code sends GET without a body and POST with one.
        when (request.method) {
            Request.Method.GET -> builder.get()
            Request.Method.DELETE -> builder.delete(body)
            Request.Method.POST -> builder.post(body ?: RequestBody.create(null, ByteArray(0)))
            Request.Method.PUT -> builder.put(body ?: RequestBody.create(null, ByteArray(0)))
            Request.Method.HEAD -> builder.head()
            Request.Method.OPTIONS -> builder.method("OPTIONS", null)
            Request.Method.TRACE -> builder.method("TRACE", null)
            Request.Method.PATCH -> builder.patch(body ?: RequestBody.create(null, ByteArray(0)))
            else -> builder.method(if (body == null) "GET" else "POST", body)
        }

        val response = callClient.newCall(builder.build()).execute()
        val headers = ArrayList<Header>()
        val responseHeaders = response.headers()
        for (i in 0 until responseHeaders.size()) headers.add(Header(responseHeaders.name(i), responseHeaders.value(i)))
        val responseBody = response.body()
        // contentLength is -1 when unknown, and the stream is handed on unread.
        return if (responseBody == null) HttpResponse(response.code(), headers)
        else HttpResponse(response.code(), headers, responseBody.contentLength().toInt(), responseBody.byteStream())
    }
}
