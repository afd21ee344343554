/*
 * Caches the two kit images and their surrounding containers for the full-screen kits row.
 * KitsFullScreenModel reads these four views during bind.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class KitsFullScreenHolder : EpoxyHolder() {

    /**
     * The images receive the SVG content, while the containers below decide whether each part is
     * shown.
     */
    lateinit var ivPlayer: ImageView
    lateinit var ivGoalkeeper: ImageView

    /**
     * Each container wraps the image above it, so hiding a container also hides that image.
     */
    lateinit var llPlayer: LinearLayout
    lateinit var llGoalkeeper: LinearLayout

    /**
     * All four lookups must succeed before bind touches any of the lateinit fields.
     */
    override fun bindView(itemView: View) {
        ivPlayer = itemView.findViewById(R.id.ivPlayer)
        ivGoalkeeper = itemView.findViewById(R.id.ivGoalkeeper)

        llPlayer = itemView.findViewById(R.id.llPlayer)
        llGoalkeeper = itemView.findViewById(R.id.llGoalkeeper)
    }
}
