/*
 * Epoxy model for a role-title row that inflates holder_role_title and writes its title into the
 * holder on bind.
 */
package de.fennotix.competitions.single_competition.view_holders

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import de.fennotix.competitions.R

@EpoxyModelClass
abstract class RoleTitleModel : EpoxyModelWithHolder<RoleTitleHolder>() {
    /**
     * As an Epoxy attribute, title counts toward model equality, so a changed title rebinds the
     * row; it defaults to empty.
     */
    @EpoxyAttribute
    var title: String = ""

    override fun getDefaultLayout(): Int = R.layout.holder_role_title

    override fun bind(holder: RoleTitleHolder) {
        super.bind(holder)

        holder.tvTitle.text = title
    }
}
