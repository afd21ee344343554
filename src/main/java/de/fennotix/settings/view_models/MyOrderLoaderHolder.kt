/*
 * Holder for the order loading row. It caches no views, so bindView does nothing.
 */
package de.fennotix.settings.view_models

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

class MyOrderLoaderHolder : EpoxyHolder() {
    override fun bindView(itemView: View) {

    }
}
