/*
 * Runs the single-player event screen. onCreate passes the launch arguments to the view model and
 * builds the list controller. onViewCreated then sends clicks to the view model and binds the
 * header views and the list from its live data. The controller must exist before onViewCreated
 * reads it, and the fragment lifecycle's call order makes sure of that.
 */
package de.fennotix.matches.single_player_event.ui

import android.os.Bundle
import android.view.View

import com.renvifen.app_common.extensions.loadCircleImage
import com.renvifen.papercut.fragment.PapercutFragment

import de.fennotix.matches.R
import de.fennotix.matches.single_player_event.SinglePlayerEventVM
import de.fennotix.matches.single_player_event.controller.SinglePlayerEventController

import kotlinx.android.synthetic.main.fragment_single_player_event.view.*

class SinglePlayerEventFragment : PapercutFragment<SinglePlayerEventVM>(SinglePlayerEventVM::class) {
    override val layoutRes: Int = R.layout.fragment_single_player_event

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments, and the !! calls throw if the
        // type string or the parcel is missing, but a missing id quietly comes back as 0.
        viewModel.initData(
            requireArguments().getString("EXTRA_TYPE")!!,
            requireArguments().getLong("EXTRA_ID"),
            requireArguments().getLong("EXTRA_PERSON_ID"),
            requireArguments().getParcelable("EXTRA_PARCEL")!!
        )

        controller = SinglePlayerEventController(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().fabAdd.setOnClickListener {
            viewModel.onAddClick()
        }

        requireView().ivBack.setOnClickListener {
            viewModel.onBackClick()
        }

        requireView().epRecycler.setController(controller)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // requireView is never reached after the view is gone.
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) {
            requireView().tvName.text = it.name
            requireView().tvNumber.visibility = if (it.number.isNotEmpty()) View.VISIBLE else View.GONE
            requireView().tvNumber.text = it.number
            requireView().ivAvatar.loadCircleImage(it.image, R.drawable.ic_player_holder)
        }

        viewModel.adapterLiveData.observe(viewLifecycleOwner) { list ->
            controller.setData(list)
        }
    }

    lateinit var controller: SinglePlayerEventController

}
