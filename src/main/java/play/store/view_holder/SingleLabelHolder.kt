/*
 * Holder for a row with no views to cache; bindView does nothing.
 */
package play.store.view_holder

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

class SingleLabelHolder: EpoxyHolder() {

    override fun bindView(itemView: View) {

    }

}
