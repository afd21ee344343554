/*
 * Shows the profile courses screen by connecting the search field, the back and clear buttons and
 * an Epoxy list to ProfileCoursesVM. In onCreate the fragment gives the view model an
 * RxPermissions bound to itself, builds the controller around the view model and starts loading,
 * so data may already be waiting when the view appears. Once the view exists, liveAdapterData is
 * fed into the controller and scrollToTop requests move the list back to its first row. onStart
 * then hands the search field's text changes to the view model.
 */
package de.fennotix.settings.profile_courses.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.tbruyelle.rxpermissions3.RxPermissions

import de.fennotix.settings.R
import de.fennotix.settings.profile_courses.ProfileCoursesVM
import de.fennotix.settings.profile_courses.controller.ProfileCoursesController

class ProfileCoursesFragment : PapercutFragment<ProfileCoursesVM>(
    ProfileCoursesVM::class
) {

    override val layoutRes: Int = R.layout.layout_profile_courses

    /**
     * Created in onCreate, which runs before onViewCreated, so the non-null assertion on the list
     * finds it set.
     */
    private var controller: ProfileCoursesController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.rxPermissions = RxPermissions(this)
        controller = ProfileCoursesController(viewModel)

        // Loading starts before the view exists, and the list observer below picks up whatever
        // result is already stored.
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener { viewModel.onBackClick() }
        view.findViewById<ImageView>(R.id.ivX).setOnClickListener { viewModel.clearSearch() }
        // The view model itself handles the keyboard action of the search field.
        view.findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(viewModel)

        view.findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller!!)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and a
        // newly created view receives the latest list at once.
        viewModel.liveAdapterData.observe(viewLifecycleOwner) { controller?.setData(it) }

        viewModel.scrollToTop.observe(viewLifecycleOwner) {
            // Posting defers the scroll to a later main-thread message instead of running it
            // inside the observer callback.
            val handler = Handler()
            handler.post { view?.findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)?.scrollToPosition(0) }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart comes after onViewCreated, so requireView finds the view here; each start passes
        // a new text-change observable to the view model.
        viewModel.initBindingsObservables(requireView().findViewById<EditText>(R.id.etSearch).textChangeEvents())
    }

}
