/*
 * Supplies a list of SpinnerData rows to a spinner or list view, where each row shows a title and
 * a checkbox. getView inflates a new row or reuses an old one, keeps its TitleViewHolder in the
 * view tag, and binds the item at the given position. Every holder shares the adapter's list, so
 * toggling a checkbox writes the new state into that list and hands the whole list to the
 * listener.
 */
package com.renvifen.app_common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.renvifen.app_common.R

class SpinnerCheckDataAdapter(
    val layoutId: Int = R.layout.holder_spinner_check_item,
    val listener: CheckedSpinnerListener
) : BaseAdapter() {
    private val data: MutableList<SpinnerData> = mutableListOf()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val (view, viewHolder) = if (convertView == null) {
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false).let { view ->
                view to TitleViewHolder(view, listener, data).also { they ->
                    view.tag = they
                }
            }
        } else convertView to convertView.tag as TitleViewHolder

        // This must be set before isChecked below, because setting the checkbox can fire the
        // change listener, which writes into data[position].
        viewHolder.position = position
        viewHolder.tvTitle.text = getItem(position).title
        // Items with id -1 are shown without a checkbox
        if (getItem(position).id == -1L)
            viewHolder.cbCheck.visibility = View.GONE
        else
            viewHolder.cbCheck.visibility = View.VISIBLE
        viewHolder.cbCheck.isChecked = getItem(position).isChecked

        return view
    }

    class TitleViewHolder(
        val view: View,
        val listener: CheckedSpinnerListener,
        val data: MutableList<SpinnerData>
    ) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val cbCheck: CheckBox = view.findViewById(R.id.chCheck)
        /**
         * Stays -1 until getView binds the holder to a row.
         */
        var position: Int = -1

        init {
            cbCheck.setOnCheckedChangeListener { _, isChecked ->
                data[position].isChecked = isChecked
                listener.spinnerItemChanged(data)
            }
        }
    }

    override fun getItem(position: Int) = data[position]

    override fun getItemId(position: Int) = data[position].id

    override fun getCount() = data.size

    fun addData(data: MutableList<SpinnerData>) {
        // The list is cleared and refilled in place rather than replaced, because every holder
        // keeps a reference to this same list.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
