/*
 * Wraps the app's two REST endpoint interfaces behind one shared instance and turns each remote
 * call into a callback on the Android main thread. The instance builds one OkHttpClient with
 * 15-second read, write and connect timeouts and hands it to both endpoint factories. Each request
 * method follows the same path: it disposes the subscription stored for that kind of request,
 * starts the new request through call(), then checks the response's isOK() flag. On success it
 * forwards the body; otherwise it turns the server error into an Error passed to onFailure. A few
 * methods also write results into shared state (iSpotClientData, RestConstants) before reporting
 * success.
 */
package com.velvenex.helpers.rest

import android.util.Log

import com.velvenex.entities.RestBaseObject
import com.velvenex.entities.ispot.ClienteRRHH
import com.velvenex.entities.ispot.ISpotAddUserResponse
import com.velvenex.entities.ispot.ISpotClientDataResponse
import com.velvenex.entities.ispot.ISpotClientesResponse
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
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.rest.endpoints.ISpotApiEndpoint
import com.velvenex.helpers.rest.endpoints.ISquadApiEndPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

/**
 * Keeps one handle per endpoint plus one stored Disposable per kind of request, so starting a
 * request of a kind cancels the earlier pending one of that kind. Request methods return nothing;
 * callers only supply callbacks and cannot cancel a request themselves.
 */
class RestRepository : RestBaseRepository() {

    companion object {

        /**
         * Held instance; null until getInstance or resetInstance first runs.
         */
        private var mInstance: RestRepository? = null
        /**
         * Creates the instance on first use and returns the same one afterwards; construction runs
         * iniciar through the init block, so the returned object already has both services set.
         */
        fun getInstance(): RestRepository {
            if (mInstance == null) mInstance = RestRepository()
            return mInstance!!
        }

        /**
         * Replaces the held instance with a fresh one, so every later getInstance call returns the
         * new object with newly built services; references kept from before still point at the old
         * instance and its pending requests.
         */
        fun resetInstance(): RestRepository {
            mInstance = RestRepository()
            mInstance!!.iniciar()
            return mInstance!!
        }
    }

    /**
     * Set only inside iniciar; reading either before that throws
     * UninitializedPropertyAccessException, which the init block prevents for normal construction.
     */
    private lateinit var isquadService: ISquadApiEndPoint
    private lateinit var iSpotService: ISpotApiEndpoint


    private fun provideX509TrustManager(): X509TrustManager? {
        val trustManager: X509TrustManager?
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            trustManager = trustManagers[0] as X509TrustManager
        } catch (ex: NoSuchAlgorithmException) {
            Log.e(javaClass.simpleName, "not trust manager available", ex)
            return null
        } catch (ex: KeyStoreException) {
            Log.e(javaClass.simpleName, "not trust manager available", ex)
            return null
        }

