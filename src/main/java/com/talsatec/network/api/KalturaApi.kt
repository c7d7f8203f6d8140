package com.talsatec.network.api

import com.talsatec.network.model.KalturaFlavourAsset
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.net.URL

/**
 * Form-encoded calls against the service/flavorasset action routes; every call passes the session
 * token as ks.
 */
interface KalturaApi {

    /**
     * Get a download URL for the specified video asset ID, token and preferences.
     *
     * @param id the video asset ID
     * @param token the token to use
     * @param forceProxy whether to force the proxy; defaults to false
     * @param format the format to use; defaults to 1
     */
    @FormUrlEncoded
    @POST("service/flavorasset/action/getUrl")
    suspend fun getDownloadUrl(
        @Field("id") id: String,
        @Field("ks") token: String,
        @Field("forceProxy") forceProxy: Boolean = false,
        @Field("format") format: Int = 1
    ): URL

    /**
     * Get a list of flavour asset references for the specified video ID, token and format.
     *
     * @param entryId the video ID
     * @param token the token to use
     * @param format the format to use; defaults to 1
     *
     * @return a list of [KalturaFlavourAsset]
     */
    @FormUrlEncoded
    @POST("service/flavorasset/action/getByEntryId")
    suspend fun getFlavorAsset(
        @Field("entryId") entryId: String,
        @Field("ks") token: String,
        @Field("format") format: Int = 1
    ): List<KalturaFlavourAsset>
}
