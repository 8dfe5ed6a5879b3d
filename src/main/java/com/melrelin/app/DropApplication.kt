/*
 * Application that supplies the app-wide Coil ImageLoader. buildImageLoader sets up a
 * ComponentBuilder with adjusted request defaults and two image cache factories, then returns the
 * result of buildServices.
 */
package com.melrelin.app

import android.app.Application
import builders.ComponentBuilder
import coil.ImageLoader
import imagerequest.RequestDefaults
import imaging.ServicesProvider
import initializers.Initializers
import app.navigation.ImageCacheFactory
import transition.Transitions

class DropApplication : Application(), ServicesProvider {

    override fun buildImageLoader(): ImageLoader {
        return ComponentBuilder(this@DropApplication).apply {
            // Each copy overrides the single default option selected by its mask
            defaults = RequestDefaults.copyWith(defaults, null, 32703)
            defaults = RequestDefaults.copyWith(defaults, null, 32511)
            // Unlike the two copies above, this one passes Transitions.DEFAULT as the value
            // instead of null.
            defaults = RequestDefaults.copyWith(defaults, Transitions.DEFAULT, 32751)
            // The primary and secondary slots get separate ImageCacheFactory instances, told apart
            // only by the index 0 or 1.
            primary = Initializers.wrapInitializer(
                ImageCacheFactory(this@DropApplication, 0),
            )
            secondary = Initializers.wrapInitializer(
                ImageCacheFactory(this@DropApplication, 1),
            )
        }.buildServices()
    }

    companion object {
        const val ZERO = 0
    }
}
