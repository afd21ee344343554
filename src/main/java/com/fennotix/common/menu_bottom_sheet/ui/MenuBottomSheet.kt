/*
 * Shows a bottom-sheet menu with rows fed from the view model's adapter LiveData plus a separate
 * logout button. The controller is built in onCreate with the view model as its tap listener, so
 * it already exists when onViewCreated attaches it to the recycler. Each LiveData emission
 * rebuilds the rows through setData.
 */
package com.fennotix.common.menu_bottom_sheet.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.fennotix.common.R
import com.fennotix.common.menu_bottom_sheet.MenuVM
import com.fennotix.common.menu_bottom_sheet.controller.MenuController
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet

class MenuBottomSheet : PapercutBottomSheet<MenuVM>(MenuVM::class) {

    override val layoutRes = R.layout.fragment_menu_bottom

    lateinit var controller: MenuController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = MenuController(viewModel)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // Runs once per fragment creation, not per view creation; a recreated view gets the
        // LiveData's latest value on observing.
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvLogout).setOnClickListener {
            viewModel.onLogoutClick()
        }
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<EpoxyRecyclerView>(R.id.epRecyclerView).setController(controller)

        // The view lifecycle owner stops updates once the view is destroyed and prevents stacked
        // observers when the view is recreated.
        viewModel.adapterLiveData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
    }

    companion object {
        const val TAG = "MenuBottomSheet"
    }

}
