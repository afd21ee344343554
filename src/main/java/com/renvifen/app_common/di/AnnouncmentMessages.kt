/*
 * Holds the shared unread count as MutableLiveData, so any holder can set it and every observer
 * sees it.
 */
package com.renvifen.app_common.di

import androidx.lifecycle.MutableLiveData

/**
 * Number of unread announcement messages, shared app-wide (the header badge observes liveData).
 */
class AnnouncmentMessages {
    val liveData = MutableLiveData<Int>()
}
