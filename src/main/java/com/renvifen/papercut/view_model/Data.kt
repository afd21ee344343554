package com.renvifen.papercut.view_model

/**
 * Base of everything a view model's observables emit. skipLoaderRemoval keeps the loader shown
 * when the item arrives.
 */
abstract class Data(open val skipLoaderRemoval: Boolean = false)
