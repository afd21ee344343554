/*
 * Implements the course contract as a thin adapter over RestInterface, turning most REST sources
 * into Observables with toObservable() and changing a few results. Non-null assertions guard
 * several replies. getSurvey turns an empty-body failure into a placeholder survey, and
 * saveEavValues replaces the server reply with an empty list. The class holds no state besides the
 * injected restInterface.
 */
package com.renvifen.api_common.interactors.courses

import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.EavData
import com.fennotix.eav_android.TemporaryFileModel
import com.fennotix.eav_android.models.PostMatrix
import com.renvifen.api.models.CourseSurveyValue
import com.renvifen.api.models.MatchRole
import com.renvifen.api.models.Survey
import com.renvifen.api_common.RestInterface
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

import java.io.EOFException

import okhttp3.MultipartBody

internal class CoursesInteractorImpl constructor(val restInterface: RestInterface) : CoursesInteractor {

    override fun getCurrentTime(all: Boolean): Observable<List<Courses>> {
        // Most methods follow this pattern: the source from the REST call is converted with
        // toObservable(), so every method exposes the same Observable type.
        return restInterface.getCurrentTime(all).toObservable()
    }

    override fun getCourseStatus(id: Long): Observable<CourseStatus> {
        return restInterface.getCourseStatus(id).toObservable()
    }

    override fun changeCourseStatus(id: Long, statusToApi: StatusToApi): Observable<MatchRole> {
        // The !! asserts that each emitted MatchRole is non-null; a null would fail the stream
        // with a NullPointerException instead of reaching subscribers.
        return restInterface.changeCourseStatus(id, statusToApi).toObservable().map { it!! }
    }

    override fun getSingleCourse(id: Long): Observable<SingleCourses> {
        return restInterface.getSingleCourse(id).toObservable()
    }

    override fun getPaymentInstructions(id: Long): Observable<List<String>> {
        return restInterface.getPaymentInstructions(id).toObservable()
    }

    override fun getCourseProducts(merchantCode: String, customerKey: String, itemUserId: Long, itemReferenceId: Long): Observable<PaginatedListData<StoreItem>> {
        return restInterface.getCourseProducts(merchantCode, customerKey, itemUserId, itemReferenceId).toObservable()
    }

    override fun getAssignedCourseProducts(merchantCode: String, customerKey: String, itemUserId: Long, itemReferenceId: Long): Observable<List<StoreItem>> {
        return restInterface.getAssignedCourseProducts(merchantCode, customerKey, itemUserId, itemReferenceId).toObservable()
    }

    override fun getMyParticipation(id: Long): Observable<Participation> {
        return restInterface.getMyParticipation(id).toObservable()
    }

    override fun getSeminarStaff(id: Long): Observable<List<Staff>> {
        return restInterface.getSeminarStaff(id).toObservable()
    }

    override fun getAssessments(id: Long, cometId: Long): Observable<List<Assessment>> {
        return restInterface.getAssessments(id, cometId).toObservable()
    }

    override fun getOrders(guid: String): Observable<List<Checkout>> {
        return restInterface.getOrders(guid).toObservable()
    }

    override fun getSurvey(id: Long): Observable<Survey> {
        // The order matters: the non-null map runs first, so its failure also reaches
        // onErrorReturn. Only EOFException is recovered, and callers can test for id -1 to tell
        // the placeholder apart from a real survey.
        return restInterface.getSurvey(id).toObservable().map { it!! }.onErrorReturn {
            if (it is EOFException) {
                // An empty body becomes a placeholder survey with id -1
                return@onErrorReturn Survey(-1, null)
            }
            // Rethrowing from onErrorReturn makes the stream fail, so any error other than
            // EOFException still reaches the subscriber as an error.
            throw it
        }
    }

    override fun hasSurvey(surveyId: Long, personId: Long): Observable<Boolean> {
        // The first !! checks the source that hasSurvey returns, so a null there throws at call
        // time, before any Observable exists; the second !! checks each emitted value.
        return restInterface.hasSurvey(surveyId, personId)!!.toObservable().map { it!! }
    }

    override fun getSurveyResults(surveyId: Long, personId: Long): Observable<List<CourseSurveyValue>> {
        return restInterface.getSurveyResults(surveyId, personId).toObservable().map { it!! }
    }

    override fun saveEavValues(masterId: Long, postMatrix: List<PostMatrix>): Observable<List<CacheData>> {
        // Whatever the server returns is ignored: each success emits an empty list, so callers
        // learn only that the save completed, and errors still pass through.
        return restInterface.saveEavValues(masterId, postMatrix).toObservable().map {
            listOf()
        }
    }

    override fun deleteEavFile(entityId: Long): Observable<TemporaryFileModel> {
        return restInterface.deleteEavFile(entityId).toObservable()
    }

    override fun eavFileUpload(surveyQuestionId: Long, personId: Long, file: MultipartBody.Part): Observable<TemporaryFileModel> {
        return restInterface.eavFileUpload(surveyQuestionId, personId, file).toObservable()
    }

    override fun copyCourseGroup(number: Int, data: EavData): Observable<Boolean> {
        return restInterface.copyCourseGroup(number, data).toObservable()
    }

    override fun deleteCourseGroup(postMatrix: Array<PostMatrix>): Observable<Boolean> {
        // The spread operator builds a new array with the same elements, so the REST layer gets
        // its own array rather than the caller's.
        return restInterface.deleteCourseGroup(arrayOf(*postMatrix)).toObservable()
    }

    override fun getCoursesByDate(start: String, end: String): Observable<List<DayEventLong>> {
        // Unlike its neighbours, this REST call already yields an Observable, so it is returned
        // without conversion.
        return restInterface.getCoursesByDate(start, end)
    }

    override fun getPersonCourses(personId: Long): Observable<List<PersonCoursesItem>> {
        return restInterface.getPersonCourses(personId).toObservable()
    }

    override fun createDiploma(id: List<Long>): Observable<String> {
        // The Long list becomes an Array<Long> for the REST call; an empty list is passed on as an
        // empty array.
        return restInterface.printDiploma(id.toTypedArray())
    }

    override fun createCertificate(id: List<Long>): Observable<String> {
        return restInterface.printCertificate(id.toTypedArray())
    }

}
