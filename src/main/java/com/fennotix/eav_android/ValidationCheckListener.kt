/*
 * Single-method callback that implementers receive with an action id string.
 */
package com.fennotix.eav_android

interface ValidationCheckListener {
    fun validationFinished(actionId: String)
}
