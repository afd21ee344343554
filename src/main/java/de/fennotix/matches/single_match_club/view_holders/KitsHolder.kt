/*
 * Caches the kit images and containers for the compact kits row. Its fields match those of
 * KitsFullScreenHolder, so KitsModel binds them the same way.
 */
package de.fennotix.matches.single_match_club.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

class KitsHolder : EpoxyHolder() {

    /**
     * These are filled only by bindView and must not be read before it runs.
     */
    lateinit var ivPlayer: ImageView
    lateinit var ivGoalkeeper: ImageView
    lateinit var llPlayer: LinearLayout
    lateinit var llGoalkeeper: LinearLayout

    /**
     * Each view is looked up once per holder. Rebinding the same holder reuses these references.
     */
    override fun bindView(itemView: View) {
        ivPlayer = itemView.findViewById(R.id.ivPlayer)
        ivGoalkeeper = itemView.findViewById(R.id.ivGoalkeeper)
        llPlayer = itemView.findViewById(R.id.llPlayer)
        llGoalkeeper = itemView.findViewById(R.id.llGoalkeeper)
    }
}