        return trustManager
    }

    /**
     * Runs during construction so the services exist before any request method can be called on
     * the instance.
     */
    init {
        iniciar()
    }


    /**
     * Builds the HTTP client with 15-second timeouts for reading, writing and connecting, then
     * passes that same client to both endpoint factories, so both services work under the same
     * time limits.
     */
    private fun iniciar() {


        val client: OkHttpClient? = try {
            OkHttpClient.Builder()
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .build()
        } catch (e: NoSuchAlgorithmException) {
            OkHttpClient.Builder()
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .build()
        } catch (e: KeyManagementException) {
            OkHttpClient.Builder()
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .build()
        }

        if (client != null) {
            isquadService = ISquadApiEndPoint.create(client)
            iSpotService = ISpotApiEndpoint.create(client)
        }

    }

    /**
     * Runs the given request on RxJava's io scheduler and delivers its result or error on the
     * Android main thread, so callbacks can touch views directly. The returned Disposable is what
     * the request methods store; disposing it stops delivery to both callbacks.
     */
    private fun <T> call(observable: Observable<T>?, apiCallback: RestApiCallback<T>?): Disposable {

        // Both checks throw IllegalArgumentException with the given message before anything is
        // subscribed, so a null argument fails at the call site rather than later on a background
        // thread.
        requireNotNull(observable, { "Observable must not be null." })
        requireNotNull(apiCallback, { "Callback must not be null." })

        // With RxJava 2 lambda subscribers, an exception thrown inside the success lambda is
        // caught, the subscription is disposed and the exception is passed to the error lambda, so
        // a callback whose onSuccess throws then also receives onFailure with that exception.
        return observable!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> apiCallback!!.onSuccess(response) },
                        { throwable -> apiCallback!!.onFailure(throwable) }
                )
    }

    /**
     * Registers the device with the iSpot service using the fixed client id, the literal platform
     * name android and the given token; success carries no data, so only isOK() decides between
     * onSuccess and onFailure.
     */
    fun addUser(callback: NoParametersRestApiCallback, token: String) {
        addUserDisposable?.let {
            it.dispose()
        }

        // Any request still pending from an earlier addUser call was disposed just above, so only
        // the newest caller is answered.
        addUserDisposable = call(iSpotService.addUser(ConstantsHelper.iSpotClientId, "android", token), object : RestApiCallback<ISpotAddUserResponse> {
            override fun onSuccess(response: ISpotAddUserResponse) {
                // Server rejections arrive as a java.lang.Error built from ErrorHelper, while
                // transport and parsing failures arrive as the original Throwable; both come
                // through onFailure, and the same split holds in every method below.
                if (response.isOK())
                    callback.onSuccess()
                else
                    callback.onFailure(Error(ErrorHelper.iSpotAddUserError(null)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Fetches the client list from iSpot and unwraps it, handing only response.clientes to the
     * caller on success.
     */
    fun clientesRRHH(callback: RestApiCallback<List<ClienteRRHH>>) {
        clientesRRHHDisposable?.let {
            it.dispose()
        }

        clientesRRHHDisposable = call(iSpotService.clientesRRHH(""), object : RestApiCallback<ISpotClientesResponse> {
            override fun onSuccess(response: ISpotClientesResponse) {
                if (response.isOK())
                    callback.onSuccess(response.clientes)
                else
                    callback.onFailure(Error(ErrorHelper.ispotClientError(null)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    fun clientData(callback: RestApiCallback<ISpotClientDataResponse>) {
        clientDataDisposable?.let {
            it.dispose()
        }

        clientDataDisposable = call(iSpotService.clientData(ConstantsHelper.iSpotClientId), object : RestApiCallback<ISpotClientDataResponse> {
            override fun onSuccess(response: ISpotClientDataResponse) {
                // The whole response is stored in iSpotClientData before the caller is notified,
                // so code run from the callback already sees the new value; a non-OK response
                // leaves the previously stored value untouched.
                if (response.isOK()) {
                    iSpotClientData = response
                    callback.onSuccess(response)
                } else
                    callback.onFailure(Error(ErrorHelper.getISpotClientDataError()))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Sends the credentials, the device name and RestConstants.tokenFirebase as read at the moment
     * of the call, so a token that changes later is only sent with a later login.
     */
    fun loginIsquad(usuario: String, password: String, dispositivo: String, callback: RestApiCallback<LoginResponse>) {
        loginIsquadDisposable?.let {
            it.dispose()
        }

        //Contraseña debería de ir Encriptada
        loginIsquadDisposable = call(isquadService.loginIsquad(usuario, password, dispositivo, RestConstants.tokenFirebase), object : RestApiCallback<LoginResponse> {
            override fun onSuccess(response: LoginResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.loginError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Loads user data for a token and reports it as a LoginResponse. It stores its subscription in
     * the same field as loginIsquad, so starting one cancels a pending response of the other.
     */
    fun datosUsuario(token: String, callback: RestApiCallback<LoginResponse>) {
        loginIsquadDisposable?.let {
            it.dispose()
        }

        loginIsquadDisposable = call(isquadService.datosUsuario(token), object : RestApiCallback<LoginResponse> {
            override fun onSuccess(response: LoginResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.loginError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Loads the startup data with the fixed app token string and, on success, publishes it through
     * RestConstants for the rest of the app.
     */
    fun datosIniciales(callback: RestApiCallback<DatosInicialesResponse>) {
        datosInicialesDisposable?.let {
            it.dispose()
        }
        datosInicialesDisposable = call(isquadService.datosIniciales("ISQUAD_APP_TOKEN", ""), object : RestApiCallback<DatosInicialesResponse> {
            override fun onSuccess(response: DatosInicialesResponse) {
                if (response.isOK()) {
                    RestConstants.datosIniciales = response
                    // subcanalDirecto is optional: when it is null, RestConstants.subcanalDirectos
                    // keeps its former value. Both stores happen before callback.onSuccess, so the
                    // callback can read them. If toInt() throws, the lambda subscriber routes that
                    // exception to onFailure after datosIniciales has already been replaced.
                    response.subcanalDirecto?.let {
                        RestConstants.subcanalDirectos = it.toInt()
                    }
                    callback.onSuccess(response)
                }
                else
                    callback.onFailure(Error(ErrorHelper.datosInicialesError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Fetches one subchannel's data with the fixed app token; a null idSubcanal is passed to the
     * endpoint unchanged.
     */
    fun datosSubcanal(idSubcanal: String?, callback: RestApiCallback<DatosSubcanalResponse>) {
        datosSubcanalDisposable?.let {
            it.dispose()
        }
        datosSubcanalDisposable = call(isquadService.datosSubcanal("ISQUAD_APP_TOKEN", idSubcanal), object : RestApiCallback<DatosSubcanalResponse> {
            override fun onSuccess(response: DatosSubcanalResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.datosSubcanalError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Fetches a video's data with the fixed app token. datosVideos and detallesVideoMobile both
     * deliver DatosVideosResponse but keep separate disposables, so they do not cancel each other.
     */
    fun datosVideos(idVideo: String?, callback: RestApiCallback<DatosVideosResponse>) {
        datosVideosDisposable?.let {
            it.dispose()
        }
        datosVideosDisposable = call(isquadService.datosVideos("ISQUAD_APP_TOKEN", idVideo), object : RestApiCallback<DatosVideosResponse> {
            override fun onSuccess(response: DatosVideosResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.datosVideosError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * User-token variant of the video lookup, adding a manager id and an isPitMode flag passed as
     * a string; all four arguments go to the endpoint unchanged, nulls included.
     */
    fun detallesVideoMobile(token: String?, idVideo: String?, idManager: String?, isPitMode: String?, callback: RestApiCallback<DatosVideosResponse>) {
        detallesVideosDisposable?.let {
            it.dispose()
        }
        detallesVideosDisposable = call(isquadService.detallesVideoMobile(token, idVideo, idManager, isPitMode), object : RestApiCallback<DatosVideosResponse> {
            override fun onSuccess(response: DatosVideosResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.datosVideosError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }


    /**
     * Lists a subchannel's videos with the fixed app token. Its disposable field is also used by
     * videosSeccionMobile, so a call to either cancels a pending response of the other.
     */
    fun videosSubcanal(idSubcanal: String?, callback: RestApiCallback<VideosCanalResponse>) {
        videosSubcanalDisposable?.let {
            it.dispose()
        }
        videosSubcanalDisposable = call(isquadService.videosSubcanal("ISQUAD_APP_TOKEN", idSubcanal), object : RestApiCallback<VideosCanalResponse> {
            override fun onSuccess(response: VideosCanalResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.datosSubcanalError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Lists a channel's videos with the fixed app token; server errors are mapped through
     * ErrorHelper.videosCanalError.
     */
    fun videosCanal(idcanal: String?, callback: RestApiCallback<VideosCanalResponse>) {
        videosCanalDisposable?.let {
            it.dispose()
        }
        videosCanalDisposable = call(isquadService.videosCanal("ISQUAD_APP_TOKEN", idcanal), object : RestApiCallback<VideosCanalResponse> {
            override fun onSuccess(response: VideosCanalResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.videosCanalError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }


    /**
     * Passes the user token, section id and fechaUltimoVideo through as given. It shares
     * videosSubcanalDisposable with videosSubcanal, so a section listing and a subchannel listing
     * cannot both be pending; the later request wins.
     */
    fun videosSeccionMobile(token: String?, idSubcanal: String?, fechaUltimoVideo: String?, callback: RestApiCallback<VideosCanalResponse>) {
        videosSubcanalDisposable?.let {
            it.dispose()
        }
        videosSubcanalDisposable = call(isquadService.videosSeccionMobile(token, idSubcanal, fechaUltimoVideo), object : RestApiCallback<VideosCanalResponse> {
            override fun onSuccess(response: VideosCanalResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.videosCanalError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }


    /**
     * Same shape as videosSeccionMobile but filtered by tag and with its own disposable, so a tag
     * listing and a section listing can be pending together.
     */
    fun videosTagMobile(token: String?, idTag: String?, fechaUltimoVideo: String?, callback: RestApiCallback<VideosCanalResponse>) {
        videosTagDisposable?.let {
            it.dispose()
        }
        videosTagDisposable = call(isquadService.videosTagMobile(token, idTag, fechaUltimoVideo), object : RestApiCallback<VideosCanalResponse> {
            override fun onSuccess(response: VideosCanalResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.videosCanalError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }


    /**
     * Searches videos by text and tag with the fixed app token; a new search disposes the previous
     * one, so results of a superseded query are never delivered.
     */
    fun searchVideos(cadena: String?, idTag: String?, callback: RestApiCallback<VideosCanalResponse>) {
        searchVideosDisposable?.let {
            it.dispose()
        }
        searchVideosDisposable = call(isquadService.searchVideos("ISQUAD_APP_TOKEN", cadena, idTag), object : RestApiCallback<VideosCanalResponse> {
            override fun onSuccess(response: VideosCanalResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.searchError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }


    /**
     * Fetches a DetallesResponse for a video with the user token; a non-OK response is reported
     * through ErrorHelper.searchError, as in several of the following methods.
     */
    fun migasVideo(token: String?, idVideo: String?, callback: RestApiCallback<DetallesResponse>) {
        migasVideoDisposable?.let {
            it.dispose()
        }
        migasVideoDisposable = call(isquadService.migasVideo(token, idVideo), object : RestApiCallback<DetallesResponse> {
            override fun onSuccess(response: DetallesResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.searchError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Sends a like for a video through the likeVideoMobile endpoint. A second like before the
     * first finishes disposes the first, so its result is never delivered, though the server may
     * already have received that request.
     */
    fun likeVideo(token: String?, idVideo: String?, callback: RestApiCallback<LikeResponse>) {
        likeVideoDisposable?.let {
            it.dispose()
        }
        likeVideoDisposable = call(isquadService.likeVideoMobile(token, idVideo), object : RestApiCallback<LikeResponse> {
            override fun onSuccess(response: LikeResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.searchError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Loads a video's comment list; comentarios, deleteComentario and addComentario all deliver
     * ComentariosResponse but keep separate disposables, so they do not cancel each other.
     */
    fun comentarios(token: String?, idVideo: String?, callback: RestApiCallback<ComentariosResponse>) {
        comentariosDisposable?.let {
            it.dispose()
        }
        comentariosDisposable = call(isquadService.comentariosVideo(token, idVideo), object : RestApiCallback<ComentariosResponse> {
            override fun onSuccess(response: ComentariosResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.searchError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }
    /**
     * Deletes one comment, sending idVideo along with idComentario, and delivers the returned
     * ComentariosResponse unchanged on success.
     */
    fun deleteComentario(token: String?, idComentario: String?, idVideo: String?, callback: RestApiCallback<ComentariosResponse>) {
        deleteComentarioDisposable?.let {
            it.dispose()
        }
        deleteComentarioDisposable = call(isquadService.deleteComentariosVideo(token, idComentario, idVideo), object : RestApiCallback<ComentariosResponse> {
            override fun onSuccess(response: ComentariosResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.deleteComentarioError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Posts a new comment with a title and a message; disposing a still-pending earlier post stops
     * its callback but cannot undo a request that already reached the server.
     */
    fun addComentario(token: String?, idVideo: String?, titulo: String?, mensaje: String?, idPadre: String?, idcanal: String?, isFree: Boolean, callback: RestApiCallback<ComentariosResponse>) {
        addComentarioDisposable?.let {
            it.dispose()
        }
        // isFree is sent as a string, for example true becomes 1 and false becomes 0; idPadre and
        // idcanal are passed as given, nulls included.
        addComentarioDisposable = call(isquadService.addComentario(token, idVideo, titulo, mensaje, idPadre, idcanal, if (isFree) "1" else "0"), object : RestApiCallback<ComentariosResponse> {
            override fun onSuccess(response: ComentariosResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.searchError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Loads podcasts for a user token, passing fechaUltimoPodcast unchanged, with its own
     * disposable.
     */
    fun podcasts(token: String?, fechaUltimoPodcast: String?, callback: RestApiCallback<PodcastResponse>) {
        podcastDisposable?.let {
            it.dispose()
        }
        podcastDisposable = call(isquadService.podcasts(token, fechaUltimoPodcast), object : RestApiCallback<PodcastResponse> {
            override fun onSuccess(response: PodcastResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.searchError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Mobile search with a user token, the typed characters and an esRadio flag passed as a
     * string. As with searchVideos, a new search drops the pending one's result, though the two
     * methods use separate disposables.
     */
    fun searchMobile(token: String?, caracteres: String?, esRadio: String?, callback: RestApiCallback<SearchResponse>) {
        searchDisposable?.let {
            it.dispose()
        }
        searchDisposable = call(isquadService.searchMobile(token, caracteres, esRadio), object : RestApiCallback<SearchResponse> {
            override fun onSuccess(response: SearchResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.searchError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Loads news for a user token and fechaUltimo and delivers them as VideosCanalResponse, the
     * same type the video listings use.
     */
    fun noticias(token: String?, fechaUltimo: String?, callback: RestApiCallback<VideosCanalResponse>) {
        noticiasDisposable?.let {
            it.dispose()
        }
        noticiasDisposable = call(isquadService.noticias(token, fechaUltimo), object : RestApiCallback<VideosCanalResponse> {
            override fun onSuccess(response: VideosCanalResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.searchError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    fun notificaciones(token: String?, callback: RestApiCallback<NotificacionesResponse>) {
        notificacionesDisposable?.let {
            it.dispose()
        }
        // Sends the user token together with RestConstants.tokenFirebase as read at call time; a
        // failure is mapped through ErrorHelper.notificacionesError.
        notificacionesDisposable = call(isquadService.notificaciones(token, RestConstants.tokenFirebase), object : RestApiCallback<NotificacionesResponse> {
            override fun onSuccess(response: NotificacionesResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.notificacionesError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Registers or removes a channel subscription for notifications; suscrito is sent as a string
     * exactly as given.
     */
    fun registrarNotificacion(token: String?, idCanal: String?, suscrito: String?, callback: RestApiCallback<NotificacionesResponse>) {
        registrarNotificacionDisposable?.let {
            it.dispose()
        }
        registrarNotificacionDisposable = call(isquadService.registrarNotificacion(token, idCanal, suscrito), object : RestApiCallback<NotificacionesResponse> {
            override fun onSuccess(response: NotificacionesResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.registrarNotificacionError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Reports playback progress for a video. milisegundos is a string sent as given, so the caller
     * formats the number, for example 90000 for a minute and a half.
     */
    fun minutosVistos(token: String?, idVideo: String?, milisegundos: String?, callback: RestApiCallback<RestBaseObject>) {
        minutosVistosDisposable?.let {
            it.dispose()
        }
        minutosVistosDisposable = call(isquadService.minutosVistos(token, idVideo, milisegundos), object : RestApiCallback<RestBaseObject> {
            override fun onSuccess(response: RestBaseObject) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.minutosVistosError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Sends a YouTube URL for a video through the addUrlYotube endpoint; success yields the plain
     * RestBaseObject, whose isOK() is the only check made.
     */
    fun addUrlYoutube(token: String?, idVideo: String?, urlYoutube: String?, callback: RestApiCallback<RestBaseObject>) {
        addUrlYoutubeDisposable?.let {
            it.dispose()
        }
        addUrlYoutubeDisposable = call(isquadService.addUrlYotube(token, idVideo, urlYoutube), object : RestApiCallback<RestBaseObject> {
            override fun onSuccess(response: RestBaseObject) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.minutosVistosError(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    /**
     * Fetches a VideoNotificationResponse for a video id with the user token; it has its own
     * disposable, so it does not cancel the other video lookups.
     */
    fun videoForNotificacion(token: String?, idVideo: String?, callback: RestApiCallback<VideoNotificationResponse>) {
        videoForNotificationDisposable?.let {
            it.dispose()
        }
        videoForNotificationDisposable = call(isquadService.videoForNotification(token, idVideo), object : RestApiCallback<VideoNotificationResponse> {
            override fun onSuccess(response: VideoNotificationResponse) {
                if (response.isOK())
                    callback.onSuccess(response)
                else
                    callback.onFailure(Error(ErrorHelper.videoForNotificacion(response.error)))
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

}
