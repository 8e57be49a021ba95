/*
 * Retrofit search endpoint that puts the text, URL-encoded, into the request path and returns one
 * Single.
 */
package com.valvilia.nu.data.model.search

import com.valvilia.nu.data.network.response.ListMagazinesSearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface SearchService {
    @GET("V1/kiosk/search/{text}")
    fun search(@Path("text") text: String): Single<ListMagazinesSearchResponse>
}
