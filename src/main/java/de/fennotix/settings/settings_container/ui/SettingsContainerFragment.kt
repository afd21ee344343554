/*
 * Shows the settings screen as a fragment tied to SettingsContainerVM. It builds a
 * SettingsController in onCreate, before any view exists, so that onViewCreated can attach it to
 * the Epoxy recycler view. After that, each list the view model posts to adapterLiveData goes to
 * the controller through setData. Data loading is started from onStart, after the view is set up.
 */
package de.fennotix.settings.settings_container.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.renvifen.papercut.fragment.PapercutFragment

import de.fennotix.settings.R
import de.fennotix.settings.settings_container.SettingsContainerVM
import de.fennotix.settings.settings_container.controller.SettingsController

import kotlinx.android.synthetic.main.fragment_settings_container.view.*

import org.koin.core.KoinComponent

class SettingsContainerFragment : PapercutFragment<SettingsContainerVM>(SettingsContainerVM::class), KoinComponent {
    override val layoutRes: Int
        get() = R.layout.fragment_settings_container

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var controller: SettingsController

    override fun onStart() {
        super.onStart()

        // onStart runs each time the fragment becomes visible again, so both calls repeat on every
        // return to this screen.
        viewModel.checkAnnouncments()
        viewModel.initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        controller = SettingsController(viewModel)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().clHeader.childFragmentManager = childFragmentManager
        requireView().clHeader.setupMutableLiveData(viewLifecycleOwner)

        with(requireView().epRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            setController(controller)
        }

        with(viewModel){
            // The observer is bound to viewLifecycleOwner, so it is removed with the view and is
            // not added a second time when the view is recreated.
            adapterLiveData.observe(viewLifecycleOwner){
                controller.setData(it)
            }
        }
    }
}
