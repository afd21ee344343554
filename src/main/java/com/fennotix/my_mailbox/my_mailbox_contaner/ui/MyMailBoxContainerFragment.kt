/*
 * Shows a back button, a tab strip and a ViewPager of SingleMyMailboxFragment pages fed by the
 * view model's pagerLiveData. Data is requested in onCreate, and the pager is built in the
 * observer set up in onViewCreated. If the data is not yet flagged initialized, the observer
 * creates the adapter, passes true to isAdapterInitialized, fills the adapter and jumps to
 * preselectPosition. Otherwise it reuses the adapter, building one only if this instance has none,
 * and reattaches it without choosing a page.
 */
package com.fennotix.my_mailbox.my_mailbox_contaner.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.fennotix.my_mailbox.R
import com.fennotix.my_mailbox.my_mailbox_contaner.MyMailBoxContainerVM
import com.fennotix.my_mailbox.single_my_mailbox.ui.SingleMyMailboxFragment
import com.renvifen.app_common.view_pager_adapters.BaseViewPagerStateAdapter
import com.renvifen.papercut.fragment.PapercutFragment
import com.google.android.material.tabs.TabLayout

class MyMailBoxContainerFragment :
    PapercutFragment<MyMailBoxContainerVM>(MyMailBoxContainerVM::class) {

    override val layoutRes = R.layout.fragment_my_mailbox_container

    /**
     * Assigned only inside the pager observer, so it can be read only after the first emission.
     */
    private lateinit var adapter: BaseViewPagerStateAdapter<SingleMyMailboxFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on every view recreation.
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { viewModel.onBackClick() }

        viewModel.pagerLiveData.observe(viewLifecycleOwner) { data ->
            if(data.isInitialized.not()) {
                adapter = BaseViewPagerStateAdapter(
                    SingleMyMailboxFragment::class.java,
                    childFragmentManager,
                    resources
                )
                viewModel.isAdapterInitialized(true)
                adapter.add(data.list)
                // Keeps three pages on each side of the current one alive.
                requireView().findViewById<ViewPager>(R.id.viewPager).setOffscreenPageLimit(3)
                requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
                    requireView().findViewById(
                        R.id.viewPager
                    )
                )
                requireView().findViewById<ViewPager>(R.id.viewPager).apply {
                    // Inside apply, the bare adapter is the ViewPager's own property, and the
                    // qualified one is this fragment's field.
                    adapter = this@MyMailBoxContainerFragment.adapter
                    requireView().findViewById<ViewPager>(R.id.viewPager)
                        .setCurrentItem(data.preselectPosition)
                }

            }
            else{
                // Covers a fresh fragment instance that receives data already flagged initialized.
                if (!::adapter.isInitialized) {
                    adapter = BaseViewPagerStateAdapter(
                        SingleMyMailboxFragment::class.java,
                        childFragmentManager,
                        resources
                    )
                    adapter.add(data.list)
                }
                requireView().findViewById<TabLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById(R.id.viewPager))
                requireView().findViewById<ViewPager>(R.id.viewPager).apply {
                    adapter = this@MyMailBoxContainerFragment.adapter
                }
            }
        }
    }
}
