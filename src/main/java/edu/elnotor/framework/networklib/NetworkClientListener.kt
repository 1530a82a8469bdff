package edu.elnotor.framework.networklib

/***

 * Callback interface to receive responses from http requests

 *

 */

interface NetworkClientListener {
    /**
     * originalRequest has REQUEST_HEADERS replaced by a mutable copy.
     */
    fun onResponseReceived(reqTag: String, data: String, originalRequest: Map<NetworkClient.ReqProperties, Any>)
    fun onErrorReceived(reqTag: String, error: String, originalRequest: Map<NetworkClient.ReqProperties, Any>)
}
