/*
 * An OkHttp interceptor that logs the status code and the first bytes of every get_vod_info reply,
 * then returns the response unchanged.
 */
package com.melrelin.app.core.data

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug builds only: logs the size and the start of every get_vod_info reply, whose shape differs
 * between providers. The reply itself is passed on untouched.
 */
internal class VodInfoProbeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // It matches on the action query parameter, which is fixed in the path of XtreamApi's
        // vodInfo call.
        if (request.url.queryParameter("action") == "get_vod_info") {
            // peekBody reads a copy, so the converter still gets the whole body.
            val head = response.peekBody(PROBE_BYTES).string()
            Log.d(TAG, "vod_id=${request.url.queryParameter("vod_id")} code=${response.code} body=$head")
        }
        return response
    }

    private companion object {
        const val TAG = "VodInfoProbe"
        /**
         * At most the first 512 bytes are peeked, so a long reply is logged cut short.
         */
        const val PROBE_BYTES = 512L
    }
}
