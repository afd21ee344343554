/*
 * Declares the survey calls made against the backend. They load a form's definition, read and save
 * its field values, upload a file, update a cache entry from a FileUpload, and copy or delete
 * groups. Every method takes the merchant code and customer key first. Each one returns an RxJava
 * Observable, so results and errors both reach the caller through the stream.
 */
package com.renvifen.api_common.interactors.survey

import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.FieldValuePost
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.api_common.models.FileUpload
import com.renvifen.api_common.models.TemporaryFileModel

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

interface SurveyInteractor {

    fun getForm(id: Long, merchantCode: String, customerKey: String, active: Boolean): Observable<List<EavData>>
    fun getFormValues(
        merchantCode: String,
        customerKey: String,
        itemCode: String,
        itemQuestionIds: Array<Int>,
        itemUserId: String
    ): Observable<List<CacheData>>
    fun saveForm(merchantCode: String, customerKey: String, items: List<FieldValuePost>): Observable<List<CacheData>>
    fun fileUpload(merchantCode: String, customerKey: String, referenceId: String, referenceName: String, file: MultipartBody.Part) : Observable<TemporaryFileModel>
    fun cacheUpdate(merchantCode: String, customerKey: String, item : FileUpload) : Observable<CacheData>
    fun copyGroup(merchantCode: String, customerKey: String, number: Int, data: EavData) : Observable<Boolean>
    fun deleteGroup(merchantCode: String, customerKey: String, postMatrix: Array<PostMatrix>) : Observable<Boolean>
}
