/*
 * Hosts a match's tabbed detail screen. It loads the view model with the match id from its
 * arguments, wires the pager, back and PDF controls to the view model, and renders the header and
 * pager contents from two LiveData streams. The first pager delivery builds the adapter, marks it
 * initialized in the view model and applies the preselected page. Later deliveries reattach the
 * adapter without changing the selected page. onResume and onPause are forwarded to the view
 * model.
 */
package de.fennotix.matches.single_match_container.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import com.renvifen.app_common.extensions.addOnPageListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.google.android.material.tabs.TabLayout

import de.fennotix.matches.R
import de.fennotix.matches.single_match_container.SingleMatchContainerVM
import de.fennotix.matches.single_match_container.pager.SingleMatchPagerAdapter

class SingleMatchContainerFragment : PapercutFragment<SingleMatchContainerVM>(SingleMatchContainerVM::class) {

    override val layoutRes: Int = R.layout.fragment_single_match_container
    private var adapter: SingleMatchPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives -1L; any exception from initData is printed and not rethrown,
        // so creation continues.
        try {
            viewModel.initData(arguments?.getLong("EXTRA_ID", -1L) ?: -1L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page changes are reported to the view model through addOnPageListener.
        view.findViewById<ViewPager>(R.id.viewPager).addOnPageListener(viewModel)
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener { viewModel._backPress.call() }
        view.findViewById<ImageView>(R.id.ivPdf).setOnClickListener { viewModel.onPdfClick() }

        viewModel.pagerLiveData.observe(viewLifecycleOwner) {
            // On first setup the tabs are linked before the adapter is set, so the TabLayout picks
            // the adapter up through the pager. currentItem is set last, so preselect indexes a
            // page of the new adapter.
            if (!it.isInitialized) {
                adapter = SingleMatchPagerAdapter(childFragmentManager, resources)
                viewModel.isAdapterInitialized(true)
                adapter?.add(it.list)
                view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view.findViewById(R.id.viewPager))
                view.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
                view.findViewById<ViewPager>(R.id.viewPager).currentItem = it.preselect
            } else {
                // The adapter field lives as long as the fragment, not its view, so a recreated
                // view reuses the existing adapter; currentItem is not set on this path.
                if (adapter == null) adapter = SingleMatchPagerAdapter(childFragmentManager, resources).apply { add(it.list) }
                view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view.findViewById(R.id.viewPager))
                view.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
            }
        }

        viewModel.viewStateData.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvHome).text = it.home
            view.findViewById<TextView>(R.id.tvAway).text = it.away
            view.findViewById<TextView>(R.id.tvDash).text = it.dash
            view.findViewById<TextView>(R.id.tvStatus).text = it.cometition
            // isVisible set to false hides the PDF icon as GONE, so it takes no space.
            view.findViewById<ImageView>(R.id.ivPdf).isVisible = it.isPdfVisible
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkInAppRatingCase()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }
}
