/*
 * Keeps the cart count two ways: posted to LiveData for observers and stored in lastSize for
 * immediate reads.
 */
package com.renvifen.app_common.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Number of items in the user's cart, shared app-wide (the header badge observes liveData).
 */
class CartItems {
    private val cartSize = MutableLiveData<Int>()
    val liveData: LiveData<Int> = cartSize

    /**
     * Set at once, whereas the posted LiveData value arrives later on the main thread, so the two
     * can differ briefly.
     */
    private var lastSize = 0

    /**
     * Posts, so it may be called from any thread.
     */
    fun setCartSizeValue(size: Int) {
        lastSize = size
        cartSize.postValue(size)
    }

    /**
     * The size last set, 0 before any.
     */
    fun getLastCartSize(): Int = lastSize
}
