/*
 * Serves pager pages from a list of PagerWrapper entries, all shown with the same fragment class.
 * add appends entries and tells the pager to refresh. getItem creates a fresh fragment by
 * reflection, with the page's bundle as its arguments. With this behaviour flag only the current
 * page reaches the resumed state.
 */
package com.renvifen.app_common.view_pager_adapters

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of one fragment class: each page is a new instance of clazz with the page's bundle as
 * arguments, titled with the page's tabTitle.
 */
class BaseViewPagerStateAdapter<T : Fragment>(
    private val clazz: Class<T>,
    fm: FragmentManager,
    val resources: Resources
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages = mutableListOf<PagerWrapper>()

    fun add(list: List<PagerWrapper>) {
        pages.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * newInstance needs a public no-argument constructor on clazz. The arguments are set here,
     * before the fragment is attached.
     */
    override fun getItem(position: Int): Fragment =
        clazz.newInstance().apply { arguments = pages[position].bundle }

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = pages[position].tabTitle
}
