/*
 * Implements the report calls by delegating each one to RestInterface with the same ids, holding
 * no state of its own. Most results pass through as RestInterface gives them. A few are adapted: a
 * cast for form values, an empty list after saving, non-null assertions on transition and file
 * calls, and Observable conversion for group copy and delete.
 */
package com.renvifen.api_common.interactors.reports

import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.FormValues
import com.fennotix.eav_android.TemporaryFileModel
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.api.models.MatchTransitionStatus
import com.renvifen.api.models.PdfSuccess
import com.renvifen.api.models.Report
import com.renvifen.api.models.StatusResult
import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.api_common.RestInterface
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody

class ReportsInteractorImpl(
    val restInterface: RestInterface
) : ReportsInteractor {
    /**
     * Expression bodies take their return types from RestInterface, so those types must stay
     * compatible with the interface's Observable types.
     */
    override fun getReports(matchId: Long) = restInterface.getReports(matchId)

    override fun getForm(matchId: Long, formId: Long) = restInterface.getForm(matchId, formId)

    override fun getFormValues(matchId: Long, formId: Long, itemQuestionIds: Array<Int>): Observable<List<FormValues>> {
        // The unchecked cast converts no values, so they must already be FormValues.
        return restInterface.getValues(matchId, formId) as Observable<List<FormValues>>
    }

    override fun saveForm(matchId: Long, formId: Long, masterId: Long, items: List<PostMatrix>): Observable<List<CacheData>> {
        // The save call has no body to read, so callers get an empty cache list
        return restInterface.refreshForm(matchId, formId, masterId, items)
                .map { listOf<CacheData>() }
    }

    override fun getFormInfo(matchId: Long, formId: Long) = restInterface.getFormInfo(matchId, formId)

    override fun openEdit(matchId: Long, formId: Long) = restInterface.openEdit(matchId, formId)

    override fun getReportMatchTransitions(matchId: Long, formId: Long): Observable<MatchTransitionStatus> {
        return restInterface.getReportMatchTransitions(matchId, formId)
    }

    override fun statusTransition(matchId: Long, formId: Long, statusTransitionUpdate: StatusTransitionUpdate): Observable<StatusResult> {
        // The first !! throws at once if no stream is returned; the one in map fails the stream
        // with an error on a null item.
        return restInterface.statusTransition(matchId, formId, statusTransitionUpdate)!!.map { it!! }
    }

    /**
     * Same non-null handling as statusTransition, applied to the uploaded file model.
     */
    override fun fileUpload(matchId: Long, formId: Long, formQuestionId: Long, file: MultipartBody.Part) = restInterface.fileUpload(matchId, formId, formQuestionId, file)!!.map { it!! }

    override fun fileDelete(matchId: Long, formId: Long, formQuestionId: Long) = restInterface.fileDelete(matchId, formId, formQuestionId)!!.map { it!! }

    override fun sendPdf(matchId: Long, formId: Long) : Observable<PdfSuccess> {
        // Delegates to the mail endpoint and returns its response unchanged.
        return restInterface.sendMail(matchId ,formId)
    }

    override fun copyReportGroup(id: Long, number: Int, data: EavData): Observable<Boolean> {
        return restInterface.copyReportGroup(id,number,data).toObservable()
    }

    override fun deleteReportGroup(postMatrix: Array<PostMatrix>): Observable<Boolean> {
        // The spread builds a new array with the same elements before passing it on.
        return restInterface.deleteReportGroup(arrayOf(*postMatrix)).toObservable()
    }

}
