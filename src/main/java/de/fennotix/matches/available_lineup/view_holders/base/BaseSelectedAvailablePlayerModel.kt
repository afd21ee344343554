/*
 * Copies a selected player's strings, colour, flags and optional listeners onto the cached row
 * views each time bind runs. Each flag drives one label's activated state, and a null pl hides its
 * label entirely.
 */
package de.fennotix.matches.available_lineup.view_holders.base

import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModelWithHolder

import de.fennotix.matches.R

/**
 * Binds one selected player row; a click listener left null leaves its view without a handler.
 */
abstract class BaseSelectedAvailablePlayerModel<T : BaseSelectedAvailablePlayerHolder>
    : EpoxyModelWithHolder<T>() {

    /**
     * These listeners are nullable, unlike the available row's lateinit listeners, so any of them
     * may stay unset. Passing null to setOnClickListener also drops a handler left by an earlier
     * bind of a reused view.
     */
    @JvmField var onNumberClick: View.OnClickListener? = null
    @JvmField var onRemoveClick: View.OnClickListener? = null
    @JvmField var onSlClick: View.OnClickListener? = null
    @JvmField var onPlClick: View.OnClickListener? = null
    @JvmField var onGkClick: View.OnClickListener? = null
    @JvmField var onCpClick: View.OnClickListener? = null

    var name: String = ""
    var number: String = ""
    var colorId: Int = R.color.white
    var sl: Boolean = false
    var pl: Boolean? = null
    var gk: Boolean = false
    var cp: Boolean = false

    override fun bind(holder: T) {
        super.bind(holder)
        holder.tvNumber.setOnClickListener(onNumberClick)
        holder.ivAction.setOnClickListener(onRemoveClick)
        holder.tvSL.setOnClickListener(onSlClick)
        holder.tvPL.setOnClickListener(onPlClick)
        holder.tvGK.setOnClickListener(onGkClick)
        holder.tvCP.setOnClickListener(onCpClick)

        holder.tvPL.visibility = if (pl == null) View.GONE else View.VISIBLE

        holder.tvName.setTextColor(
            ContextCompat.getColor(
                holder.tvName.context,
                colorId
            )
        )
        holder.tvName.text = name
        holder.tvNumber.text = number

        holder.tvSL.isActivated = sl
        // When pl is null, the label is GONE and keeps whatever activated state an earlier bind
        // set. The !! is needed because smart casts do not cover a mutable property.
        if (pl != null) {
            holder.tvPL.isActivated = pl!!
        }
        holder.tvGK.isActivated = gk
        holder.tvCP.isActivated = cp
    }
}
