/*
 * Holds app-wide constants and small stateless helpers in a companion object: preference keys, URL
 * templates with #-prefixed placeholders, backend path fragments, and reference sizes for
 * aspect-ratio scaling. URL builders fill a template by plain string replacement, and hash the
 * user id with MD5 into 32 lowercase hex digits where the template has a hash placeholder. Screen
 * and dp helpers read display metrics from the given context, and the scaling helpers keep fixed
 * width-to-height ratios using integer arithmetic. The companion also keeps mutable drawable lists
 * shared across the process, one of which is filled on first use. It reads saved login data and
 * per-video playback positions from SharedPreferences.
 */
package com.velvenex.helpers

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import com.google.gson.Gson
import com.velvenex.R
import com.velvenex.entities.isquad.LoginResponse
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class ConstantsHelper {
    companion object {
        /**
         * Reference size of a channel image; only its ratio matters, through getWidthCanal and
         * getHeightCanal.
         */
        const val canalWidht=1505
        const val canalHeight=650
        const val canalVerticalWidht=412
        const val canalVerticalHeight=814
        /**
         * Reference 970x550 frame used by getWidthVideo and getHeightVideo to keep video views at
         * that ratio.
         */
        const val videoWidht=970
        const val videoHeight=550
        const val st2: String="(\"%* 0''>8"
        const val iSpotSystem="android"
        const val iSpotClientIdPalos="95"
        const val iSpotClientId="79"
        const val iSpotAlreadySent="iSpotAlreadySent2"
        const val PARAM_CLIENTES = "clientesRRHH"

        const val NOTIFI_ID_VIDEO="idVideo"
        const val registeredFirebaseToken="registeredFirebaseToken"
        const val AUTO_LOGIN="autoLogin"
        const val USUARIO_LOGIN="datosUsuario"
        const val APP_LOGIN="mostrarCambio"
        const val MENU_ITEMS="menuItems"
        /**
         * The #userId, #md5userId and #idVideo placeholders here are filled by
         * getUrlSuperChatDirectos.
         */
        const val URL_SUPER_CHAT_DIRECTOS="https://tv-portal.example/superchat.php?pRfsr=#userId&hash=#md5userId&id=#idVideo&app=1&os=android"
        const val URL_SUPER_CHAT="https://tv-portal.example/superchat_app.php?userId=#userId&id=#idVideo"
        const val URL_SUSCRIPCION="https://dashboard.example/member_dashboard_mobile.php?pRfsr=#userId&hash=#md5Id"
        const val URL_REGISTRO="https://tv-portal.example/suscripcion/step1.php"
        const val URL_REGISTRO_PALOS="https://club-portal.example/suscripcion/step1.php?inicio=false"
        const val URL_RECUPERAR_PASS="https://tv-portal.example/suscripcion/recoverPassEmail.php"
        const val URL_RECUPERAR_PASS_PALOS="https://club-portal.example/suscripcion/recoverPassEmail.php"
        const val MENU_URL="menuUrl"
        const val URL_SHARE_VIDEO="https://news-portal.example/noticias/#idVideo/#slugTitulo"
        const val URL_SHARE_PODCAST="https://radio-portal.example/radio/#idPodcast"
        const val URL_PREMIUM="urlPremium"
        /**
         * Same text as TOKEN_ID_USER_URL; both match the #userId placeholder in the URL templates.
         */
        const val TOKEN_USER="#userId"
        const val TOKEN_MD5="#md5Id"
        const val TIME_LAST_INTERSTITIAL="timeLastInterstitial"
        const val NUM_INTERSTITIAL="numInterstitial"

        const val warningEmail="apps@dev-team.example"
        const val fackNewsEmail="news@partner-one.example"
        const val fackNewsEmailPalos="news@partner-two.example"

        fun getWidhtScreen(context: Context): Int {
            // Casting to Activity means a non-Activity context throws ClassCastException; the
            // result is the default display's width in pixels.
            val displayMetrics = DisplayMetrics()
            (context as Activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }

        fun getHeightScreen(context: Context): Int {
            val displayMetrics = DisplayMetrics()
            (context as Activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

        fun dpToPx(context: Context, dp: Int): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28.
            return (dp.toFloat() * density + 0.5f).toInt()
        }

        fun getUrlUser(userId:String): String {
            var new_url=ConstantsHelper.URL_SUSCRIPCION
            // Replaces every occurrence of #userId; the #md5Id token does not contain that text,
            // so it is still there for the hash replacement below.
            new_url=new_url.replace(ConstantsHelper.TOKEN_USER,userId)
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(userId.toByteArray())
            // Signum 1 keeps the digest positive and %032x pads with leading zeros, so the hash is
            // always 32 hex characters.
            val md5str = String.format("%032x", BigInteger(1, digest))
            new_url=new_url.replace(ConstantsHelper.TOKEN_MD5,md5str)
            return new_url
        }
        // Subscription page for a visitor with no member id: the sign-up form
        fun getUrlPremium(): String = URL_REGISTRO
        // A member upgrades from the member's own subscription dashboard
        fun getUrlPremiumUser(idMiembro: String): String = getUrlUser(idMiembro)
        fun getUrlSuperChat(userId: String,idVideo: String): String {
            // Only the user id and video id are substituted; this template has no hash
            // placeholder.
            return ConstantsHelper.URL_SUPER_CHAT.replace(ConstantsHelper.TOKEN_USER,userId).replace(ConstantsHelper.TOKEN_ID_VIDEO_URL,idVideo)
        }
        fun getUrlSuperChatDirectos(userId: String,idVideo: String): String {
            // #md5userId does not contain the substring #userId, so replacing the user token first
            // leaves the hash token intact.
            var url=ConstantsHelper.URL_SUPER_CHAT_DIRECTOS.replace(ConstantsHelper.TOKEN_USER,userId).replace(ConstantsHelper.TOKEN_ID_VIDEO_URL,idVideo)
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(userId.toByteArray())
            val md5str = String.format("%032x", BigInteger(1, digest))
            url=url.replace(ConstantsHelper.TOKEN_ID_USER_MD5_URL,md5str)

            return url
        }
        fun getWidthVideo(hight:Int):Int{
            // Integer division truncates: a height of 300 gives 970*300/550 = 529.
            return (ConstantsHelper.videoWidht*hight)/ConstantsHelper.videoHeight
        }
        fun getHeightVideo(width:Int):Int{
            // A width of 1080 gives 550*1080/970 = 612 after truncation.
            return (ConstantsHelper.videoHeight*width)/ConstantsHelper.videoWidht
        }
        fun getWidthCanal(hight:Int):Int{
            return (ConstantsHelper.canalWidht*hight)/ConstantsHelper.canalHeight
        }
        fun getHeightCanal(width:Int):Int{
            // A width of 1080 gives 650*1080/1505 = 466 after truncation.
            return (ConstantsHelper.canalHeight*width)/ConstantsHelper.canalWidht
        }
        fun getWidthCanalVertical(hight:Int):Int{
            // Scales by 412/814, so a height of 814 gives a width of 412.
            return (ConstantsHelper.canalVerticalWidht*hight)/ConstantsHelper.canalVerticalHeight
        }
        fun randomizeUA(last: Int): List<String> {
            return arrayListOf(
                    "(\"2#,!$", "(1>:64?\"", "?,#?*='\"", ")*2\" =.70", "&\"7*/5*", "&,?\"->", "(1483>%",
                    "1*!", st2, ".38-\"?\","
            )
        }

        // Tokens a reemplazar
        const val TOKEN_ID_USER_URL = "#userId"
        /**
         * Placeholder in URL_SUPER_CHAT_DIRECTOS that getUrlSuperChatDirectos replaces with the
         * MD5 hex of the user id.
         */
        const val TOKEN_ID_USER_MD5_URL = "#md5userId"
        /**
         * Placeholder for the video id in both superchat templates and in URL_SHARE_VIDEO.
         */
        const val TOKEN_ID_VIDEO_URL = "#idVideo"
        const val TOKEN_ID_VIDEO = "idVideo="

        // Url Params
        const val ISQUAD_DETALLES = "tv/detalles"
        const val ISQUAD_DETALLES_VIDEO = "tv/detallesVideo"
        const val ISQUAD_DATOS_VIDEO = "datosVideo"
        const val ISQUAD_LOGIN = "loginTv"
        const val ISQUAD_REGISTRAR_NOTIFICACION = "tv/registroNotificacion"
        const val ISQUAD_PODCAST = "tv/podcasts"
        const val ISQUAD_VIDEOS_TAG = "tv/videosTag"
        const val ISQUAD_VIDEOS_CANAL = "videosCanal"
        const val ISQUAD_VIDEOS_SUBCANAL = "videosSubcanal"
        const val ISQUAD_VIDEOS_SECCION = "tv/videosSubcanal"
        const val ISQUAD_NOTICIAS = "tv/ultimosVideos"
        const val ISQUAD_INITAL_DATA = "datosInicialesVideos"
        const val ISQUAD_DELETE_COMENTARIO_VIDEO = "tv/deleteComentario"
        const val ISQUAD_LIKE_VIDEO = "tv/like"
        const val ISQUAD_COMENTARIOS_VIDEO = "tv/comentarios"
        const val ISQUAD_ADD_COMENTARIO = "tv/comentario"
        const val ISQUAD_NOTIFICACIONES = "tv/obtenerNotificacion"
        const val ISQUAD_VIDEO_NOTIFICACION = "tv/videoForNotificacion"
        const val ISQUAD_SEARCH = "tv/busqueda"
        const val ISQUAD_DATOS_USUARIO = "datosUsuarioTv"
        const val ISQUAD_DATOS_SUBCANAL = "datosSubcanal"
        const val ISQUAD_URL_YOUTUBE = "tv/addUrlVideoYoutube"
        const val ISQUAD_MINUTOS_VISTOS = "tv/minutoVideoVisto"
        const val ISQUAD_SEARCH_VIDEOS = "searchVideos"

        const val SUBCANAL_DIRECTOS = 60

        /**************************************************SPLASH-HOME********************************************************************************************/
        var imagenesSplash= mutableListOf<Drawable>()
        var imagenesHome= mutableListOf<Drawable>()

        var imagenesNumber= mutableListOf<Drawable>()


        fun urlImagenNumero(numero:Int,context: Context): Drawable {
            // Loads the fifteen drawables once into the shared list; later calls reuse them for
            // the life of the process.
            if (imagenesNumber.size==0){
                imagenesNumber= mutableListOf(context.resources.getDrawable(R.drawable.uno,null),
                        context.resources.getDrawable(R.drawable.dos,null),
                        context.resources.getDrawable(R.drawable.tres,null),
                        context.resources.getDrawable(R.drawable.cuatro,null),
                        context.resources.getDrawable(R.drawable.cinco,null),
                        context.resources.getDrawable(R.drawable.seis,null)
                        ,   context.resources.getDrawable(R.drawable.siete,null),
                        context.resources.getDrawable(R.drawable.ocho,null),
                        context.resources.getDrawable(R.drawable.nueve,null),
                        context.resources.getDrawable(R.drawable.diez,null)
                        ,   context.resources.getDrawable(R.drawable.once,null),
                        context.resources.getDrawable(R.drawable.doce,null),
                        context.resources.getDrawable(R.drawable.trece,null),
                        context.resources.getDrawable(R.drawable.catorce,null)
                        ,   context.resources.getDrawable(R.drawable.quince,null)
                )
            }
            if (numero<=imagenesNumber.size){
                // Numbers are one-based: 1 maps to index 0 and 15 to index 14; numbers above the
                // list size fall back to the first image.
                return imagenesNumber[numero-1]
            }else{
                return context.resources.getDrawable(R.drawable.uno,null)
            }

        }


        /*
         * Helpers Autologin
         * */
        fun isUsuarioPremium(preferences: SharedPreferences): Boolean {
            var premium = false;
            // This key matches USUARIO_LOGIN; the stored value is a LoginResponse serialized as
            // JSON and parsed with Gson.
            if (preferences.contains("datosUsuario")) {
                val tempUserJson = preferences.getString("datosUsuario", null)
                tempUserJson?.apply {
                    val usuarioTemp = Gson().fromJson(this, LoginResponse::class.java)
                    usuarioTemp.isPremium()?.apply {
                        // Premium only when the flag is the string "1"; a missing key, null JSON
                        // or null flag leaves the result false.
                        premium = usuarioTemp.isPremium().equals("1")
                    }
                }
            }
            return premium
        }

        /*
        * Tiempo
        * */
        fun getMinutesSecondHourFromMilisecond(milis:Long):String{
            // Each field subtracts the larger units already counted: 3,725,000 ms gives 1 hour, 62
            // - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so 01:02:05.
            return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(milis),
                    TimeUnit.MILLISECONDS.toMinutes(milis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milis)),
                    TimeUnit.MILLISECONDS.toSeconds(milis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milis)))
        }
        fun getVideoPosition(idVideo:String?,pref:SharedPreferences):Long{
            // Positions are stored with the video id itself as the key; an id that was never saved
            // returns 0.
            return pref.getLong(idVideo,0)
        }
        fun setVideoPosition(idVideo:String?,position:Long,pref:SharedPreferences){
            val editor=pref.edit()
            editor.putLong(idVideo,position)
            // apply writes to disk in the background, while the in-memory value is visible to
            // getVideoPosition immediately.
            editor.apply()
        }
    }
}
