/*
 * Caches the four views of one available-player row. Epoxy hands the inflated row to bindView,
 * which looks them up once, so BaseAvailablePlayerModel.bind can fill them without searching
 * again.
 */
package de.fennotix.matches.available_lineup.view_holders.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

abstract class BaseAvailablePlayerHolder : EpoxyHolder() {

    lateinit var clRoot: ConstraintLayout
    lateinit var tvName: TextView
    lateinit var tvNumber: TextView
    lateinit var ivAction: ImageView

    /**
     * Runs before any model bind; until then the lateinit fields are unset, and reading one
     * throws.
     */
    override fun bindView(v: View) {
        clRoot = v.findViewById(R.id.clRoot)
        tvName = v.findViewById(R.id.tvName)
        tvNumber = v.findViewById(R.id.tvNumber)
        ivAction = v.findViewById(R.id.ivAction)
    }
}
