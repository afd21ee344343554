/*
 * Caches the heading text view, looked up once by id, for SettingsLabelModel to set on each bind.
 */
package de.fennotix.settings.view_models

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyHolder

import de.fennotix.settings.R

class SettingsLabelModelHolder : EpoxyHolder() {
    lateinit var tvTitle: TextView

    override fun bindView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tvTitle)
    }
}
