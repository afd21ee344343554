/*
 * Hosts the match report form and forwards user input to SingleMatchReportVM. onCreate starts the
 * first load from the fragment arguments, so loading begins once per fragment and not on each view
 * recreation. onViewCreated hands the view model an RxPermissions bound to this fragment, wires
 * the buttons and observes four LiveData streams that render the status header, the form items,
 * the header state and the validation markers.
 */
package de.fennotix.matches.single_match_report.ui

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.fennotix.eav_android.createOrUpdateItems
import com.fennotix.eav_android.validationCheck
import com.renvifen.papercut.fragment.PapercutFragment
import com.tbruyelle.rxpermissions3.RxPermissions

import de.fennotix.matches.R
import de.fennotix.matches.single_match_report.SingleMatchReportVM
import kotlinx.android.synthetic.main.fragment_single_match_report.view.*

class SingleMatchReportFragment :
    PapercutFragment<SingleMatchReportVM>(SingleMatchReportVM::class) {
    override val layoutRes = R.layout.fragment_single_match_report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "EXTRA_DATA" argument must be present, or the !! throws.
        viewModel.initData(requireArguments().getParcelable("EXTRA_DATA")!!, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed by the PDF permission request below API 30, so it is set before any click can
        // reach sendPdfClick.
        viewModel.rxPermissions = RxPermissions(this)

        with(viewModel) {
            requireView().ivMoreOptions.setOnClickListener { onDotsClick() }
            requireView().ivMoreOptions1.setOnClickListener { onDotsClick() }
            requireView().fabStatus.setOnClickListener { onStatusClick() }
            requireView().ivPdf.setOnClickListener { sendPdfClick() }

            matchViewStatusMutableData.observe(viewLifecycleOwner) { matchStatus ->
                with(matchStatus) {

                    // The options icons and both dividers are shown only when other transitions
                    // exist.
                    requireView().ivMoreOptions.visibility =
                        if (otherTransitions.isNotEmpty()) View.VISIBLE else View.GONE
                    requireView().ivMoreOptions1.visibility =
                        if (otherTransitions.isNotEmpty()) View.VISIBLE else View.GONE
                    requireView().view1.visibility =
                        if (otherTransitions.isNotEmpty()) View.VISIBLE else View.GONE
                    requireView().view2.visibility =
                        if (otherTransitions.isNotEmpty()) View.VISIBLE else View.GONE

                    // Exactly one of the two status buttons is visible, chosen by the
                    // currentStatus flag.
                    requireView().fabStatusPlayed.visibility =
                        if (currentStatus) View.GONE else View.VISIBLE
                    requireView().fabStatus.visibility =
                        if (currentStatus) View.VISIBLE else View.GONE

                    // Both labels show the same status title.
                    requireView().tvButtonName.text = statusTitle
                    requireView().tvMatchStatus.text = statusTitle
                    requireView().tvName.text = userFullName
                    requireView().tvMatchDateTime.text = changeDate
                }
            }

            adapterLiveData.observe(viewLifecycleOwner) {
                with(it) {
                    // forceRecycle and isEditEnabled come from the adapter data, which the view
                    // model changes when switching between view and edit mode.
                    createOrUpdateItems(
                        isEditEnabled,
                        false,
                        items,
                        validationType,
                        requireView().llSurvey,
                        childFragmentManager,
                        viewModel,
                        forceRecycle
                    )
                }
            }

            viewStateLiveData.observe(viewLifecycleOwner) {
                requireView().tvSave.isVisible = it.isSaveVisible
                // actionButtonText is a string resource, so the same button reads edit or save.
                requireView().tvSave.text = getString(it.actionButtonText)
                requireView().tvTitle.text = it.title
                requireView().fabStatusContainer.isVisible = it.fabVisible
                requireView().ivPdf.isVisible = it.isPdfVisible
            }

            eavValidationCheck.observe(viewLifecycleOwner) {
                // Marks the invalid fields inside the survey container.
                validationCheck(it, requireView().llSurvey)

            }

            requireView().ivBack.setOnClickListener { onBackClick() }
            // One handler for both labels; the view model decides between opening edit and saving.
            requireView().tvSave.setOnClickListener { userActionClick() }

        }
    }

}
