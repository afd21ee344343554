/*
 * Only booleans and strings are exposed, each looked up by its resource id.
 */
package com.renvifen.app_common.providers

import androidx.annotation.BoolRes
import androidx.annotation.StringRes

/**
 * Resources for view models, which hold no Context.
 */
interface ResourceProvider {
    fun getBoolean(@BoolRes id: Int): Boolean
    fun getString(@StringRes id: Int): String
}
