/*
 * Builds a new JDFavouritesVM on each invocation, so separate calls never share an instance.
 */
package com.valneno.smileback.home.detail

import com.valneno.smileback.home.JDFavouritesVM

object FavouritesVMFactory : () -> JDFavouritesVM {
    override fun invoke(): JDFavouritesVM {
        return JDFavouritesVM();
    }
}
