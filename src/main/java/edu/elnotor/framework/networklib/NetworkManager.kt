/*
 * Holds one shared Volley request queue built on an OkHttp3 stack, plus a per-tag status map that
 * NetworkClient and the cancel methods update. Every status change republishes the same mutable
 * map through a PublishSubject, so subscribers see only changes made after they subscribe.
 * initialize must run before requests are added, because addToRequestQueue uses the queue only if
 * it already exists.
 */
package edu.elnotor.framework.networklib

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

import io.reactivex.rxjava3.subjects.PublishSubject

/***

 * This singleton handles the Network request queue using the Volley library

 */

object NetworkManager {

    private var requestQueue: RequestQueue? = null

    /**
     * Status is kept per tag, so requests sharing a tag share one entry and the last update wins.
     */
    var networkRequestMap: MutableMap<String, String> = mutableMapOf();

    var networkMapObservable: PublishSubject<Map<String, String>> = PublishSubject.create();

    fun initialize(context: Context) {
        getRequestQueue(context)
    }

    private fun getRequestQueue(context: Context): RequestQueue? {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, OkHttp3Stack())
        }

        return requestQueue
    }

    internal fun <T> addToRequestQueue(request: Request<T>, tag: String) {
        request.tag = tag
        requestQueue?.add(request)
        networkRequestMap.put(tag, NetworkClient.NetworkConstants.REQ_IN_PROGRESS)
        networkMapObservable.onNext(networkRequestMap)
    }

    fun cancelPendingRequest(tag: String?) {
        if (requestQueue != null && tag != null) {
            requestQueue?.cancelAll(tag)
            // A cancelled request gets no callback, so its status entry is ended here.
            networkRequestMap.put(tag, NetworkClient.NetworkConstants.REQ_FINISHED)
            networkMapObservable.onNext(networkRequestMap)
        }
    }

    fun cancelAllRequests() {
        // Each in-progress tag is cancelled and set to REQ_FINISHED, emitting once per tag.
        for((key, value) in networkRequestMap){
            if(value.equals(NetworkClient.NetworkConstants.REQ_IN_PROGRESS, ignoreCase = true)){
                cancelPendingRequest(key)
            }
        }
    }
}
