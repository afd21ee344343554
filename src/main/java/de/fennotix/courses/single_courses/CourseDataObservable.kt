/*
 * Builds the list data for one course's detail screen from a participation, user, optional sales
 * info, cart and preferences. Calling it stores some of these on the view model, asks the
 * interactor and view model for nine course-related streams, and zips them so each matched set of
 * emissions yields one DataList. Each DataList holds a copy of the current view state with title
 * and subtitle, then one AdapterData of rows in fixed order: application, optional products, info,
 * optional orders, optional assessments. Every section label is a TYPE_LABEL row with id -1.
 */
package de.fennotix.courses.single_courses

import com.renvifen.api.models.Preferences
import com.renvifen.api.models.UserModel
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.order.NullWrapper
import com.renvifen.api_common.models.Assessment
import com.renvifen.api_common.models.Cart
import com.renvifen.api_common.models.Checkout
import com.renvifen.api_common.models.PaginatedListData
import com.renvifen.api_common.models.Participation
import com.renvifen.api_common.models.SalesInfo
import com.renvifen.api_common.models.SingleCourses
import com.renvifen.api_common.models.CourseStatus
import com.renvifen.api_common.models.Staff
import com.renvifen.api_common.models.StoreItem
import com.renvifen.app_common.utils.formatDate
import com.renvifen.app_common.utils.getDateCustom
import com.renvifen.app_common.utils.getDateCustomFormat
import com.renvifen.papercut.view_model.DataList

import de.fennotix.courses.R
import de.fennotix.courses.single_courses.controller.AdapterItem

import io.reactivex.rxjava3.core.Observable

