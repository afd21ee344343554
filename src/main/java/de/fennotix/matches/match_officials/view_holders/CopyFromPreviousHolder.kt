/*
 * Caches the root ConstraintLayout of holder_copy_from_previous in bindView so the model can make
 * the whole row clickable.
 */
package de.fennotix.matches.match_officials.view_holders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyHolder
import de.fennotix.matches.R

class CopyFromPreviousHolder: EpoxyHolder() {
    lateinit var clRoot:ConstraintLayout
    override fun bindView(itemView: View) {
        clRoot = itemView.findViewById(R.id.clRoot)
    }
}
