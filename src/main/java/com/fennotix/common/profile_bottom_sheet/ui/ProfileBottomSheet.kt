/*
 * Shows a bottom sheet that lists profiles supplied by ProfileVM. onCreate builds the controller
 * with the view model as its click listener and asks the view model to load its data.
 * onViewCreated sends the close and done buttons to the view model and attaches the controller to
 * the recycler view. It then passes each liveAdapterData emission to the controller, which
 * rebuilds the rows.
 */
package com.fennotix.common.profile_bottom_sheet.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennotix.common.R
import com.fennotix.common.profile_bottom_sheet.ProfileVM
import com.fennotix.common.profile_bottom_sheet.controller.ProfileController
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import kotlinx.android.synthetic.main.fragment_profile.*

class ProfileBottomSheet : PapercutBottomSheet<ProfileVM>(ProfileVM::class) {
    companion object {
        const val TAG = "ProfileBottomSheet"
    }

    private lateinit var controller: ProfileController

    override val layoutRes: Int = R.layout.fragment_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)
        // The view model is passed as the ProfileControllerListener, so row taps reach it
        // directly.
        controller = ProfileController(viewModel)
        viewModel.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivX.setOnClickListener { viewModel.onDismiss() }
        ivDone.setOnClickListener { viewModel.changeProfile() }
        epRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        epRecyclerView.setController(controller)
        // The controller is created in onCreate and outlives view recreation, while
        // viewLifecycleOwner stops these updates when the view is destroyed.
        viewModel.liveAdapterData.observe(viewLifecycleOwner, { controller.setData(it) })
    }
}
