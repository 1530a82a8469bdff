/*
 * Builds Volley requests from a property map and tracks their status per tag. makeRequest copies
 * the caller's map, makes its header entry a mutable map, and picks the JSON path or the form path
 * from the TYPE value. Each path reads URL and REQ_TAG, wraps the request so its headers merge
 * Volley defaults with the caller's headers, and passes it to completeRequest, which queues it
 * through NetworkManager. The Volley callbacks give the body or error text to the listener along
 * with the map, then mark the tag finished in NetworkManager's shared status map and publish that
 * map.
 */
package edu.elnotor.framework.networklib

import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Request.Method
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest

import org.json.JSONObject

class NetworkClient {
    /**
     * Keys of the property map given to makeRequest; URL and REQ_TAG must map to Strings on both
     * paths, since they are cast without a check.
     */
    enum class ReqProperties {
        TYPE,
        METHOD,
        URL,
        POST_PARAM,
        JSON_PARAM,
        BODY_PARAM,
        REQ_TAG,
        REQUEST_HEADERS
    }

    /**
     * String values compared against TYPE and METHOD, plus the two status values stored per tag in
     * NetworkManager.networkRequestMap.
     */
    object NetworkConstants {
        const val OPTIONS = "OPTIONS"
        const val GET = "GET"
        const val HEAD = "HEAD"
        const val DELETE = "DELETE"
        const val TRACE = "TRACE"
        const val PUT = "PUT"
        const val POST = "POST"
        const val PATCH = "PATCH"
        const val JSON = "JSON"
        const val FORM = "FORM"
        const val REQ_IN_PROGRESS = "REQ_IN_PROGRESS"
        const val REQ_FINISHED = "REQ_FINISHED"
    }

