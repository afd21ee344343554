/*
 * Shows the profile screen. It builds the controller with the view model as its click listener,
 * binds the controller to the recycler, and renders each list and image the view model publishes.
 * Edit and back taps go straight to the view model.
 */
package de.fennotix.settings.my_profile.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.renvifen.app_common.extensions.loadCircleImage
import com.renvifen.papercut.fragment.PapercutFragment

import de.fennotix.settings.R
import de.fennotix.settings.my_profile.MyProfileVM
import de.fennotix.settings.my_profile.controller.MyProfileController
import kotlinx.android.synthetic.main.fragment_my_profile.view.*

class MyProfileFragment : PapercutFragment<MyProfileVM>(MyProfileVM::class) {

    lateinit var controller: MyProfileController
    override val layoutRes = R.layout.fragment_my_profile


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data is initialised and the controller built here, so controller is already set when
        // onViewCreated binds it.
        viewModel.initData()
        controller = MyProfileController(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            ivProfileEdit.setOnClickListener { viewModel.onProfileEditClick() }
            ivBack.setOnClickListener { viewModel._backPress.call() }
            epRecycler.layoutManager = LinearLayoutManager(requireContext())
            epRecycler.setController(controller)
        }

        // Both observers follow the view lifecycle, so they stop when the view is destroyed, and
        // each new list rebuilds the models.
        viewModel.adapterLiveData.observe(viewLifecycleOwner) {
            controller.setData(it)
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            requireView().ivTenant.loadCircleImage(it.imageUrl)
        }
    }
}
