/*
 * Holder with an empty bindView, so it keeps no view references.
 */
package de.fennotix.competitions.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

class LoaderHolder : EpoxyHolder() {

    override fun bindView(itemView: View) {}
}
