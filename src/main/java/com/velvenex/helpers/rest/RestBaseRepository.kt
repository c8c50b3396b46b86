/*
 * Base for repositories, holding one optional RxJava Disposable slot per REST request type plus
 * cached iSpot client data. Each slot stays null until a request stores its subscription there.
 * Keeping the handle lets a subclass dispose of a running request, for example before starting the
 * same request again.
 */
package com.velvenex.helpers.rest

import com.velvenex.entities.ispot.ISpotClientDataResponse
import io.reactivex.disposables.Disposable

open class RestBaseRepository {

    /**
     * These slots are public vars, so any caller can replace them. Overwriting a slot without
     * disposing its previous value leaves that subscription running.
     */
    var loginIsquadDisposable: Disposable? = null
    var datosInicialesDisposable: Disposable? = null
    var datosSubcanalDisposable: Disposable? = null
    var datosVideosDisposable: Disposable? = null
    var videosCanalDisposable: Disposable? = null
    var detallesVideosDisposable: Disposable? = null
    var migasVideoDisposable: Disposable? = null
    var notificacionesDisposable: Disposable? = null
    var minutosVistosDisposable: Disposable? = null
    var registrarNotificacionDisposable: Disposable? = null
    var likeVideoDisposable: Disposable? = null
    var videoForNotificationDisposable: Disposable? = null
    var videosSubcanalDisposable: Disposable? = null
    var videosTagDisposable: Disposable? = null
    var addComentarioDisposable: Disposable? = null
    var deleteComentarioDisposable: Disposable? = null
    var addUrlYoutubeDisposable: Disposable? = null
    var clientesRRHHDisposable: Disposable? = null
    var searchDisposable: Disposable? = null
    var searchVideosDisposable: Disposable? = null
    var comentariosDisposable: Disposable? = null
    var clientDataDisposable: Disposable? = null
    var addUserDisposable: Disposable? = null
    var noticiasDisposable: Disposable? = null
    var podcastDisposable: Disposable? = null

    /**
     * Last iSpot client data kept by a subclass, null until one is stored.
     */
    var iSpotClientData: ISpotClientDataResponse? = null

}
