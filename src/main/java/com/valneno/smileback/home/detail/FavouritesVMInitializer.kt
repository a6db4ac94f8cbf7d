/*
 * Builds a fresh JDFavouritesVM each time it is invoked, sharing no state.
 */
package com.valneno.smileback.home.detail

import com.valneno.smileback.home.JDFavouritesVM

private object FavouritesVMInitializer : () -> JDFavouritesVM {

    override fun invoke(): JDFavouritesVM = JDFavouritesVM()
}
