/*
 * Caches the views of one selected-player row: the same four views as the available row, plus four
 * toggle labels. bindView looks them all up once and keeps them for
 * BaseSelectedAvailablePlayerModel.bind to fill.
 */
package de.fennotix.matches.available_lineup.view_holders.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.matches.R

abstract class BaseSelectedAvailablePlayerHolder : EpoxyHolder() {

    lateinit var clRoot: ConstraintLayout
    lateinit var tvName: TextView
    lateinit var tvNumber: TextView
    lateinit var ivAction: ImageView
    /**
     * These four labels show the model's sl, pl, gk and cp flags through their activated state,
     * and each one takes its own click listener.
     */
    lateinit var tvSL: TextView
    lateinit var tvPL: TextView
    lateinit var tvGK: TextView
    lateinit var tvCP: TextView

    override fun bindView(v: View) {
        clRoot = v.findViewById(R.id.clRoot)
        tvName = v.findViewById(R.id.tvName)
        tvNumber = v.findViewById(R.id.tvNumber)
        ivAction = v.findViewById(R.id.ivAction)
        tvSL = v.findViewById(R.id.tvSL)
        tvPL = v.findViewById(R.id.tvPL)
        tvGK = v.findViewById(R.id.tvGK)
        tvCP = v.findViewById(R.id.tvCP)
    }
}
