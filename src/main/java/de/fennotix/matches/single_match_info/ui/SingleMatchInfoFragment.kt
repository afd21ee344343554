/*
 * Shows one match's details: it loads the match by the ID passed in the fragment arguments, sends
 * user taps to the view model, and redraws the screen from the view model's LiveData states. The
 * phase controller is created once in onCreate and then attached to the phase list in each
 * onViewCreated. After that, the list gets its rows only through liveAdapterData. Each observer
 * fills one part of the screen (header, summary, officials, status button, live phase controls),
 * so a change in one state stream leaves the other parts untouched.
 */
package de.fennotix.matches.single_match_info.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvifen.app_common.extensions.loadImageRounded
import com.renvifen.app_common.extensions.loadImageUrl
import com.renvifen.papercut.fragment.PapercutFragment
import de.fennotix.matches.R
import de.fennotix.matches.single_match_info.SingleMatchInfoVM
import de.fennotix.matches.single_match_info.controller.MatchPhaseController
import kotlinx.android.synthetic.main.single_match_info_fragment.view.*

internal class SingleMatchInfoFragment : PapercutFragment<SingleMatchInfoVM>(SingleMatchInfoVM::class) {

    override val layoutRes = R.layout.single_match_info_fragment

    // Built in onCreate and kept across view recreation, so the same instance is attached to each
    // new list; the null checks cover any use before onCreate has run.
    private var controller: MatchPhaseController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = MatchPhaseController(viewModel)
        // requireArguments throws if the fragment has no arguments; a missing "EXTRA_ID" reads as
        // 0. This runs per fragment creation, not per view, so view recreation does not reload the
        // data.
        viewModel.initData(requireArguments().getLong("EXTRA_ID"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller?.let {
            // Only the controller is attached here; the rows arrive later, when liveAdapterData
            // emits.
            requireView().rcMatchPhases.setController(it)
        }
        requireView().rcMatchPhases.layoutManager = LinearLayoutManager(requireContext())

        requireView().ivMoreOptions.setOnClickListener {
            viewModel.onDotsClick()
        }
        // Both three-dot icons lead to the same handler.
        requireView().ivMoreOptions1.setOnClickListener {
            viewModel.onDotsClick()
        }

        requireView().fabStatus.setOnClickListener {
            viewModel.onStatusClick()
        }

        requireView().vlLocation.setOnClickListener {
            viewModel.onLocationClick()
        }

        requireView().clDateTime.setOnClickListener {
            viewModel.onDateClick()
        }

        requireView().clAttendance.setOnClickListener {
            viewModel.onAttendanceClick()
        }

        requireView().vMatchSummary.setOnClickListener {
            viewModel.onSummaryClick()
        }

        requireView().clResult.setOnClickListener {
            viewModel.onResultClick()
        }

        requireView().clMatchOfficials.setOnClickListener {
            viewModel.onOfficialClick()
        }
        requireView().ivSettings.setOnClickListener {
            viewModel.onMenageMatchPhaseClick()
        }
        requireView().tvStartGame.setOnClickListener {
            // The three live-status buttons share one handler, and the clicked view's id tells
            // them apart.
            viewModel.onLiveStatusClick(it.id)
        }
        requireView().tvBreak.setOnClickListener {
            viewModel.onLiveStatusClick(it.id)
        }
        requireView().tvFullTime.setOnClickListener {
            viewModel.onLiveStatusClick(it.id)
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and requireView() inside it finds a view.
        viewModel.viewStateMutableData.observe(viewLifecycleOwner) { state ->
            requireView().ivHomeClubLogo.loadImageUrl(
                url = state.homeImage,
                errorPlaceHolderId = R.drawable.ic_player_holder
            )
            requireView().ivAwayClubLogo.loadImageUrl(
                url = state.awayImage,
                errorPlaceHolderId = R.drawable.ic_player_holder
            )
            requireView().tvMatchOfficials.isVisible = state.showMatchOfficials
            // The officials label and its block are shown or hidden together.
            requireView().clMatchOfficials.isVisible = state.showMatchOfficials
            requireView().tvResultHome.text = state.homeTeamResult
            requireView().tvResultAway.text = state.awayTeamResult
            requireView().tvStadiumName.text = state.location
            requireView().tvStadiumAddress.text = state.field
            // An empty string hides its line: field "" hides the address, and likewise for date,
            // time and result supplement below.
            requireView().tvStadiumAddress.isVisible = state.field.isNotEmpty()

            requireView().tvDate.text = (state.date)
            requireView().tvDate.isVisible = state.date.isNotEmpty()

            requireView().tvTime.text = (state.time)
            requireView().tvTime.isVisible = state.time.isNotEmpty()

            requireView().tvAttendance.text = (state.attendance)
            requireView().tvResultSupplement.isVisible = state.resultDescription.isNotEmpty()
            requireView().tvResultSupplement.text = state.resultDescription
        }
        viewModel.summaryViewStateMutableData.observe(viewLifecycleOwner) { state ->
            requireView().etMatchSummary.setText(state.text)
            requireView().tvMatchSummary.isVisible = state.isVisible
            requireView().etMatchSummary.isVisible = state.isVisible
        }
        viewModel.officialsViewStateMutableData.observe(viewLifecycleOwner) { state ->
            requireView().tvRefereeName.text = (state.officialName)
            requireView().tvRefereeRole.text = (state.officialRole)
            requireView().tvOfficialsNumber.text = (state.officialNumber)
            requireView().ivReferee.loadImageRounded(
                state.officialImageUrl,
                errorPlaceHolderId = R.drawable.ic_player_holder
            )
        }

        viewModel.matchViewStatusMutableData.observe(viewLifecycleOwner) { state ->
            requireView().fabStatusPlayed.isVisible = (!state.isButtonVisible)
            requireView().fabStatus.isVisible = (state.isButtonVisible)
            requireView().tvButtonName.text = (state.name)
            requireView().tvMatchStatus.text = (state.name)
            requireView().tvName.text = (state.userName)
            requireView().tvMatchDateTime.text = (state.time)
        }

        viewModel.liveAdapterData.observe(viewLifecycleOwner) { data ->
            controller?.setData(data.mutableList)
        }
        viewModel.livePhaseViewStateMutableData.observe(viewLifecycleOwner) { state ->

            requireView().clMatchPhasesButtons.isVisible = (state.isAllVisible)
            requireView().clMatchesRoleControl.isVisible = (state.clMatchesLiveControlVisible)
            // The label changes with the timer state, but a click still sends tvBreak's id.
            requireView().tvBreak.text = (state.timerButtonText)
            requireView().tvFullTimeButton.isVisible = (state.tvFullTimeButtonVisible)
            requireView().tvStartGame.isVisible = (state.tvStartGameVisible)
            requireView().tvLiveTime.text = (state.time)
            requireView().tvStatus.text = (state.status)
            // statusColor is read as a color resource id; an id that is not a color resource makes
            // getColor throw.
            requireView().tvStatus.setTextColor(ContextCompat.getColor(requireContext(), state.statusColor))
        }
    }
}
