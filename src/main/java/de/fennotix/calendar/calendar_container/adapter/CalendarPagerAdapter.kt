/*
 * Supplies a ViewPager with one CalendarItemFragment per PagerWrapper, using each wrapper's bundle
 * as the fragment's arguments with its page position added under EXTRA_POSITION. The add method
 * replaces the whole list, and getItemPosition returns POSITION_NONE, so the pager rebuilds every
 * page after each data change. While the pager matches views to fragments, each page view is also
 * tagged with its index counted from the end of the list.
 */
package de.fennotix.calendar.calendar_container.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import de.fennotix.calendar.R
import de.fennotix.calendar.calendar_item.ui.CalendarItemFragment

class CalendarPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    companion object {
        const val EXTRA_POSITION = "EXTRA_POSITION"
    }

    val data: MutableList<PagerWrapper> = ArrayList()

    /**
     * Replaces the list instead of appending, so passing an empty list leaves the pager with no
     * pages.
     */
    fun add(data: List<PagerWrapper>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return CalendarItemFragment().apply {
            arguments = data[position].bundle.apply {
                putInt(EXTRA_POSITION, position)
            }
        }

    }

    override fun getCount() = data.size

    override fun isViewFromObject(
        view: View,
        obj: Any
    ): Boolean {
        // The cast holds because getItem only ever creates CalendarItemFragment pages.
        val f = (obj as CalendarItemFragment)
        // Tag the page with its position counted from the end of the list
        val i = data.lastIndex - f.requireArguments().getInt(EXTRA_POSITION)
        // With five pages, for example, the page at position 1 is tagged 4 - 1 = 3.
        view.setTag(R.string.view_tag, i)
        return super.isViewFromObject(view, obj)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data[position].tabTitle ?: super.getPageTitle(position)
    }

    // Always recreate pages when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
