/*
 * Shows one competition as a screen with a back button, a title, an image and a tabbed pager of
 * SingleCompetitionFragment pages. onCreate hands the Competition argument to the view model
 * before any view exists, and onViewCreated then wires the back click and observes two LiveData
 * streams. The view state fills the header. The pager data builds the adapter only when none
 * exists yet, reports the first build through isAdapterInitialized, and reselects the preselected
 * page on every emission.
 */
package de.fennotix.competitions.single_competition_container.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renvifen.api.models.Competition
import com.renvifen.app_common.view_pager_adapters.BaseViewPagerStateAdapter
import com.renvifen.papercut.fragment.PapercutFragment
import com.google.android.material.tabs.TabLayout

import de.fennotix.competitions.R
import de.fennotix.competitions.single_competition.ui.SingleCompetitionFragment
import de.fennotix.competitions.single_competition_container.SingleCompetitionContainerVM

import androidx.viewpager.widget.ViewPager

class SingleCompetitionContainerFragment :
    PapercutFragment<SingleCompetitionContainerVM>(SingleCompetitionContainerVM::class) {


    override val layoutRes = R.layout.fragment_single_competition_container

    private lateinit var adapter: BaseViewPagerStateAdapter<SingleCompetitionFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The '!!' throws here if EXTRA_PARCEL is absent or null, and requireArguments throws if
        // the fragment was created without any arguments bundle.
        viewModel.initData(requireArguments().getParcelable<Competition>("EXTRA_PARCEL")!!)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel.onBackPress()
        }

        viewModel.viewStateData.observe(viewLifecycleOwner, { state ->
            requireView().findViewById<TextView>(R.id.tvTitle).text = state.title
            requireView().findViewById<ImageView>(R.id.ivStub).setImageResource(state.imageSrc)
        })

        viewModel.pagerLiveData.observe(viewLifecycleOwner, { data ->
            if (!data.isInitialized) {
                adapter = BaseViewPagerStateAdapter(
                    SingleCompetitionFragment::class.java, childFragmentManager, resources
                )

                viewModel.isAdapterInitialized(true)
                adapter.add(data.list)

                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
                requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
            } else {
                // A recreated fragment instance builds a fresh adapter from the retained data.
                if (!::adapter.isInitialized) {
                    adapter = BaseViewPagerStateAdapter(
                        SingleCompetitionFragment::class.java, childFragmentManager, resources
                    )
                    adapter.add(data.list)
                }
                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
                requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
            }

            // This runs after both branches, so every pager emission, including one replayed after
            // view recreation, moves the pager to data.preselect.
            requireView().findViewById<ViewPager>(R.id.viewPager)
                .setCurrentItem(data.preselect)
        })
    }
}
