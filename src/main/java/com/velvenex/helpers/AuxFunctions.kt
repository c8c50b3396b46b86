/*
 * Picks a random background picture for the splash screen and the login screen and shows it with
 * Glide. Each randomNumber method draws an index, asks the matching getImagen method for a
 * Drawable, and has Glide load it into a view of the given binding. The getImagen methods fill a
 * list kept in ConstantsHelper on first use and reuse it afterwards, so the drawables are read
 * from resources only while that list is empty.
 */
package com.velvenex.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.velvenex.R
import com.velvenex.databinding.ActivitySplashBinding
import com.velvenex.databinding.LoginFragmentBinding

/**
 * Holds no state of its own; the cached drawable lists live in ConstantsHelper, so every instance
 * shares them.
 */
class AuxFunctions {
    /**
     * The range 0..19 is inclusive and gives 20 values, one for each of the 20 splash drawables,
     * so every draw hits a cached entry; index 0 is splash and index n is splashn.
     */
    fun randomNumberSplash(ctx: Context, binding: ActivitySplashBinding) {

        /// GENERO un numero aleatorio entre 0 - 19 para dejar la imagen de fondo por defecto en la actividad SplashActivity
        val numero = (0..19).random()
        /// SETEO el numero aleatorio
        Glide.with(ctx).load(getImagenFondoLoginMovil(numero,ctx)).into(binding.loginImageView)
    }

    /**
     * The range 0..20 gives 21 values, one for each of the 21 home_principal drawables; their
     * names start at 1, so a draw of 7 returns home_principal8.
     */
    fun randomNumberLogin(
        ctx: Context,
        binding: LoginFragmentBinding
    ) {
        /// GENERO un numero aleatorio entre 0 - 20 para dejar la imagen de fondo por defecto en el login
        val numero = (0..20).random()
        /// SETEO el numero aleatorio
        Glide.with(ctx).load(getImagenFondoLogin(numero,ctx)).into(binding.backgroundImageView)
    }

    /// Obtiene una imagen de fondo para la pantalla splash
    fun getImagenFondoLoginMovil(numero:Int,context:Context): Drawable {
        // Fills the shared list only while it is empty, using the resources of whichever context
        // arrives first; later calls return these same Drawable objects.
        if (ConstantsHelper.imagenesSplash.size == 0)
            /// AGREGO todas las imagenes generadas
            ConstantsHelper.imagenesSplash = mutableListOf(
                context.resources.getDrawable(R.drawable.splash, null),
                context.resources.getDrawable(R.drawable.splash1, null),
                context.resources.getDrawable(R.drawable.splash2, null),
                context.resources.getDrawable(R.drawable.splash3, null),
                context.resources.getDrawable(R.drawable.splash4, null),
                context.resources.getDrawable(R.drawable.splash5, null),
                context.resources.getDrawable(R.drawable.splash6, null),
                context.resources.getDrawable(R.drawable.splash7, null),
                context.resources.getDrawable(R.drawable.splash8, null),
                context.resources.getDrawable(R.drawable.splash9, null),
                context.resources.getDrawable(R.drawable.splash10, null),
                context.resources.getDrawable(R.drawable.splash11, null),
                context.resources.getDrawable(R.drawable.splash12, null),
                context.resources.getDrawable(R.drawable.splash13, null),
                context.resources.getDrawable(R.drawable.splash14, null),
                context.resources.getDrawable(R.drawable.splash15, null),
                context.resources.getDrawable(R.drawable.splash16, null),
                context.resources.getDrawable(R.drawable.splash17, null),
                context.resources.getDrawable(R.drawable.splash18, null),
                context.resources.getDrawable(R.drawable.splash19, null)
            )
        // An index at or past the list size falls back to a newly loaded splash drawable instead
        // of a cached one; a negative index also passes this test and reaches the list lookup,
        // which throws IndexOutOfBoundsException for it.
        if (numero < ConstantsHelper.imagenesSplash.size)
            return ConstantsHelper.imagenesSplash[numero]
        else  return context.resources.getDrawable(R.drawable.splash, null)
    }
    /// Obtiene una imagen de fondo para el login
    fun getImagenFondoLogin(numero:Int,context:Context):Drawable {
        // Same lazy fill as the splash list, but keyed on imagenesHome being empty.
        if (ConstantsHelper.imagenesHome.size == 0)
            ConstantsHelper.imagenesHome = mutableListOf(
                context.resources.getDrawable(R.drawable.home_principal1, null),
                context.resources.getDrawable(R.drawable.home_principal2, null),
                context.resources.getDrawable(R.drawable.home_principal3, null),
                context.resources.getDrawable(R.drawable.home_principal4, null),
                context.resources.getDrawable(R.drawable.home_principal5, null),
                context.resources.getDrawable(R.drawable.home_principal6, null),
                context.resources.getDrawable(R.drawable.home_principal7, null),
                context.resources.getDrawable(R.drawable.home_principal8, null),
                context.resources.getDrawable(R.drawable.home_principal9, null),
                context.resources.getDrawable(R.drawable.home_principal10, null),
                context.resources.getDrawable(R.drawable.home_principal11, null),
                context.resources.getDrawable(R.drawable.home_principal12, null),
                context.resources.getDrawable(R.drawable.home_principal13, null),
                context.resources.getDrawable(R.drawable.home_principal14, null),
                context.resources.getDrawable(R.drawable.home_principal15, null),
                context.resources.getDrawable(R.drawable.home_principal16, null),
                context.resources.getDrawable(R.drawable.home_principal17, null),
                context.resources.getDrawable(R.drawable.home_principal18, null),
                context.resources.getDrawable(R.drawable.home_principal19, null),
                context.resources.getDrawable(R.drawable.home_principal20, null),
                context.resources.getDrawable(R.drawable.home_principal21, null)
            )
        // For example, a numero of 21 or more skips the list and returns a newly loaded
        // home_principal20 drawable, so the cached list is used only for indices 0 to 20.
        if (numero < ConstantsHelper.imagenesHome.size)
            return ConstantsHelper.imagenesHome[numero]
        else return context.resources.getDrawable(R.drawable.home_principal20, null)
    }

}
