/*
 * Hosts the calendar pager screen. In onCreate it passes the unavailability argument to the view
 * model. The first pager emission that is not yet initialized builds the adapter, links the tabs
 * and registers the view model as page and scroll listener. Every emission then moves the pager to
 * its preselected page. View state drives the sub-header title and the visibility of the header
 * and sub-header. The adapter flag in the view model is set when the adapter is built and cleared
 * in onDestroyView.
 */
package de.fennotix.calendar.calendar_container.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.renvifen.app_common.extensions.Mode
import com.renvifen.app_common.extensions.addOnPageListener
import com.renvifen.app_common.extensions.addOnScrollListener
import com.renvifen.app_common.extensions.changeStatusBarColor
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.calendar.R
import de.fennotix.calendar.calendar_container.adapter.CalendarPagerAdapter
import kotlinx.android.synthetic.main.fragment_calendar_container.*

class CalendarContainerFragment :
    PapercutFragment<CalendarContainerVM>(CalendarContainerVM::class) {

    companion object {
        const val TAG = "CalendarContainerFragment"
    }

    // Assigned only inside the pager observer, so it must not be read before the first
    // uninitialized emission.
    private lateinit var adapter: CalendarPagerAdapter
    override val layoutRes = R.layout.fragment_calendar_container


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.blue_harth, Mode.DARK)
        // A missing argument or missing arguments bundle both default to false.
        viewModel.initData(arguments?.getBoolean(EXTRA_IS_UNAVAILABILITY) ?: false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        clHeader.isPendingVisible = true
        clHeader.childFragmentManager = childFragmentManager
        clHeader.setupMutableLiveData(viewLifecycleOwner)


        tvAdd.setOnClickListener { viewModel.onAddClick() }
        ivBack.setOnClickListener { viewModel.onBackPress() }

        viewModel.pagerLiveData.observe(viewLifecycleOwner) {
            tabLayout.visibility = View.VISIBLE
            // Later emissions skip this block and only change the selected page.
            if (!it.isInitialized) {
                adapter = CalendarPagerAdapter(childFragmentManager)
                viewModel.isAdapterInitialized(true)

                adapter.add(it.list)

                // The tabs follow whatever adapter the pager later receives, and each tab takes
                // its title from getPageTitle.
                tabLayout.setupWithViewPager(viewPager)

                viewPager?.adapter = adapter

                viewPager?.addOnPageListener(viewModel)
                viewPager?.addOnScrollListener(viewModel)
            }
            // The page change is posted to the main looper, so it runs after the adapter and
            // listeners above are in place.
            Handler().post {
                viewPager?.setCurrentItem(it.preselect)
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            tvSubHeaderTitle.text = it.title
            clSubHeader.visibility = if (it.isAddVisible) View.VISIBLE else View.GONE
            clHeader.visibility = if (it.isHeaderVisible) View.VISIBLE else View.GONE

        }

    }

    override fun onStop() {
        changeStatusBarColor(R.color.blue_harth, Mode.DARK)
        super.onStop()
    }


    override fun onStart() {
        super.onStart()
    }
    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching the adapter and clearing the flag make the next view build a fresh adapter on
        // its first emission.
        viewPager?.adapter = null
        viewModel.isAdapterInitialized(false)
    }

}
