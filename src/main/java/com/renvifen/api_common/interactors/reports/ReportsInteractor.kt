/*
 * Declares the match report calls: listing reports, loading a form's fields and values, saving
 * grouped answers, moving a report through status transitions, attaching or removing a file per
 * form question, sending a PDF, and copying or deleting report groups.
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
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody

interface ReportsInteractor {
    fun getReports(matchId: Long): Observable<List<Report>>
    fun getForm(matchId: Long, formId: Long): Observable<List<EavData>>
    fun getFormValues(matchId: Long, formId: Long, itemQuestionIds: Array<Int>): Observable<List<FormValues>>
    /**
     * The shown implementation emits an empty list once the save responds, not cached data.
     */
    fun saveForm(matchId: Long, formId: Long, masterId: Long, items: List<PostMatrix>): Observable<List<CacheData>>
    fun getFormInfo(matchId: Long, formId: Long): Observable<Report>
    fun openEdit(matchId: Long, formId: Long): Observable<Report>
    fun getReportMatchTransitions(matchId: Long, formId: Long): Observable<MatchTransitionStatus>
    fun statusTransition(matchId: Long, formId: Long, statusTransitionUpdate: StatusTransitionUpdate): Observable<StatusResult>
    /**
     * The file is a multipart part, so it can be sent as one field of a multipart request body.
     */
    fun fileUpload(matchId: Long, formId: Long, formQuestionId: Long, file: MultipartBody.Part): Observable<TemporaryFileModel>
    fun fileDelete(matchId: Long, formId: Long, formQuestionId: Long): Observable<TemporaryFileModel>
    fun sendPdf(matchId: Long, formId: Long): Observable<PdfSuccess>
    fun copyReportGroup(id: Long, number: Int, data: EavData): Observable<Boolean>
    /**
     * Takes the rows of the group to remove as PostMatrix entries.
     */
    fun deleteReportGroup(postMatrix: Array<PostMatrix>): Observable<Boolean>
}
