/*
 * Fills an available-player row from plain properties. Whoever builds the model sets the name,
 * number, colour and both listeners, and bind copies them onto the views cached by the
 * BaseAvailablePlayerHolder subtype.
 */
package de.fennotix.matches.available_lineup.view_holders.base

import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.matches.R

abstract class BaseAvailablePlayerModel<T : BaseAvailablePlayerHolder>
    : EpoxyModelWithHolder<T>() {

    /**
     * Both listeners must be assigned before bind runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var onClick: View.OnClickListener
    lateinit var onAddClick: View.OnClickListener

    var name: String = ""
    var number: String = ""
    var colorId: Int = R.color.white

    override fun bind(holder: T) {
        super.bind(holder)
        holder.clRoot.setOnClickListener(onClick)
        holder.ivAction.setOnClickListener(onAddClick)
        holder.tvName.text = name
        // colorId is a colour resource id, not a colour value, so it is resolved against the row's
        // own context.
        holder.tvName.setTextColor(
            ContextCompat.getColor(
                holder.tvName.context,
                colorId
            )
        )
        holder.tvNumber.text = number
    }
}
