/*
 * Shows the searchable licence list: the view model supplies the row data and scroll requests, and
 * an Epoxy controller draws them into the recycler view. onCreate gives the view model an
 * RxPermissions tied to this fragment, builds the controller, and defers initData to a later
 * main-thread message. onViewCreated wires the back, clear and search-editor actions and observes
 * the view model's LiveData. onStart passes the search field's text-change stream to the view
 * model.
 */
package com.rentanex.licences.licence_list.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.renvifen.app_common.extensions.setOnEditorActionListener
import com.renvifen.papercut.fragment.PapercutFragment
import com.rentanex.licences.controller.LicencesController
import com.rentanex.licences.licence_list.LicenceListVM
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.tbruyelle.rxpermissions3.RxPermissions
import de.comet.licences.R

class LicenceListFragment : PapercutFragment<LicenceListVM>(LicenceListVM::class) {

    override val layoutRes = R.layout.layout_licences

    private var controller: LicencesController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.rxPermissions = RxPermissions(this@LicenceListFragment)

        controller = LicencesController(viewModel)
        // Handler() uses the calling thread's looper, so initData runs on the main thread only
        // after onCreate has returned.
        Handler().post {
            viewModel.initData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel.onBackClick()
        }
        requireView().findViewById<ImageView>(R.id.ivX).setOnClickListener {
            viewModel.clearSearch()
        }
        val etSearch = requireView().findViewById<EditText>(R.id.etSearch)
        etSearch.setOnEditorActionListener(viewModel)

        // controller is created in onCreate, which runs before onViewCreated, so the non-null
        // assertion holds here.
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(
            controller!!
        )

        // Each new list goes to the controller, which rebuilds its models; viewLifecycleOwner
        // stops delivery once the view is destroyed.
        viewModel.liveAdapterData.observe(viewLifecycleOwner, {
            controller?.setData(it)
        })
        viewModel.scrollToTop.observe(viewLifecycleOwner, {
            // Posted so the scroll runs after the controller has applied the new data; nothing
            // happens if the view is gone by then.
            Handler().post {
                view?.findViewById<EpoxyRecyclerView>(R.id.epRecyclerView)?.scrollToPosition(0)
            }
        })


    }

    override fun onStart() {
        super.onStart()
        val etSearch = requireView().findViewById<EditText>(R.id.etSearch)
        viewModel.initBindingsObservables(etSearch.textChangeEvents())
    }

}
