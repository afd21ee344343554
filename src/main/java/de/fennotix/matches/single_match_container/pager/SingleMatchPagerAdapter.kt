/*
 * Supplies the pages of a match screen's ViewPager from a list of PagerWrapper entries, each
 * carrying a tab title and an argument bundle. add replaces the whole list and triggers a refresh.
 * getItem picks the fragment type from a layout-adjusted index but takes the bundle from the
 * unadjusted position. Because getItemPosition always returns POSITION_NONE, every
 * notifyDataSetChanged makes the pager drop and rebuild its pages.
 */
package de.fennotix.matches.single_match_container.pager

import android.content.res.Resources
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.renvifen.app_common.R
import com.renvifen.app_common.view_pager_adapters.PagerWrapper

import de.fennotix.matches.comment_list.ui.CommentListFragment
import de.fennotix.matches.match_reports.ui.MatchReportsFragment
import de.fennotix.matches.single_match_club.ui.SingleMatchClubFragment
import de.fennotix.matches.single_match_info.ui.SingleMatchInfoFragment

class SingleMatchPagerAdapter(
    fragmentManager: FragmentManager,
    val resources: Resources
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val data = mutableListOf<PagerWrapper>()

    /**
     * Replaces rather than appends, so passing an empty list leaves the pager with zero pages.
     */
    fun add(data: List<PagerWrapper>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment

        // The fragment type comes from the mirrored index while the bundle comes from
        // data[position]; with five right-to-left entries, position 0 maps to real index 4, so it
        // gets MatchReportsFragment with the first wrapper's bundle.
        if (getRealPosition(position) == 0) {
            val bundle: Bundle? = data[position].bundle
            fragment = SingleMatchInfoFragment::class.java.newInstance()
            fragment.arguments = bundle
        } else if (getRealPosition(position) == 1) {
            val bundle: Bundle? = data[position].bundle
            fragment = SingleMatchClubFragment::class.java.newInstance()
            fragment.arguments = bundle
        } else if (getRealPosition(position) == 2) {
            val bundle: Bundle? = data[position].bundle
            fragment = SingleMatchClubFragment::class.java.newInstance()
            fragment.arguments = bundle
        } else if (getRealPosition(position) == 3) {
            val bundle: Bundle? = data[position].bundle
            fragment = CommentListFragment::class.java.newInstance()
            fragment.arguments = bundle
        } else {
            val bundle: Bundle? = data[position].bundle
            fragment = MatchReportsFragment::class.java.newInstance()
            fragment.arguments = bundle
        }

        return fragment
    }

    // Tabs are laid out in reverse order for right-to-left layouts
    private fun getRealPosition(position: Int): Int {
        // The flag is read on every call; with five entries lastIndex is 4, so position 1 maps to
        // 3.
        return if (resources.getBoolean(R.bool.is_right_to_left)) {
            data.lastIndex - position
        } else {
            position
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A wrapper without a title falls back to the base adapter's title.
        return data[position].tabTitle ?: super.getPageTitle(position)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
