/*
 * Epoxy model that inflates the loader layout into LoaderHolder; Epoxy generates LoaderModel_ from
 * it.
 */
package de.fennotix.competitions.view_holder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.competitions.R

@EpoxyModelClass
abstract class LoaderModel : EpoxyModelWithHolder<LoaderHolder>() {

    override fun getDefaultLayout(): Int = R.layout.holder_loader
}
