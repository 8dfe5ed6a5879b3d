/*
 * Builds the Retrofit client for the Xtream API from a base URL and a debug flag. It combines a
 * Moshi instance with the Flexible adapters, an OkHttp client with timeouts and interceptors, and
 * a Moshi converter that ties the two together.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object XtreamClientFactory {
    fun create(baseUrl: String, debug: Boolean): XtreamApi {
        // Moshi consults adapters in the order added, so the Flexible adapters take precedence and
        // the reflective factory must come last.
        val moshi = Moshi.Builder()
            .add(FlexibleIntAdapter())
            .add(FlexibleLongAdapter())
            .add(FlexibleStringListAdapter())
            .add(FlexibleStringAdapter())
            // Decodes the DTOs that have no generated <Class>JsonAdapter in this tree.
            .add(KotlinJsonAdapterFactory())
            .build()

        val logging = HttpLoggingInterceptor().apply {
            level = if (debug) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
            // Redacting these keeps their values out of the log when debug logging is on.
            redactHeader("Location")
            redactHeader("Authorization")
        }

        // Interceptors run in the order added, so logging sees each request after the auth and
        // header interceptors have run.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthStatusInterceptor())
            .addInterceptor(ProductHeaderInterceptor("lumen"))
            .addInterceptor(logging)
            .apply {
                if (debug) addInterceptor(VodInfoProbeInterceptor())
            }
            .build()

        // Retrofit rejects a base URL whose path does not end in a slash, hence the normalising
        // step.
        return Retrofit.Builder()
            .baseUrl(ensureTrailingSlash(baseUrl))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(XtreamApi::class.java)
    }

    /**
     * For example "api" becomes "api/", while "api/" is kept as is.
     */
    private fun ensureTrailingSlash(url: String): String =
        if (url.endsWith("/")) url else "$url/"
}
