/*
 * Declares the reactive contract for course work. It lists and looks up courses, reads and changes
 * a course's status, and fetches payment instructions, store items, participation, staff,
 * assessments and orders. It also handles surveys with their EAV answers and files, copies and
 * deletes course groups, queries courses by date range or by person, and requests diplomas and
 * certificates. Every method returns an RxJava Observable, and survey data moves in the imported
 * PostMatrix, EavData, CacheData and TemporaryFileModel types.
 */
package com.renvifen.api_common.interactors.courses

import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.TemporaryFileModel
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.api.models.CourseSurveyValue
import com.renvifen.api.models.MatchRole
import com.renvifen.api.models.Survey
import com.renvifen.api_common.models.Assessment
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.CourseStatus
import com.renvifen.api_common.models.Courses
import com.renvifen.api_common.models.DayEventLong
import com.renvifen.api_common.models.PaginatedListData
import com.renvifen.api_common.models.Participation
import com.renvifen.api_common.models.SingleCourses
import com.renvifen.api_common.models.Staff
import com.renvifen.api_common.models.StatusToApi
import com.renvifen.api_common.models.StoreItem
import com.renvifen.api_common.models.person_courses.PersonCoursesItem

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

interface CoursesInteractor {

    fun getCurrentTime(all: Boolean): Observable<List<Courses>>

    fun getCourseStatus(id: Long): Observable<CourseStatus>

    fun changeCourseStatus(id: Long, statusToApi: StatusToApi): Observable<MatchRole>

    fun getSingleCourse(id: Long): Observable<SingleCourses>

    fun getPaymentInstructions(id: Long): Observable<List<String>>

    /**
     * Both store item queries take the same four keys: the plain query returns paginated data,
     * while the assigned variant returns a flat list.
     */
    fun getCourseProducts(merchantCode: String, customerKey: String, itemUserId: Long, itemReferenceId: Long): Observable<PaginatedListData<StoreItem>>

    fun getAssignedCourseProducts(merchantCode: String, customerKey: String, itemUserId: Long, itemReferenceId: Long): Observable<List<StoreItem>>

    fun getMyParticipation(id: Long): Observable<Participation>

    fun getSeminarStaff(id: Long): Observable<List<Staff>>

    fun getAssessments(id: Long, cometId: Long): Observable<List<Assessment>>

    fun getOrders(guid: String): Observable<List<Checkout>>

    fun getSurvey(id: Long): Observable<Survey>

    fun hasSurvey(surveyId: Long,personId: Long): Observable<Boolean>

    fun getSurveyResults(surveyId: Long, personId: Long): Observable<List<CourseSurveyValue>>

    fun saveEavValues(masterId: Long, postMatrix: List<PostMatrix>): Observable<List<CacheData>>

    fun deleteEavFile(entityId: Long): Observable<TemporaryFileModel>

    /**
     * The upload goes as an OkHttp multipart part and is tied to one survey question and one
     * person.
     */
    fun eavFileUpload(surveyQuestionId: Long, personId: Long, file: MultipartBody.Part): Observable<TemporaryFileModel>

    fun copyCourseGroup(number: Int, data: EavData) : Observable<Boolean>

    fun deleteCourseGroup(postMatrix: Array<PostMatrix>) : Observable<Boolean>

    fun getCoursesByDate(start: String, end: String): Observable<List<DayEventLong>>

    fun getPersonCourses(personId: Long): Observable<List<PersonCoursesItem>>

    /**
     * Both print requests take a list of ids and emit String values.
     */
    fun createDiploma(id: List<Long>): Observable<String>

    fun createCertificate(id: List<Long>): Observable<String>

}
