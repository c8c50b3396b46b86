/*
 * Turns REST error codes into user-facing messages by looking up a string resource named after the
 * code, with a fixed fallback message for each kind of request. The two Context extensions resolve
 * a resource by its name through getIdentifier. The companion methods check hasString before
 * getString, so an unknown code falls back instead of throwing. getISpotClientDataError is the
 * exception and takes no code. All lookups read resources through Application.instance, and no
 * method keeps any state between calls.
 */
package com.velvenex.helpers.rest

import android.content.Context
import com.velvenex.Application
import com.velvenex.R

// Resolves a string resource by its name at runtime
fun Context.getString(name: String): String {
    // getIdentifier returns 0 when no string of that name exists in the app's package, and
    // Resources.getString(0) then throws NotFoundException, so callers test hasString first.
    return resources.getString(
        resources.getIdentifier(
            name,
            "string",
            packageName
        )
    )
}

// Whether a string resource of that name exists, so getString(name) will not throw
fun Context.hasString(name: String): Boolean = resources.getIdentifier(name, "string", packageName) != 0

/**
 * Maps REST error codes to user-facing messages. A non-null code is looked up as the string
 * resource named "err_" plus the code, so "2001" becomes "err_2001". A null code, or one with no
 * such resource, gives that method's own default message.
 */
class ErrorHelper {

    /**
     * Members are called on the class itself, as ErrorHelper.loginError(code), and need no
     * instance.
     */
    companion object {

        /**
         * Example: with a resource err_401 defined, loginError("401") returns its text, while
         * loginError("999") with no err_999 returns error_login_isquad, the same as
         * loginError(null).
         */
        fun loginError(errorCode: String?): String {
            // A code with no matching resource falls back to the default, as a null code does.
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_login_isquad)
        }

        /**
         * Same lookup as loginError, and the methods below repeat it, each differing only in the
         * fallback resource it returns.
         */
        fun datosInicialesError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_datos_iniciales)
        }

        fun datosSubcanalError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_videos_subcanal)
        }

        fun datosVideosError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_datos_video)
        }

        fun videosCanalError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_videos_canal)
        }

        fun searchError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_search_videos)
        }

        fun notificacionesError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_mobile_notificiciones)
        }

        fun registrarNotificacionError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_mobile_registro_notificacion)
        }

        fun deleteComentarioError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_mobile_delete_comentario)
        }

        fun minutosVistosError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_mobile_minutos_vistos)
        }

        fun videoForNotificacion(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_mobile_video_notificacion)
        }

        fun ispotClientError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_ispot_client)
        }

        /**
         * Shares its fallback resource with ispotClientError, so an unknown or null code yields
         * the same message from both.
         */
        fun iSpotAddUserError(errorCode: String?): String {
            return if (errorCode != null && Application.instance.hasString("err_$errorCode")) Application.instance.getString("err_$errorCode")
            else Application.instance.getString(R.string.error_ispot_client)
        }

        /**
         * Ignores error codes entirely and always returns the same fixed message.
         */
        fun getISpotClientDataError(): String {
            return Application.instance.getString(R.string.ispot_client_data_default_error)
        }

        /**
         * Held as an Int while the lookup methods take String codes, so comparing it with a code
         * needs a conversion such as toString().
         */
        const val SESSION_EXPIRED = 2001

    }
}