internal class CourseDataObservable(private val viewModel: SingleCoursesVM, private val id: Long) :
    Function5<Participation, UserModel, NullWrapper<SalesInfo>?, Cart, Preferences, Observable<DataList>> {
    override fun invoke(
        part: Participation,
        user: UserModel,
        sales: NullWrapper<SalesInfo>?,
        cart: Cart,
        prefs: Preferences
    ): Observable<DataList> {

        // These view model fields are set when invoke is called, before any of the streams below
        // are built or subscribed.
        viewModel.participation = part
        viewModel.userModel = user
        this.viewModel.preferences = prefs

        val statuses = viewModel.interactor.getCourseStatus(id)
        val courseById = viewModel.interactor.getSingleCourse(id)
        val condition = viewModel.interactor.getPaymentInstructions(id)
        // A missing sales info or code becomes an empty code, and a missing customer key becomes
        // an empty key.
        val courseProductsSalesInfo =
            viewModel.interactor.getCourseProducts(sales?.value?.code ?: "", viewModel.headers?.customerKey ?: "", part.cometId, id)
        val courseProducts =
            viewModel.interactor.getAssignedCourseProducts(sales?.value?.code ?: "", viewModel.headers?.customerKey ?: "", part.cometId, id)
        val staff = viewModel.interactor.getSeminarStaff(id)
        val assessments = viewModel.interactor.getAssessments(id, part.cometId)
        val orders = viewModel.interactor.getOrders(part.guid)
        // A user without a personId is asked for with -1.
        val surveyDetails =
            viewModel.getSurveys(user.personId ?: -1L)

        // The nine sources are zipped, so the nth DataList waits for the nth item from every
        // source; the types in the lambda must match the sources in this order.
        return Observable.zip(
            statuses, courseById, condition,
            courseProductsSalesInfo, courseProducts, staff, assessments, orders, surveyDetails
        ) {
                status: CourseStatus,
                course: SingleCourses, instructions: List<String>,
                courseProductSalesInfo: PaginatedListData<StoreItem>?,
                courseProduct: List<StoreItem>?,
                persons: List<Staff>, asses: List<Assessment>,
                orders: List<Checkout>,
                surveys: SurveyData
            ->
            val list = DataList()
            // The survey data on the view model is replaced on every combined emission.
            viewModel.surveyData = surveys
            val orderItems = ArrayList<AdapterItem>()
            val surveyDetails = surveys
            // The current view state must hold a value, or the !! throws a NullPointerException.
            // The course date and place form the subtitle.
            list.add(
                viewModel.viewState.value!!.copy(
                    title = course.name ?: "",
                    subtitle = "${getDateCustom(course.dateTime ?: "",
                            2,
                            locale = UserSessionManager.getLocale()
                        )}, ${course.place ?: ""}"
                )
            )

            // Add application status
            orderItems.add(
                AdapterItem(
                    id = -1,
                    title = viewModel.resources.getString(R.string.application),
                    type = "TYPE_LABEL"
                )
            )

            // The button label depends on the next statuses: null or empty gives "", exactly one
            // gives that status's actionName, and two or more give the change-status text. The
            // seats text is empty when seatsLeft is null.
            val itemPicker =
                AdapterItem(
                    id = course.id,
                    status = status.currentStatus.name ?: "",
                    buttonLabel = status.nextStatuses?.let { if (it.isNotEmpty()) { if (it.size > 1) { viewModel.resources.getString(R.string.change_status)} else { it[0].actionName ?: "" } } else {""}} ?: "",
                    seats = if (course.seatsLeft == null) "" else viewModel.resources.getString(
                        R.string.seats_holder,
                        course.seatsLeft ?: "0",
                        course.maxParticipants ?: ""
                    ),
                    period = "${(course.applicationStart ?: "").getDateCustomFormat(
                        locale = UserSessionManager.getLocale()
                    )} - ${(course.applicationEnd ?: "").getDateCustomFormat(
                        locale = UserSessionManager.getLocale()
                    )}",
                    mode = course.applicationType?.displayName ?: "",
                    info = if (instructions.isNotEmpty()) {
                        // joinToString keeps its default ", " separator, so instructions ["a",
                        // "b"] become "a\n, b\n", and removing the last newline gives "a\n, b".
                        instructions.joinToString(transform = {
                            it + "\n"
                        }).removeSuffix("\n")
                    } else {
                        ""
                    },
                    visibleButton = !status.nextStatuses.isNullOrEmpty(),
                    visibleSurvey = surveyDetails.hasSurvey,
                    statusPayload = status,
                    type = "TYPE_APPLICATION",
                    coursePayload = course
                )
            // This row always follows the application label, whatever the other sources hold.
            orderItems.add(itemPicker)


            // Add courseProducts
            if (!courseProduct.isNullOrEmpty() || !courseProductSalesInfo?.result.isNullOrEmpty()) {
                // The pricing label appears when either product list has items, so it never sits
                // above an empty section.
                orderItems.add(
                    AdapterItem(
                        id = -1,
                        title = viewModel.resources.getString(R.string.pricing_and_product),
                        type = "TYPE_LABEL"
                    )
                )
            }
            // Assigned products come first and are built with true; sales-info products follow and
            // are built with false. Both share the same cart and course.
            orderItems.addAll(courseProduct?.map { viewModel.createStoreItem(it, true, cart, course) }.orEmpty())
            orderItems.addAll(courseProductSalesInfo?.result?.map {
               viewModel.createStoreItem(it, false, cart, course)
            }.orEmpty())


            // Add seminar info
            orderItems.add(
                AdapterItem(
                    id = -1,
                    title = viewModel.resources.getString(R.string.info),
                    type = "TYPE_LABEL"
                )
            )
            // Managers are joined like the instructions, giving "A\n, B" for two staff. The period
            // end falls back to dateTime when dateTo is missing.
            orderItems.add(
                AdapterItem(
                    id = course.id,
                    typeString = course.type?.name ?: "",
                    organisation = course.organization?.name ?: "",
                    status = course.status?.name ?: "",
                    duration = viewModel.resources.getString(R.string.hours_holder, course.durationInHours ?: ""),
                    managers = if (persons.isNotEmpty()) { persons.joinToString(transform = {  "${it.displayName ?: ""}\n" }).removeSuffix("\n")} else {""},
                    note = course.description ?: "",
                    period = "${(course.dateTime ?: "").getDateCustomFormat(
                        locale = UserSessionManager.getLocale()
                    )} - ${(course.dateTo ?: course.dateTime ?: "").getDateCustomFormat(
                        locale = UserSessionManager.getLocale()
                    )}",
                    type = "TYPE_INFO",
                    location = course.place ?: ""
                )
            )

            // Add orders
            if (orders.isNotEmpty()) {
                // The orders label is added only when there is at least one order.
                orderItems.add(
                    AdapterItem(
                        id = -1,
                        title = viewModel.resources.getString(R.string.orders),
                        type = "TYPE_LABEL"
                    )
                )
            }
            // Each checkout becomes one order row. A missing id becomes -1, and a missing status
            // color becomes "00FFFFFF". The document date is parsed with the given ISO-style
            // pattern.
            orderItems.addAll(orders.map {
                AdapterItem(
                    id = it.id ?: -1,
                    type = "TYPE_ORDER_ITEM",
                    price = it.displayFormattedAmountTotal ?: "",
                    status = it.orderStatusType?.displayName ?: "",
                    itemName = it.orderNum ?: "",
                    color = it.orderStatusType?.color ?: "00FFFFFF",
                    time = formatDate(it.documentDate ?: "",
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 2, 3,
                        UserSessionManager.getLocale()
                    ),
                    customerName = it.customerName ?: "",
                    workspaceName = it.merchantName ?: "",
                    memberName = "",
                    showHeader = false,
                    backgroundId = R.drawable.back_holder_enceledus,
                    payload = it
                )
            })

            // Add assessments
            if (asses.isNotEmpty()) {
                // The assessments label is added only when the list is not empty.
                orderItems.add(
                    AdapterItem(
                        id = -1,
                        title = viewModel.resources.getString(R.string.assessments),
                        type = "TYPE_LABEL"
                    )
                )
            }
            // Assessment rows keep their own ids and show the name and description.
            orderItems.addAll(asses.map {
                AdapterItem(
                    id = it.id,
                    type = "TYPE_ASSESSMENT",
                    title = it.name ?: "",
                    subtitle = it.description ?: ""
                )
            })



            // The list ends up with two entries, the view-state copy and the AdapterData that
            // wraps every row in the order they were added.
            list.add(AdapterData(orderItems))
            list
        }

    }



}
