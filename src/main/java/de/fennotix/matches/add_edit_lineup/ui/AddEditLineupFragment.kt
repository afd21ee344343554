/*
 * Hosts the lineup tabs. onCreate hands the fragment's arguments to the view model, and
 * onViewCreated wires the back button and builds the pager from pagerLiveData. The isInitialized
 * flag in the emitted pager data splits the work in two. First setup creates the adapter, reports
 * that to the view model and jumps to the preselected page. Later emissions only reattach an
 * adapter, without applying preselect. A second observer writes maxLineup into the status text.
 */
package de.fennotix.matches.add_edit_lineup.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.renvifen.papercut.fragment.PapercutFragment
import com.google.android.material.tabs.TabLayout

import de.fennotix.matches.R
import de.fennotix.matches.add_edit_lineup.AddEditLineupVM
import de.fennotix.matches.add_edit_lineup.pager.AddEditPagerAdapter

class AddEditLineupFragment :
    PapercutFragment<AddEditLineupVM>(AddEditLineupVM::class) {
    private lateinit var adapter: AddEditPagerAdapter
    override val layoutRes: Int = R.layout.fragment_add_edit_lineup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing keys fall back to 0L for EXTRA_ID, an empty string for EXTRA_DATA and false for
        // the starting-lineup flag. requireArguments throws if the fragment was given no arguments
        // at all.
        viewModel.initData(
            requireArguments().getLong("EXTRA_ID"),
            requireArguments().getString("EXTRA_DATA", ""),
            requireArguments().getBoolean("EXTRA_FROM_STARTING_LINEUP", false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel._backPress.call()
        }

        // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed, and
        // a recreated view registers its own observer.
        viewModel.pagerLiveData.observe(viewLifecycleOwner) { pagerData ->
            if (!pagerData.isInitialized) {
                adapter = AddEditPagerAdapter(childFragmentManager, resources)
                // This tells the view model that the adapter now exists. The else branch below
                // runs only once pagerData itself reports isInitialized.
                viewModel.isAdapterInitialized(true)
                adapter.add(pagerData.list)

                // setupWithViewPager runs before the adapter is set. TabLayout follows adapter
                // changes on that ViewPager, so the tabs still take their titles from
                // getPageTitle.
                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById(R.id.viewPager))
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .adapter = adapter

                // preselect is applied only on first setup, and only after the adapter is
                // attached, so the index refers to pages that exist.
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .currentItem = pagerData.preselect

            } else {
                // Reuses the adapter created in an earlier pass; a recreated fragment instance
                // builds a fresh one from the retained data.
                if (!::adapter.isInitialized) {
                    // This path runs when the fragment instance is new but the data is already
                    // marked initialized. A fresh adapter is built from the same list.
                    adapter = AddEditPagerAdapter(childFragmentManager, resources)
                    adapter.add(pagerData.list)
                }
                // The order matches first setup: tabs are linked first, then the adapter is
                // attached.
                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById(R.id.viewPager))
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .adapter = adapter
            }
        }

        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            with(it) {
                // with(it) lets maxLineup be read straight from the emitted view state; the string
                // is shown unchanged.
                requireView().findViewById<TextView>(R.id.tvStatus).text = maxLineup
            }
        }
    }
}
