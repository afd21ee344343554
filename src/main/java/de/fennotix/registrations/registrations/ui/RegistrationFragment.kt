/*
 * Hosts the registrations list and connects the back, clear and search views to RegistrationVM. It
 * feeds the view model's list LiveData into an Epoxy controller and scrolls to the top whenever
 * the view model asks. Loading starts once in onCreate, and the search text binding is attached in
 * onStart, when the view exists.
 */
package de.fennotix.registrations.registrations.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.jakewharton.rxbinding4.widget.textChangeEvents

import de.fennotix.registrations.R
import de.fennotix.registrations.controller.RegistrationsController
import de.fennotix.registrations.registrations.RegistrationVM

class RegistrationFragment :
    PapercutFragment<RegistrationVM>(RegistrationVM::class) {

    override val layoutRes: Int = R.layout.layout_registration

    private var controller: RegistrationsController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller gets the view model so row clicks can reach it.
        controller = RegistrationsController(viewModel)
        // Posting delays the first load until the current main-thread message, including the rest
        // of onCreate, has finished.
        Handler().post { viewModel.initData() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { viewModel.onBackClick() }
        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener { viewModel.clearSearch() }

        requireView().findViewById<EditText>(R.id.etSearch).run {
            setOnEditorActionListener(viewModel)
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).run {
            // setController needs the controller from onCreate, which runs before the view is
            // created.
            setController(controller!!)
        }

        viewModel.liveAdapterData.observe(viewLifecycleOwner, {
            // Each new list from the view model rebuilds the Epoxy rows.
            controller?.setData(it)
        })

        viewModel.scrollToTop.observe(viewLifecycleOwner, {
            val handler = Handler()
            // Posting lets the scroll run after the list just set in the same onSubscribe call has
            // reached the controller. It looks up the view again in case the view is gone by then.
            handler.post {
                val view = this@RegistrationFragment.view?.findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)
                view?.scrollToPosition(0)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Search binding relies on requireView, so it is attached here rather than in onCreate.
        viewModel.initBindingsObservables(
            requireView().findViewById<EditText>(R.id.etSearch).textChangeEvents()
        )
    }
}
