/*
 * A Retrofit service for the provider. Every player_api.php call sends username and password as
 * query parameters and has its action fixed in the path. Each call returns a Response, so a
 * non-2xx reply comes back to the caller instead of throwing. The two lumen paths send no
 * credentials.
 */
package com.melrelin.app.core.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The provider's API: the Xtream player_api.php actions, plus the plans list and the viewing
 * heartbeat. A null categoryId asks for every category's streams.
 */
interface XtreamApi {
    /**
     * No action: checks the credentials and returns user_info and server_info. The caller answers
     * a 401 itself (invalid credentials), so it publishes no SessionExpired.
     */
    @GET("player_api.php")
    @Headers("X-Drop-No-Auth-Event: 1")
    suspend fun authenticate(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<XtreamAuthResponse>

    /**
     * All three category calls (live, movies, series) share the Category list shape.
     */
    @GET("player_api.php?action=get_live_categories")
    suspend fun liveCategories(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<Category>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null categoryId sends no
     * category_id at all. The movie and series stream calls work the same way.
     */
    @GET("player_api.php?action=get_live_streams")
    suspend fun liveStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("category_id") categoryId: String?,
    ): Response<List<LiveStream>>

    @GET("player_api.php?action=get_vod_categories")
    suspend fun vodCategories(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<Category>>

    @GET("player_api.php?action=get_vod_streams")
    suspend fun vodStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("category_id") categoryId: String?,
    ): Response<List<VodStream>>

    /**
     * VodInfoProbeInterceptor recognises this action in the URL and logs the reply.
     */
    @GET("player_api.php?action=get_vod_info")
    suspend fun vodInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("vod_id") vodId: Int,
    ): Response<VodInfoResponse>

    @GET("player_api.php?action=get_series_categories")
    suspend fun seriesCategories(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<Category>>

    @GET("player_api.php?action=get_series")
    suspend fun seriesStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("category_id") categoryId: String?,
    ): Response<List<SeriesStream>>

    /**
     * The reply's episodes map is keyed by season number written as text.
     */
    @GET("player_api.php?action=get_series_info")
    suspend fun seriesInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("series_id") seriesId: Int,
    ): Response<SeriesInfoResponse>

    /** Now/next listings of one channel; a null limit leaves the count to the provider. */
    @GET("player_api.php?action=get_short_epg")
    suspend fun shortEpg(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("stream_id") streamId: Int,
        @Query("limit") limit: Int?,
    ): Response<ShortEpgResponse>

    /**
     * This relative path is resolved against the client's base URL and carries no credentials.
     */
    @GET("lumen/plans")
    suspend fun lumenPlans(): Response<List<LumenPlanDto>>

    /**
     * The HeartbeatRequest is sent as the body through the client's converter, and the reply body
     * is read as Unit.
     */
    @POST("lumen/heartbeat")
    suspend fun heartbeat(@Body request: HeartbeatRequest): Response<Unit>
}
