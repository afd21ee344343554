/*
 * Implements SurveyInteractor by passing each call straight to RestInterface with its arguments
 * and turning the returned reactive type into an Observable with toObservable. The only state kept
 * is the RestInterface given at construction. No method calls another, so the methods can be used
 * in any order.
 */
package com.renvifen.api_common.interactors.survey

import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.FieldValuePost
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.FileUpload
import com.renvifen.api_common.models.TemporaryFileModel

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

class SurveyInteractorImpl(val restInterface: RestInterface) : SurveyInteractor {
    override fun getForm(
        id: Long,
        merchantCode: String,
        customerKey: String,
        active: Boolean
    ) : Observable<List<EavData>> {
        // The form id goes to the REST call as its code argument, together with the active flag.
        return restInterface.getForm(merchantCode, customerKey, code = id, active = active)
            .toObservable() as Observable<List<EavData>>
    }

    override fun getFormValues(
        merchantCode: String,
        customerKey: String,
        itemCode: String,
        itemQuestionIds: Array<Int>,
        itemUserId: String,
    ) : Observable<List<CacheData>> {
        return restInterface.getValues(merchantCode, customerKey, itemCode, itemQuestionIds, itemUserId)
            .toObservable() as Observable<List<CacheData>>
    }

    /**
     * Saving goes through refreshForm, and whatever that call yields is handed back as the list of
     * CacheData.
     */
    override fun saveForm(merchantCode: String, customerKey: String, items: List<FieldValuePost>) : Observable<List<CacheData>> =
        restInterface.refreshForm(
            merchantCode,
            customerKey,
            items = items,
        ).toObservable() as Observable<List<CacheData>>

    /**
     * The multipart file part is forwarded unchanged along with the reference id and name.
     */
    override fun fileUpload(merchantCode: String, customerKey: String, referenceId: String, referenceName: String, file: MultipartBody.Part) : Observable<TemporaryFileModel> =
        restInterface.fileUpload(
            merchantCode,
            customerKey,
            referenceId,
            referenceName,
            file
            ).toObservable()

    override fun cacheUpdate(merchantCode: String, customerKey: String, item: FileUpload) : Observable<CacheData> =
        restInterface.cacheUpdate(merchantCode, customerKey, item).toObservable()

    override fun copyGroup(merchantCode: String, customerKey: String, number: Int, data: EavData) : Observable<Boolean> =
        restInterface.copyGroup(merchantCode, customerKey, number, data).toObservable()

    /**
     * The spread in arrayOf(*postMatrix) builds a new array, so the REST call gets a copy rather
     * than the caller's own array.
     */
    override fun deleteGroup(
        merchantCode: String,
        customerKey: String,
        postMatrix: Array<PostMatrix>
    ) : Observable<Boolean> =
            restInterface.deleteGroup(merchantCode, customerKey, arrayOf(*postMatrix)).toObservable()
}
