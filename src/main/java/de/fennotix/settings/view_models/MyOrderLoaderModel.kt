/*
 * Epoxy model that shows the holder_order_loader layout as one list row. It has no attributes, so
 * binding only runs the base class logic.
 */
package de.fennotix.settings.view_models

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.settings.R

@EpoxyModelClass(layout = R.layout.holder_order_loader)
abstract class MyOrderLoaderModel : EpoxyModelWithHolder<MyOrderLoaderHolder>() {

    override fun getDefaultLayout(): Int = R.layout.holder_order_loader

    override fun bind(holder: MyOrderLoaderHolder) {
        super.bind(holder)

    }
}
