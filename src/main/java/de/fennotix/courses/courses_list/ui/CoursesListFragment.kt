/*
 * Shows the searchable, filterable course list and passes user input to CoursesListVM. The
 * controller is built in onCreate with the view model as its click listener, and the first data
 * load is posted so that it runs after onCreate returns. onViewCreated connects the header, the
 * clear button, the search action and the toggle to the view model, and renders liveAdapterData
 * through the controller. onStart binds the search text changes, and onResume refreshes the cart
 * size.
 */
package de.fennotix.courses.courses_list.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.fennotix.common.app_header.AppHeaderView
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.jakewharton.rxbinding4.widget.textChangeEvents
import de.fennotix.courses.R
import de.fennotix.courses.courses_list.CoursesListVM
import de.fennotix.courses.courses_list.controller.CoursesController

class CoursesListFragment : PapercutFragment<CoursesListVM>(CoursesListVM::class) {

    override val layoutRes = R.layout.fragment_courses_list

    private var controller: CoursesController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = CoursesController(viewModel)
        // Posting to the current thread's looper delays initData until a later message pass.
        Handler().post {
            viewModel.initData(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppHeaderView>(R.id.clHeader).childFragmentManager = childFragmentManager
        requireView().findViewById<AppHeaderView>(R.id.clHeader).setupMutableLiveData(viewLifecycleOwner)

        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.clearSearch()
        }
        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(viewModel)

        // Passes true only when the off button is checked; any other id, including -1 after the
        // check is cleared, passes false.
        requireView().findViewById<RadioGroup>(R.id.toggle).setOnCheckedChangeListener { _, checkedId ->
            viewModel.triggerCheck(checkedId == R.id.off)
        }

        // The controller is set in onCreate, which runs before onViewCreated, so the non-null
        // assertion holds.
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
            .setController(controller!!)

        viewModel.liveAdapterData.observe(viewLifecycleOwner, { list ->
            controller?.setData(list)
        })

        // The scroll is posted so that work already queued runs first; the view may be gone by
        // then, so the lookups use safe calls.
        viewModel.scrollToTop.observe(viewLifecycleOwner,  {
            val handler = Handler()
            handler.post {
                view?.findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)?.scrollToPosition(0)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the search text stream is bound again each time.
        viewModel.initBindingsObservables(
            requireView().findViewById<EditText>(R.id.etSearch).textChangeEvents()
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cart size is fetched again after returning to this screen.
        viewModel.getCartSize()
    }

}
