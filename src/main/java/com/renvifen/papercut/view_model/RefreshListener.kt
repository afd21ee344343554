/*
 * Callback for anything that must react to a refresh request.
 */
package com.renvifen.papercut.view_model

interface RefreshListener {
    fun onRefresh()
}