    companion object {
        /**
         * When false, turns off the debug logging of URLs and request parameters; the flag is
         * shared by every caller because it lives in the companion.
         */
        var isLoggable = true

        /**
         * @param properties Properties Map
         */
        fun makeRequest(properties: Map<ReqProperties, Any>, listener: NetworkClientListener) {
            val map = properties.toMutableMap()
            // A missing or non-Map header entry becomes an empty mutable map, so createHeaders can
            // always cast it; working on a copy leaves the caller's map unchanged.
            val headers = properties.get(ReqProperties.REQUEST_HEADERS) as? Map<*,*>?
            val headersMutableMap : MutableMap<Any?, Any?> = headers?.toMutableMap()?: mutableMapOf()
            map[ReqProperties.REQUEST_HEADERS] = headersMutableMap;
            // Any TYPE other than JSON or FORM sends nothing and calls neither listener method,
            // e.g. TYPE = "XML" returns without effect.
            if (map[ReqProperties.TYPE] == NetworkConstants.JSON) {
                makeJsonObjectRequest(map, listener)
            } else if (map[ReqProperties.TYPE] == NetworkConstants.FORM) {
                makeStringRequest(map, listener)
            }
        }

        private fun makeJsonObjectRequest(map: Map<ReqProperties, Any>,
                                          listener: NetworkClientListener) {
            val url = map[ReqProperties.URL] as String
            log(url)
            val reqTag = map[ReqProperties.REQ_TAG] as String
            val request: JsonObjectRequest

            // Only POST sends a body here; JSON_PARAM must then be a JSONObject, or the cast
            // throws before anything is queued.
            if (map[ReqProperties.METHOD] == NetworkConstants.POST) {
                log(map[ReqProperties.JSON_PARAM].toString())
                val jsonRequestParams = map[ReqProperties.JSON_PARAM] as JSONObject
                request = object : JsonObjectRequest(Method.POST, url, jsonRequestParams,
                        Response.Listener { response -> processResponse(response.toString(), reqTag, listener, map) },
                        Response.ErrorListener { error -> processError(error.toString(), reqTag, listener, map) }) {
                    override fun getHeaders(): Map<String, String> {
                        return createHeaders(super.getHeaders(), map);
                    }
                }
            } else {
                // Other verbs are mapped by getMethodFromTag and sent with a null body; a missing
                // METHOD becomes GET.
                val method = getMethodFromTag(map[ReqProperties.METHOD] as String?)
                request = object : JsonObjectRequest(method, url, null,
                        Response.Listener { response: JSONObject? -> processResponse(response.toString(), reqTag, listener, map) },
                        Response.ErrorListener { error: VolleyError? -> processError(error.toString(), reqTag, listener, map) }) {
                    override fun getHeaders(): Map<String, String> {
                        return createHeaders(super.getHeaders(), map);
                    }
                }

            }
            completeRequest(request, reqTag)
        }

        /**
         * Sends a form request; POST requests carry the POST_PARAM map as form parameters.
         */
        private fun makeStringRequest(map: Map<ReqProperties, Any>, listener: NetworkClientListener) {
            val url = map[ReqProperties.URL] as String
            log(url)
            val reqTag = map[ReqProperties.REQ_TAG] as String
            val request: StringRequest
            // For POST, POST_PARAM must be a HashMap of strings; Volley reads it through getParams
            // to form-encode the body when the request is sent.
            if (map[ReqProperties.METHOD] == NetworkConstants.POST) {
                log(map[ReqProperties.POST_PARAM].toString())
                request = object : StringRequest(Method.POST, url,
                        Response.Listener<String> { response -> processResponse(response, reqTag, listener, map) },
                        Response.ErrorListener { error -> processError(error.toString(), reqTag, listener, map) }) {
                    override fun getParams(): Map<String, String> {
                        return map[ReqProperties.POST_PARAM] as HashMap<String, String>
                    }
                    override fun getHeaders(): MutableMap<String, String> {
                        return createHeaders(super.getHeaders(), map);
                    }
                }
            } else {
                // This constructor issues GET, so any METHOD other than POST, such as PUT or
                // DELETE, goes out as GET on the form path.
                request = object : StringRequest(url,
                        Response.Listener<String> { response -> processResponse(response, reqTag, listener, map) },
                        Response.ErrorListener { error -> processError(error.toString(), reqTag, listener, map) }) {
                    override fun getHeaders(): Map<String, String> {
                        return createHeaders(super.getHeaders(), map);
                    }
                }
            }
            completeRequest(request, reqTag)
        }

        /**
         * Defaults to GET for null or unmatched tags; the tags are distinct, so at most one check
         * matches, e.g. "PUT" yields Method.PUT, while "put" yields Method.GET because the
         * comparison is case-sensitive.
         */
        internal fun getMethodFromTag(methodTag: String?): Int {
            var method = Method.GET
            if (methodTag == NetworkConstants.POST) method = Method.POST
            if (methodTag == NetworkConstants.HEAD) method = Method.HEAD
            if (methodTag == NetworkConstants.OPTIONS) method = Method.OPTIONS
            if (methodTag == NetworkConstants.TRACE) method = Method.TRACE
            if (methodTag == NetworkConstants.PUT) method = Method.PUT
            if (methodTag == NetworkConstants.DELETE) method = Method.DELETE
            if (methodTag == NetworkConstants.PATCH) method = Method.PATCH
            return method
        }

        /**
         * Copies Volley's default headers first and the caller's headers after, so a key present
         * in both takes the caller's value, e.g. a caller Accept header overrides a default
         * Accept.
         */
        private fun createHeaders(defaultHeaders: Map<String, String>?,map: Map<ReqProperties, Any>):MutableMap<String,String>{
            var headersMap : MutableMap<String, String> = mutableMapOf()
            defaultHeaders?.let{ headersMap.putAll(defaultHeaders);}
            if(map.containsKey(ReqProperties.REQUEST_HEADERS)){headersMap.putAll(map[ReqProperties.REQUEST_HEADERS] as MutableMap<String, String>)}
            return headersMap
        }

        private fun processResponse(response: String, reqTag: String, listener: NetworkClientListener,
                            map: Map<ReqProperties, Any>) {
            // The listener runs before the status changes, so during the callback the tag still
            // reads REQ_IN_PROGRESS.
            listener.onResponseReceived(reqTag, response, map)
            // cancelAllRequests relies on this value.
            NetworkManager.networkRequestMap.put(reqTag, NetworkConstants.REQ_FINISHED)
            NetworkManager.networkMapObservable.onNext(NetworkManager.networkRequestMap)
        }

        private fun processError(error: String, reqTag: String, listener: NetworkClientListener,
                         map: Map<ReqProperties, Any>) {
            // Errors end the tag's status the same way responses do, so the status map alone does
            // not tell success from failure.
            listener.onErrorReceived(reqTag, error, map)
            NetworkManager.networkRequestMap.put(reqTag, NetworkConstants.REQ_FINISHED)
            NetworkManager.networkMapObservable.onNext(NetworkManager.networkRequestMap)
        }

        private fun <T> completeRequest(request: Request<T>, reqTag: String) {
            // Caching is off so each call reaches the server; the retry policy sets a 0 ms initial
            // timeout, one retry and a backoff multiplier of 1.
            request.setShouldCache(false)
            request.retryPolicy = DefaultRetryPolicy(0, 1, 1.0f)
            NetworkManager.addToRequestQueue(request, reqTag)
        }

        private fun log(msg: String) {
            if (isLoggable) {
                // The log tag is the simple name of the companion object's class.
                Log.d(this.javaClass.simpleName, msg)
            }
        }
    }
}
