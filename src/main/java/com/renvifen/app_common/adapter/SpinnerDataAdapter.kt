/*
 * Supplies SpinnerData rows to a spinner or list view and shows only each item's title. getView
 * inflates a row once and stores its TitleViewHolder in the view tag, so recycled rows skip the
 * view lookup. addData replaces the whole list and asks the view to redraw.
 */
package com.renvifen.app_common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.renvifen.app_common.R

class SpinnerDataAdapter(val layoutId: Int = R.layout.holder_spinner_item) : BaseAdapter() {
    private val data: MutableList<SpinnerData> = mutableListOf()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A null convertView means there is no row to recycle; otherwise its tag must hold a
        // TitleViewHolder from an earlier call.
        val (view, viewHolder) = if (convertView == null) {
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false).let { view ->
                view to TitleViewHolder(view).also { they ->
                    view.tag = they
                }
            }
        } else convertView to convertView.tag as TitleViewHolder

        viewHolder.tvTitle.text = getItem(position).title

        return view
    }

    class TitleViewHolder(
        val view: View,
    ) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    }

    override fun getItem(position: Int) = data[position]

    override fun getItemId(position: Int) = data[position].id

    override fun getCount() = data.size

    fun addData(data: MutableList<SpinnerData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
