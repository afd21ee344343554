package de.fennotix.newCometMobile

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import de.fennotix.courses.courses_list.ui.CoursesListFragment
import de.fennotix.courses.single_courses.ui.SingleCoursesFragment
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.clickText
import de.fennotix.newCometMobile.AppTestSupport.find
import de.fennotix.newCometMobile.AppTestSupport.visibleTexts
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The courses tab: my courses (CO1), a course (CO2), its products in the cart (CO3, CO6), my participation status
 *  (CO4), and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {

    @Before
    fun setUp() {
        AppTestSupport.startBackend()
    }

    @After
    fun tearDown() {
        AppTestSupport.finish()
    }

    @Test
    fun theCoursesTabListsMyCoursesActiveOrAllAndSearchesThem() {
        val referee = openCourses()
        // all of them first, with the header's cart badge (two items in the seeded cart)
        waitUntil { visibleTexts(referee).containsAll(listOf("Referee licence course", "Futsal refereeing seminar", "Fitness test 2025")) }
        assertTrue(visibleTexts(referee).containsAll(listOf("Zagreb", "Licence course", "Invited")))
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvCartBadge)?.text.toString() == "2" }
        // only the active ones
        AppTestSupport.click(referee, R.id.on)
        waitUntil { !visibleTexts(referee).contains("Fitness test 2025") }
        assertTrue(visibleTexts(referee).contains("Referee licence course"))
        assertTrue(backend.requests().any { it.endsWith("api/seminars/personal-participation?all=false") })
        // search
        AppTestSupport.type(referee, R.id.etSearch, "futsal")
        waitUntil { !visibleTexts(referee).contains("Referee licence course") }
        assertTrue(visibleTexts(referee).contains("Futsal refereeing seminar"))
    }

    @Test
    fun aCourseShowsMyParticipationItsProductsStaffOrdersAssessmentsAndNotes() {
        val referee = openCourse("Referee licence course")
        val texts = visibleTexts(referee)
        assertTrue(texts.toString(), texts.containsAll(listOf("Application", "Invited", "Change status", "Pricing and products",
            "Course fee", "Course materials", "Assigned to you", "Orders", "ORD-701", "Assessments", "Laws of the game test")))
        assertTrue(texts.toString(), texts.any { it.contains("Marko Petrović") })
        // the notes open in full
        clickText(referee, "Notes")
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() }
        waitUntil { visibleTexts(referee).any { it.contains("Two days of theory and practice") } }
    }

    @Test
    fun aProductGoesIntoTheCartAndOutAgainAndTheBadgeFollows() {
        val referee = openCourse("Referee licence course")
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvBadge)?.text.toString() == "2" }
        cartButtonOf(referee, "Course materials").performClick()
        waitUntil { backend.userData("referee", "cart")!!.contains("CRS-301-MAT") }
        // the cart of the stand-in holds it for me, and the course's cart badge counts it
        assertTrue(backend.userData("referee", "cart")!!.contains("\"userId\":\"5001\""))
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvBadge)?.text.toString() == "3" }
        cartButtonOf(referee, "Course materials").performClick()
        waitUntil { !backend.userData("referee", "cart")!!.contains("CRS-301-MAT") }
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvBadge)?.text.toString() == "2" }
    }

    @Test
    fun iRegisterForACourseThroughItsStatusButton() {
        val referee = openCourse("Referee licence course")
        clickText(referee, "Change status")
        waitUntil { visibleTexts(referee).containsAll(listOf("Register", "Decline")) }
        clickText(referee, "Register")
        AppTestSupport.click(referee, R.id.ivDone)
        // the status survey (this course has no questions) confirms the change
        waitUntil { AppTestSupport.findIn<View>(referee, R.id.tvSave) != null }
        AppTestSupport.click(referee, R.id.tvSave)
        waitUntil { backend.requests().any { it.startsWith("POST") && it.endsWith("seminar/301/my-status") } }
        waitUntil { visibleTexts(referee).contains("Registered") }
        assertTrue(backend.userData("referee", "courses")!!.contains("\"eventParticipantStatus\":\"Registered\""))
    }

    @Test
    fun myAnsweredSurveyOpensReadOnly() {
        val referee = openCourse("Futsal refereeing seminar")
        waitUntil { visibleTexts(referee).contains("View") }
        clickText(referee, "View")
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() }
        waitUntil { visibleTexts(referee).contains("XL") }
        assertTrue(visibleTexts(referee).toString(), visibleTexts(referee).any { it.contains("Shirt size") })
        assertTrue(backend.requests().any { it.contains("person-survey-question-range?surveyId=801&personId=5001") })
    }

    @Test
    fun declineNeedsAReason() {
        val referee = openCourse("Referee licence course")
        clickText(referee, "Change status")
        waitUntil { visibleTexts(referee).contains("Decline") }
        clickText(referee, "Decline")
        AppTestSupport.click(referee, R.id.ivDone)
        waitUntil { find<TextInputLayout>(referee, R.id.tilReason).error != null }
        assertFalse(backend.requests().any { it.startsWith("POST") && it.contains("my-status") })
    }

    @Test
    fun aCourseTheServerDoesNotKnowShowsTheErrorLayout() {
        backend.setUserData("referee", "courses", backend.userData("referee", "courses")!!.replace("\"eventId\":302", "\"eventId\":3020"))
        val referee = openCourses()
        waitUntil { visibleTexts(referee).contains("Futsal refereeing seminar") }
        clickText(referee, "Futsal refereeing seminar")
        // the row now points at 3020, a course I have no participation in: the page shows no course data
        waitUntil { backend.requests().any { it.contains("seminar-participation/seminar/3020/my-participation") } }
        AppTestSupport.settle()
        assertFalse(visibleTexts(referee).contains("Application"))
    }

    private fun openCourses(): MainActivity {
        val referee = AppTestSupport.signIn("referee", "referee123")
        find<BottomNavigationView>(referee, R.id.bottomNavigation).selectedItemId = R.id.course_container
        AppTestSupport.settle()
        waitUntil { tabFragment(referee) is CoursesListFragment }
        return referee
    }

    private fun openCourse(name: String): MainActivity {
        val referee = openCourses()
        waitUntil { visibleTexts(referee).contains(name) }
        clickText(referee, name)
        waitUntil { tabFragment(referee) is SingleCoursesFragment }
        waitUntil { visibleTexts(referee).contains("Application") }
        return referee
    }

    /** The cart button of the product row that shows [title]. */
    private fun cartButtonOf(activity: MainActivity, title: String): View {
        var v: View = AppTestSupport.findText(activity, title)
        while (v.id != R.id.rlRoot) v = v.parent as View
        return v.findViewById(R.id.clCartButton)
    }

    private fun tabFragment(activity: MainActivity) =
        AppTestSupport.currentFragment(activity)?.childFragmentManager
            ?.findFragmentById(R.id.nav_host_bottom_nav_fragment)?.childFragmentManager?.primaryNavigationFragment
}
