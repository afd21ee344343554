/*
 * Shows the screen for one UUID taken from the fragment arguments. onCreate gives the view model
 * an RxPermissions helper, builds the Epoxy controller around it and starts loading data.
 * onViewCreated attaches that controller to the list, wires the back button and observes two view
 * model streams: one feeds the title text and the other feeds the controller's item list.
 */
package com.fennotix.my_mailbox.single_mail.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.fennotix.my_mailbox.R
import com.fennotix.my_mailbox.controller.SingleMailboxController
import com.fennotix.my_mailbox.single_mail.SingleMailVM
import com.renvifen.papercut.fragment.PapercutFragment
import com.tbruyelle.rxpermissions3.RxPermissions

class SingleMailFragment(): PapercutFragment<SingleMailVM>(SingleMailVM::class) {
    override val layoutRes: Int = R.layout.fragment_single_mail

    lateinit var controller: SingleMailboxController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.rxPermissions = RxPermissions(this)
        // This is lateinit and is set in onCreate, which runs before onViewCreated reads it. It
        // lives as long as the fragment, so a recreated view reuses it.
        controller = SingleMailboxController(viewModel)
        // requireArguments throws if no arguments bundle was supplied. A missing UUID key falls
        // back to the given default rather than null.
        viewModel.initData(requireArguments().getString(EXTRA_UUID,""))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            viewModel.onBackPress()
        }
        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // no update touches a destroyed view.
        viewModel.viewState.observe(viewLifecycleOwner, {
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.title
        })
        viewModel.liveAdapterData.observe(viewLifecycleOwner,{ list ->
            controller.setData(list)
        })
    }
}
