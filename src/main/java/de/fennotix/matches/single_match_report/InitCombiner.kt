/*
 * Merges the four initial loads into one triple. As side effects it stores the user on the view
 * model and sets the entity id. The user is left out of the returned triple.
 */
package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.EavData
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.Report
import com.renvifen.api.models.UserModel

internal class InitCombiner(
    private val vm: SingleMatchReportVM
) : (Report, List<EavData>, MatchTransitionStatus, UserModel) -> Triple<Report, List<EavData>, MatchTransitionStatus> {

    override fun invoke(
        report: Report,
        items: List<EavData>,
        status: MatchTransitionStatus,
        user: UserModel
    ): Triple<Report, List<EavData>, MatchTransitionStatus> {
        vm.userModel = user

        vm.data?.apply {
            // When the report id is 0, the form id is used; for example, report id 0 with form id
            // 12 gives 12. This step is skipped when vm.data is null.
            entityId = if (report.id != 0L) report.id else report.form.id
        }

        return Triple(report, items, status)
    }
}
