/*
 * Feeds a ViewPager two kinds of fragment page, built from a replaceable list of PagerWrapper
 * entries. Each entry carries the page's arguments bundle and an optional tab title. add swaps the
 * whole list and notifies the pager. getItem picks the fragment class by comparing the position
 * with the first or last index, depending on a right-to-left resource flag.
 */
package de.fennotix.matches.add_edit_lineup.pager

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.renvifen.app_common.view_pager_adapters.PagerWrapper

import de.fennotix.matches.R
import de.fennotix.matches.available_lineup.ui.AvailableLineupFragment
import de.fennotix.matches.selected_lineup.ui.SelectedLineupFragment

/**
 * Pager for the lineup screen: the available players' page (the first, or the last in right-to-left
 * layouts, whose page list comes reversed) and the selected lineup.
 */
class AddEditPagerAdapter(
    fragmentManager: FragmentManager,
    val resources: Resources
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items = mutableListOf<PagerWrapper>()

    val data: List<PagerWrapper> get() = items

    /**
     * This replaces rather than appends: the list is cleared first, so calling add twice with two
     * entries leaves two pages, not four.
     */
    fun add(data: List<PagerWrapper>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        // With the flag false, position 0 gives AvailableLineupFragment and any other position
        // gives SelectedLineupFragment. With the flag true and two items, position 1 gives the
        // available page and position 0 the selected one.
        return if (position == (if (resources.getBoolean(R.bool.is_right_to_left)) items.lastIndex else 0)) {
            val bundle = items[position].bundle
            // The page is created through its no-argument constructor and receives the wrapper's
            // bundle as its arguments, so each page reads its setup from arguments rather than
            // from constructor parameters.
            AvailableLineupFragment::class.java.newInstance().apply {
                arguments = bundle
            }
        } else {
            val bundle = items[position].bundle
            SelectedLineupFragment::class.java.newInstance().apply {
                arguments = bundle
            }
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // When the wrapper has no title, this falls back to the base adapter's title.
        return items[position].tabTitle ?: super.getPageTitle(position)
    }

    // Always recreate pages when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
