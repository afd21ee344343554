/*
 * Editor-action callback identified by view id, returning a Boolean result.
 */
package com.renvifen.app_common.extensions

interface DombaEditorActionListener {
    fun onEditorAction(viewId: Int, actionId: Int): Boolean
}
