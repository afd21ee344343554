/*
 * Base for view models that resolve dependencies through Koin and hold a Resources handle set from
 * outside.
 */
package com.renvifen.papercut.view_model

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import org.koin.core.KoinComponent

/**
 * The fragment or bottom sheet sets resources when it creates the view model.
 */
abstract class BaseKoinViewModel : ViewModel(), KoinComponent {
    /**
     * Reading this before the UI sets it throws UninitializedPropertyAccessException.
     * BaseErrorViewModel uses it to resolve string resources.
     */
    lateinit var resources: Resources
}
