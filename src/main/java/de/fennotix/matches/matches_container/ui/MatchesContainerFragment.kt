/*
 * Hosts a tabbed pager of MatchesFragment pages built from MatchesContainerVM's pagerLiveData.
 * onCreate asks the view model to load its data once for each fragment instance. onViewCreated
 * sets up the shared header and observes the pager data. onResume rechecks pending matches each
 * time the screen comes back. The isInitialized flag on each emission separates first setup, which
 * also applies the preselected page, from later emissions, which reuse this instance's adapter or
 * rebuild it and bind it to the current view's widgets.
 */
package de.fennotix.matches.matches_container.ui

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.fennotix.common.app_header.AppHeaderView
import com.renvifen.app_common.AppCache
import com.renvifen.app_common.in_app_rating_manager.InAppRatingManager
import com.renvifen.app_common.view_pager_adapters.BaseViewPagerStateAdapter
import com.renvifen.papercut.fragment.PapercutFragment
import com.google.android.material.tabs.TabLayout

import de.fennotix.matches.R
import de.fennotix.matches.matches.ui.MatchesFragment
import de.fennotix.matches.matches_container.MatchesContainerVM

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.inject

class MatchesContainerFragment : PapercutFragment<MatchesContainerVM>(MatchesContainerVM::class) {
    override val layoutRes: Int = R.layout.fragment_matches_container
    /**
     * Set only inside the pagerLiveData observer. The else branch checks ::adapter.isInitialized
     * so a new fragment instance never reads it unset.
     */
    private lateinit var adapter: BaseViewPagerStateAdapter<MatchesFragment>
    val appCache: AppCache by inject()
    val inAppRatingManager: InAppRatingManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header shows its pending indicator, uses this fragment's child manager, and is tied
        // to the view lifecycle rather than the fragment's.
        requireView().findViewById<AppHeaderView>(R.id.clHeader).isPendingVisible = true
        requireView().findViewById<AppHeaderView>(R.id.clHeader).childFragmentManager = childFragmentManager
        requireView().findViewById<AppHeaderView>(R.id.clHeader).setupMutableLiveData(viewLifecycleOwner)

        viewModel.pagerLiveData.observe(viewLifecycleOwner) {
            if (!it.isInitialized) {
                // Pages are created through childFragmentManager, so they are children of this
                // fragment and are restored with it.
                adapter = BaseViewPagerStateAdapter(
                    MatchesFragment::class.java,
                    childFragmentManager,
                    resources
                )
                // Marks the view model's data as set up, so later emissions, such as after the
                // view is recreated, take the else branch and skip the preselect.
                viewModel.isAdapterInitialized(true)
                adapter.add(it.list)
                // Tabs are linked before the adapter is set; TabLayout listens for the pager's
                // adapter change and fills its tabs then.
                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
                requireView().findViewById<ViewPager>(R.id.viewPager).apply {
                    this.adapter = this@MatchesContainerFragment.adapter
                }
                // The preselect is applied only on first setup, so a later emission never moves
                // the pager back to that page.
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(it.preselect)
            } else {
                // A recreated fragment instance builds a fresh adapter from the retained data.
                if (!::adapter.isInitialized) {
                    adapter = BaseViewPagerStateAdapter(
                        MatchesFragment::class.java,
                        childFragmentManager,
                        resources
                    )
                    adapter.add(it.list)
                }
                // A recreated view has new TabLayout and ViewPager widgets, so both are linked
                // again even when the adapter survived.
                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
                requireView().findViewById<ViewPager>(R.id.viewPager).apply {
                    this.adapter = this@MatchesContainerFragment.adapter
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the pending state is refreshed after
        // returning from other screens.
        viewModel.checkPendingMatches()
    }
}
