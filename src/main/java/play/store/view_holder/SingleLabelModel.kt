/*
 * Model for a fixed label row. It has no attributes and no bind override, so the layout shows as
 * it is.
 */
package play.store.view_holder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import play.store.store.R

@EpoxyModelClass(layout = R.layout.holder_single_label)
abstract class SingleLabelModel
    : EpoxyModelWithHolder<SingleLabelHolder>() {

    override fun getDefaultLayout(): Int = R.layout.holder_single_label
}
