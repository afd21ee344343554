/*
 * Adds loading and empty-state LiveData on top of the event layer. Only subclasses can write the
 * loading flag, while anyone can write the empty state.
 */
package com.renvifen.papercut.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Loader and empty-state of the screen.
 */
abstract class BaseLoaderViewModel : BaseEventViewModel() {

    protected val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val isEmptyState = MutableLiveData<EmptyStateData>()

    /**
     * Keeps the texts, so only the empty layout is hidden.
     */
    fun hideEmptyState() {
        // Changes the current EmptyStateData and sets it again so observers are notified. When no
        // empty state was ever set, nothing happens.
        isEmptyState.value?.let { it.isEmpty = false; isEmptyState.value = it }
    }
}
