/*
 * Bottom sheet that shows two kit lists, one for players and one for goalkeepers. Each list has
 * its own KitController, and KitPickerVM drives both. onCreate builds the controllers with the
 * view model as their tap listener and then loads the view model from the fragment arguments.
 * onViewCreated attaches the controllers to the recycler views and wires the close and done icons
 * to the view model. After that, three LiveData streams push list data with an optional scroll
 * target, plus empty-state flags.
 */
package de.fennotix.matches.kit_picker.ui

import android.os.Bundle
import android.view.View
import com.renvifen.papercut.bottom_sheet.PapercutBottomSheet
import de.fennotix.matches.R
import de.fennotix.matches.kit_picker.KitPickerVM
import de.fennotix.matches.kit_picker.controller.KitController
import kotlinx.android.synthetic.main.fragment_kit_picker.*

class KitPickerBottomSheet : PapercutBottomSheet<KitPickerVM>(KitPickerVM::class) {
    override val layoutRes = R.layout.fragment_kit_picker
    private lateinit var playerControllerAdapter: KitController
    private lateinit var goalkeeperControllerAdapter: KitController

    companion object {
        const val TAG = "KitPickerBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.RegularBottomSheetTheme)

        // The view model is passed as the KitListener, so taps in either list go straight to it.
        playerControllerAdapter = KitController(viewModel)
        goalkeeperControllerAdapter = KitController(viewModel)

        // Both arguments must be present: requireArguments throws without a bundle, and the forced
        // non-null cast throws when EXTRA_DATA is missing.
        viewModel.initData(requireArguments().getLong("EXTRA_ID"), requireArguments().getString("EXTRA_DATA")!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        epRecyclerPlayer.setController(playerControllerAdapter)
        epRecyclerGoalkeeper.setController(goalkeeperControllerAdapter)

        ivX.setOnClickListener { viewModel.onDismiss() }
        ivDone.setOnClickListener { viewModel.onSaveClick() }

        viewModel.playerAdapter.observe(viewLifecycleOwner) {
            playerControllerAdapter.setData(it.list)
            // A value of -1 means no item is preselected; any other value scrolls that position
            // into view.
            if (it.preselect != -1) {
                epRecyclerPlayer.scrollToPosition(it.preselect)
            }
        }
        viewModel.goalkeeperAdapter.observe(viewLifecycleOwner) {
            goalkeeperControllerAdapter.setData(it.list)
            if (it.preselect != -1) {
                epRecyclerGoalkeeper.scrollToPosition(it.preselect)
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            tvGoalkeeperEmpty.visibility = if (it.isGoalkeeperEmptyVisible) View.VISIBLE else View.GONE
            tvPlayerEmpty.visibility = if (it.isPlayerKitsEmptyVisible) View.VISIBLE else View.GONE

            // Each recycler is visible exactly when its empty text is hidden, so one of each pair
            // always shows.
            epRecyclerGoalkeeper.visibility = if (!it.isGoalkeeperEmptyVisible) View.VISIBLE else View.GONE
            epRecyclerPlayer.visibility = if (it.isPlayerKitsEmptyVisible) View.GONE else View.VISIBLE
        }
    }
}
