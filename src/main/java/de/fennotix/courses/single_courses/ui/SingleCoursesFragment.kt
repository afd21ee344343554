/*
 * Shows one course screen, with a header bound to the view model's viewState and an Epoxy list fed
 * from adapterData. The controller is created in onCreate, attached to the list in onViewCreated,
 * and given new data each time adapterData emits. Data is loaded for the argument id on every
 * start, and the cart size is asked for again on every resume.
 */
package de.fennotix.courses.single_courses.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.papercut.fragment.PapercutFragment

import de.fennotix.courses.R
import de.fennotix.courses.single_courses.SingleCoursesVM
import de.fennotix.courses.single_courses.controller.SingleCourseController

class SingleCoursesFragment : PapercutFragment<SingleCoursesVM>(SingleCoursesVM::class) {


    override val layoutRes: Int = R.layout.fragment_single_courses


    private var controller: SingleCourseController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is passed in as the SingleCourseListener, so row clicks go straight to
        // it. Because the controller is created once per fragment, it lives on after the view is
        // recreated and is attached again in onViewCreated.
        controller = SingleCourseController(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val epRecyclerView = requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
        // The !! depends on onCreate having already run, which the fragment lifecycle guarantees
        // before onViewCreated.
        epRecyclerView.setController(controller!!)


        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { viewModel.onBackClick() }
        requireView().findViewById<ImageView>(R.id.ivCart).setOnClickListener { viewModel.onCartClick() }


        // Observing with viewLifecycleOwner ends updates when the view is destroyed and avoids
        // stacking a second observer when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.title
            requireView().findViewById<TextView>(R.id.tvSubtitle).text = it.subtitle

            requireView().findViewById<TextView>(R.id.tvBadge).isVisible  = it.isBadgeVisible
            requireView().findViewById<TextView>(R.id.tvBadge).text  = it.cartBadge
        }

        viewModel.adapterData.observe(viewLifecycleOwner) {
            controller?.setData(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // If the arguments have no EXTRA_DATA, -1 is passed instead. requireArguments throws if
        // the fragment was given no arguments bundle at all.
        viewModel.initData(requireArguments().getLong("EXTRA_DATA", -1))
    }

    override fun onResume() {
        super.onResume()
        viewModel.getCartSize()
    }

}
