/*
 * Declares the Retrofit interface for the main backend: every method is a form-encoded POST whose
 * response Gson parses into the given type. Each result is an RxJava 2 Observable that sends a new
 * request on every subscription. Calls under the tv/ path, and datosUsuarioTv, identify the user
 * with a token field. datosSubcanal, datosVideos, searchVideos, videosCanal and videosSubcanal
 * send a User-Agent header instead, and datosIniciales sends both. Factory.create builds the
 * implementation on an OkHttpClient the caller supplies.
 */
package com.velvenex.helpers.rest.endpoints

import com.velvenex.BuildConfig
import com.velvenex.entities.RestBaseObject
import com.velvenex.entities.isquad.ComentariosResponse
import com.velvenex.entities.isquad.DatosInicialesResponse
import com.velvenex.entities.isquad.DatosSubcanalResponse
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.entities.isquad.DetallesResponse
import com.velvenex.entities.isquad.LikeResponse
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.NotificacionesResponse
import com.velvenex.entities.isquad.PodcastResponse
import com.velvenex.entities.isquad.SearchResponse
import com.velvenex.entities.isquad.VideoNotificationResponse
import com.velvenex.entities.isquad.VideosCanalResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ISquadApiEndPoint {

    /**
     * loginTv is the only call that sends neither a token nor a User-Agent, and it decodes into
     * the same LoginResponse as datosUsuario.
     */
    @FormUrlEncoded
    @POST("loginTv")
    fun loginIsquad(
            @Field("usuario") usuario: String?,
            @Field("password") password: String?,
            @Field("dispositivo") dispositivo: String?,
            @Field("tokenFirebase") tokenFirebase: String?
    ): Observable<LoginResponse>

    /**
     * Unlike the form fields, ua is non-null, so every header-carrying call sends User-Agent.
     * OkHttp adds its own User-Agent only when a request has none, so this value takes its place.
     */
    @FormUrlEncoded
    @POST("datosInicialesVideos")
    fun datosIniciales(
            @Header("User-Agent") ua: String,
            @Field("token") token: String?
    ): Observable<DatosInicialesResponse>

    @FormUrlEncoded
    @POST("datosUsuarioTv")
    fun datosUsuario(
            @Field("token") token: String?
    ): Observable<LoginResponse>

    @FormUrlEncoded
    @POST("datosSubcanal")
    fun datosSubcanal(
            @Header("User-Agent") ua: String,
            @Field("idSubcanal") idSubcanal: String?
    ): Observable<DatosSubcanalResponse>

    /**
     * Paths have no leading slash, so they resolve below the base URL's path; a leading slash
     * would make them resolve from the host root instead.
     */
    @FormUrlEncoded
    @POST("tv/detalles")
    fun migasVideo(
            @Field("token") token: String?,
            @Field("idVideo") idVideo: String?
    ): Observable<DetallesResponse>

    @FormUrlEncoded
    @POST("tv/like")
    fun likeVideoMobile(
            @Field("token") token: String?,
            @Field("idVideo") idVideo: String?
    ): Observable<LikeResponse>

    /**
     * All four fields are strings, so isPitMode goes out in whatever text form the caller gives
     * it, and a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("tv/detallesVideo")
    fun detallesVideoMobile(
            @Field("token") token: String?,
            @Field("idVideo") idVideo: String?,
            @Field("idManager") idManager: String?,
            @Field("isPitMode") isPitMode: String?
    ): Observable<DatosVideosResponse>

    /**
     * This call and minutosVistos both decode into the shared RestBaseObject rather than a
     * dedicated response type.
     */
    @FormUrlEncoded
    @POST("tv/addUrlVideoYoutube")
    fun addUrlYotube(
            @Field("token") token: String?,
            @Field("idVideo") idVideo: String?,
            @Field("urlYoutube") urlYoutube: String?
    ): Observable<RestBaseObject>

    @FormUrlEncoded
    @POST("datosVideo")
    fun datosVideos(
            @Header("User-Agent") ua: String,
            @Field("idVideo") idVideo: String?
    ): Observable<DatosVideosResponse>

    /**
     * videosSeccionMobile, noticias and videosTagMobile all send fechaUltimoVideo and decode into
     * VideosCanalResponse. That is the same type the header-based videosCanal, videosSubcanal and
     * searchVideos return.
     */
    @FormUrlEncoded
    @POST("tv/videosSubcanal")
    fun videosSeccionMobile(
            @Field("token") token: String?,
            @Field("idSubCanal") idSubCanal: String?,
            @Field("fechaUltimoVideo") fechaUltimoVideo: String?
    ): Observable<VideosCanalResponse>

    @FormUrlEncoded
    @POST("tv/comentarios")
    fun comentariosVideo(
            @Field("token") token: String?,
            @Field("idVideo") idVideo: String?
    ): Observable<ComentariosResponse>

    /**
     * Adding, listing and deleting comments all decode into ComentariosResponse, and a null
     * idPadre drops that field from the form.
     */
    @FormUrlEncoded
    @POST("tv/comentario")
    fun addComentario(
            @Field("token") token: String?,
            @Field("idVideo") idVideo: String?,
            @Field("titulo") titulo: String?,
            @Field("mensaje") mensaje: String?,
            @Field("idPadre") idPadre: String?,
            @Field("idcanal") idcanal: String?,
            @Field("isFree") isFree: String?
    ): Observable<ComentariosResponse>

    @FormUrlEncoded
    @POST("tv/deleteComentario")
    fun deleteComentariosVideo(
            @Field("token") token: String?,
            @Field("idComentario") idComentario: String?,
            @Field("idVideo") idVideo: String?
    ): Observable<ComentariosResponse>

    /**
     * Both notification calls decode into NotificacionesResponse, and suscrito in
     * registrarNotificacion is sent as text.
     */
    @FormUrlEncoded
    @POST("tv/obtenerNotificacion")
    fun notificaciones(
            @Field("token") token: String?,
            @Field("tokenFirebase") tokenFirebase: String?
    ): Observable<NotificacionesResponse>

    @FormUrlEncoded
    @POST("tv/registroNotificacion")
    fun registrarNotificacion(
            @Field("token") token: String?,
            @Field("idCanal") idCanal: String?,
            @Field("suscrito") suscrito: String?
    ): Observable<NotificacionesResponse>

    @FormUrlEncoded
    @POST("searchVideos")
    fun searchVideos(
            @Header("User-Agent") ua: String,
            @Field("cadena") cadena: String?,
            @Field("idTag") idTag: String?
    ): Observable<VideosCanalResponse>

    /**
     * Takes the same token and idVideo fields as likeVideoMobile but decodes into
     * VideoNotificationResponse.
     */
    @FormUrlEncoded
    @POST("tv/videoForNotificacion")
    fun videoForNotification(
            @Field("token") token: String?,
            @Field("idVideo") idVideo: String?
    ): Observable<VideoNotificationResponse>

    @FormUrlEncoded
    @POST("videosCanal")
    fun videosCanal(
            @Header("User-Agent") ua: String,
            @Field("idCanal") idCanal: String?
    ): Observable<VideosCanalResponse>

    @FormUrlEncoded
    @POST("videosSubcanal")
    fun videosSubcanal(
            @Header("User-Agent") ua: String,
            @Field("idSubcanal") idSubcanal: String?
    ): Observable<VideosCanalResponse>

    /**
     * searchMobile differs from searchVideos in path, fields and response type: it sends a token
     * instead of a User-Agent and returns SearchResponse.
     */
    @FormUrlEncoded
    @POST("tv/busqueda")
    fun searchMobile(
            @Field("token") token: String?,
            @Field("caracteres") caracteres: String?,
            @Field("esRadio") esRadio: String?
    ): Observable<SearchResponse>

    @FormUrlEncoded
    @POST("tv/ultimosVideos")
    fun noticias(
            @Field("token") token: String?,
            @Field("fechaUltimoVideo") fechaUltimoVideo: String?
    ): Observable<VideosCanalResponse>

    /**
     * milisegundo is typed String, so the caller converts the position to text before the call.
     */
    @FormUrlEncoded
    @POST("tv/minutoVideoVisto")
    fun minutosVistos(
            @Field("token") token: String?,
            @Field("idVideo") idVideo: String?,
            @Field("milisegundo") milisegundo: String?
    ): Observable<RestBaseObject>

    @FormUrlEncoded
    @POST("tv/podcasts")
    fun podcasts(
            @Field("token") token: String?,
            @Field("fechaUltimoPodcast") fechaUltimoPodcast: String?
    ): Observable<PodcastResponse>

    @FormUrlEncoded
    @POST("tv/videosTag")
    fun videosTagMobile(
            @Field("token") token: String?,
            @Field("idTag") idTag: String?,
            @Field("fechaUltimoVideo") fechaUltimoVideo: String?
    ): Observable<VideosCanalResponse>

    companion object Factory {

        // create reads the system property velvenex.baseUrl each time it runs, so the property
        // must be set before the call to take effect; otherwise BuildConfig.BASE_URL is used. Each
        // call builds a new Retrofit instance.
        fun create(client: OkHttpClient): ISquadApiEndPoint {

            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(System.getProperty("velvenex.baseUrl") ?: BuildConfig.BASE_URL)
                    .client(client)
                    .build()

            return retrofit.create<ISquadApiEndPoint>(ISquadApiEndPoint::class.java)
        }

    }

}
