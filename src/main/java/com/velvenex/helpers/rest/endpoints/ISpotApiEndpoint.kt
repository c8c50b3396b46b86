/*
 * Declares a Retrofit interface with three form-encoded POST calls, each returning its Gson-parsed
 * response as an RxJava 2 Observable. The Factory's create method builds the implementation on an
 * OkHttpClient the caller supplies. The base URL is the JVM system property velvenex.ispotBaseUrl
 * when it is set, and RestConstants.iSpotBaseURL otherwise.
 */
package com.velvenex.helpers.rest.endpoints

import com.velvenex.entities.ispot.ISpotAddUserResponse
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.entities.ispot.ISpotClientDataResponse
import com.velvenex.entities.ispot.ISpotClientesResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ISpotApiEndpoint {

    /**
     * Retrofit leaves a field out of the form body when its argument is null, so any of these
     * nullable parameters can be omitted from the request.
     */
    @FormUrlEncoded
    @POST("adduser")
    fun addUser(
            @Field("pid") clientID: String?,
            @Field("sistem") so: String?,
            @Field("token") token: String?
    ): Observable<ISpotAddUserResponse>

    @FormUrlEncoded
    @POST("clientesRRHH")
    fun clientesRRHH(
            @Field("sinParametro") sinParametro: String?
    ): Observable<ISpotClientesResponse>

    @FormUrlEncoded
    @POST("getdataclient")
    fun clientData(
            @Field("pid") clientID: String?
    ): Observable<ISpotClientDataResponse>

    companion object Factory {

        fun create(client: OkHttpClient): ISpotApiEndpoint {

            // Retrofit rejects a base URL whose path does not end in a slash.
            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(System.getProperty("velvenex.ispotBaseUrl") ?: RestConstants.iSpotBaseURL)
                    .client(client)
                    .build()

            return retrofit.create(ISpotApiEndpoint::class.java)
        }

    }

}
