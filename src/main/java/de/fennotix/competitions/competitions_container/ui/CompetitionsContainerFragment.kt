/*
 * Shows competition lists as tabbed ViewPager pages, with one CompetitionListFragment per item of
 * the view model's pager data. onCreate asks the view model to load data once per fragment
 * instance. onViewCreated wires the back button and observes pagerLiveData. The first
 * uninitialized emission builds the adapter, records that in the view model and binds the tabs,
 * the pager and the preselected page. Later emissions only reattach an adapter to the new views.
 */
package de.fennotix.competitions.competitions_container.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.renvifen.app_common.view_pager_adapters.BaseViewPagerStateAdapter
import com.renvifen.papercut.fragment.PapercutFragment
import com.google.android.material.tabs.TabLayout
import de.fennotix.competitions.R
import de.fennotix.competitions.competition_list.ui.CompetitionListFragment
import de.fennotix.competitions.competitions_container.CompetitionsContainerVM

class CompetitionsContainerFragment :
    PapercutFragment<CompetitionsContainerVM>(CompetitionsContainerVM::class) {

    /**
     * Lives on the fragment instance rather than the view, so recreated views can reuse the same
     * adapter.
     */
    private var adapter: BaseViewPagerStateAdapter<CompetitionListFragment>? = null

    override val layoutRes: Int = R.layout.fragment_competitions_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onViewCreated, so a view recreation does not trigger another load.
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel._backPress.call()
        }

        viewModel.pagerLiveData.observe(viewLifecycleOwner) {
            if (!it.isInitialized) {
                adapter = BaseViewPagerStateAdapter(
                    CompetitionListFragment::class.java, childFragmentManager, resources
                )
                // Marks the adapter as built in the view model, so later emissions take the
                // reattach branch.
                viewModel.isAdapterInitialized(true)
                adapter?.add(it.list)

                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById(R.id.viewPager))

                requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
                    adapter

                // The preselect applies only on the first build; the reattach branch leaves the
                // current page alone.
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(it.preselect)
            } else {
                // Adapter already exists: only reattach it to the recreated views; a recreated
                // fragment instance builds a fresh one from the retained data.
                if (adapter == null) adapter = BaseViewPagerStateAdapter(
                    CompetitionListFragment::class.java, childFragmentManager, resources
                ).apply { add(it.list) }
                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById(R.id.viewPager))

                requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
                    adapter
            }
        }
    }

}
