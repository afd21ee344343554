/*
 * Data that subscribeFilter ignores, though it still clears loading unless skipLoaderRemoval is
 * set.
 */
package com.renvifen.papercut.view_model

data class NoOp(override val skipLoaderRemoval: Boolean = false) : Data(skipLoaderRemoval)
