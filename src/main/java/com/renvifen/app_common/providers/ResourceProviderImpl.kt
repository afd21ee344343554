/*
 * Forwards each lookup straight to the given Resources, so an unknown id throws
 * Resources.NotFoundException.
 */
package com.renvifen.app_common.providers

import android.content.res.Resources

class ResourceProviderImpl(private val resources: Resources) : ResourceProvider {
    override fun getBoolean(id: Int): Boolean = resources.getBoolean(id)
    override fun getString(id: Int): String = resources.getString(id)
}
