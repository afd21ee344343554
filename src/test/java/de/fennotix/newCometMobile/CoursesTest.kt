/*
 * Covers a course's detail screen from the courses tab: its participation, staff, assessments,
 * order and notes, adding products to the cart (with or without questions), changing the
 * participant status along with its survey, and the read-only view of an answered survey.
 * openCourses selects the courses tab and waits for the list fragment, and openCourse then opens
 * one course and waits for its "Application" section. Results are checked on screen and in the
 * backend's stored per-user data, such as storeCart and courses. tabFragment reads the fragment
 * that the tabs' nav host is showing, so navigation can be asserted by class.
 */
package de.fennotix.newCometMobile

import android.view.View
import android.widget.EditText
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A course from the courses tab: my participation, staff, assessments, payment instructions and notes (CO2), its
 *  products in the cart (CO3), my participation status and its survey (CO4), a survey read-only (CO5), paying an
 *  open course order or going to the cart (CO6), and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class CoursesTest {

    /**
     * JUnit applies this rule from AppTestSupport around each test.
     */
    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun aCourseShowsMyParticipationStaffAssessmentsPaymentInstructionsAndNotes() {
        val referee = openCourse("Referee licence course")
        val texts = visibleTexts(referee)
        assertTrue(texts.toString(), texts.containsAll(listOf("Application", "Invited", "Change status",
            "Pay the course fee before 15 January.", "Course fee", "ORD-701", "Laws of the game test")))
        // The staff member's name sits inside a longer text, so it is matched with contains rather
        // than equality.
        assertTrue(texts.toString(), texts.any { it.contains("Marko Petrović") })
        clickText(referee, "Notes")
        // The notes open in a dialog. Its text is awaited separately because it is part of a
        // longer string.
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() }
        waitUntil { visibleTexts(referee).any { it.contains("Two days of theory and practice") } }
    }

    @Test
    fun aProductGoesIntoTheCartAndOutAgain() {
        val referee = openCourse("Referee licence course")
        // The same cart button toggles: the first click adds the product and the second removes
        // it.
        cartButtonOf(referee, "Course materials").performClick()
        waitUntil { backend.userData("referee", "storeCart")!!.contains("CRS-301-MAT") }
        // The cart entry is stored with the signed-in user's id, 5001.
        assertTrue(backend.userData("referee", "storeCart")!!.contains("\"userId\":\"5001\""))
        // the badge counts it with the three store items of the seeded cart
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvBadge)?.text.toString() == "4" }
        // A second click on the same row removes the product, and the badge falls back to the
        // seeded three.
        cartButtonOf(referee, "Course materials").performClick()
        waitUntil { !backend.userData("referee", "storeCart")!!.contains("CRS-301-MAT") }
        waitUntil { AppTestSupport.findIn<TextView>(referee, R.id.tvBadge)?.text.toString() == "3" }
    }

    @Test
    fun aProductWithQuestionsAsksThemBeforeTheCart() {
        val referee = openCourse("Referee licence course")
        // A product with questions is first validated by a POST and then opens the survey sheet,
        // which is matched by class simple name.
        cartButtonOf(referee, "Course kit").performClick()
        waitUntil { AppTestSupport.dialogs(referee).any { it.javaClass.simpleName == "ItemSurveyBottomSheet" } }
        assertTrue(backend.requests().any { it.startsWith("POST") && it.endsWith("cart/validate") })
        // It is not added to the cart until the questions are answered.
        assertFalse(backend.userData("referee", "storeCart")!!.contains("CRS-301-KIT"))
        // the kit's questions, answered: it goes into the cart with the answer
        waitUntil { visibleTexts(referee).contains("Name on the kit bag *") }
        var row: View = AppTestSupport.findText(referee, "Name on the kit bag *")
        // Climbs from the label to the first ancestor that holds an input, which is that
        // question's row.
        while (row.findViewById<View>(R.id.etEnterValue) == null) row = row.parent as View
        row.findViewById<EditText>(R.id.etEnterValue).setText("HORVAT")
        AppTestSupport.click(referee, R.id.tvAddToCart)
        waitUntil { backend.userData("referee", "storeCart")!!.contains("CRS-301-KIT") }
        // The answer is stored with the question text but without the " *" that the label shows.
        assertTrue(backend.userData("referee", "storeCart")!!.contains("{\"question\":\"Name on the kit bag\",\"value\":\"HORVAT\"}"))
    }

    @Test
    fun iChangeMyStatusAndCompleteItsSurvey() {
        val referee = openCourse("Futsal refereeing seminar")
        clickText(referee, "Cancel registration")
        // With the confirmation open, the label appears twice, once on screen and once in the
        // dialog, so both are counted before the second tap.
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() && visibleTexts(referee).count { it == "Cancel registration" } == 2 }
        clickText(referee, "Cancel registration")
        // A reason goes with the cancellation before it is confirmed.
        AppTestSupport.type(referee, R.id.etReason, "Injured")
        AppTestSupport.click(referee, R.id.ivDone)
        // the status survey, editable: my answer, changed, is saved before the status
        waitUntil { AppTestSupport.findIn<View>(referee, R.id.tvSave) != null && visibleTexts(referee).contains("XL") }
        // The prefilled answer is found by its text "XL" and changed to "L".
        AppTestSupport.findText(referee, "XL").let { (it as EditText).setText("L") }
        AppTestSupport.click(referee, R.id.tvSave)
        // The status is awaited because it is saved after the survey answer.
        waitUntil { backend.userData("referee", "courses")!!.contains("\"eventParticipantStatus\":\"Declined\"") }
        // The changed answer is stored as its display value.
        assertTrue(backend.userData("referee", "courses")!!.contains("\"displayValue\":\"L\""))
    }

    @Test
    fun aSurveyAnswerOverItsLengthIsNotSaved() {
        val referee = openCourse("Futsal refereeing seminar")
        clickText(referee, "Cancel registration")
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() && visibleTexts(referee).count { it == "Cancel registration" } == 2 }
        clickText(referee, "Cancel registration")
        AppTestSupport.type(referee, R.id.etReason, "Injured")
        AppTestSupport.click(referee, R.id.ivDone)
        waitUntil { AppTestSupport.findIn<View>(referee, R.id.tvSave) != null && visibleTexts(referee).contains("XL") }
        // one character over the answer's limit of 20
        AppTestSupport.findText(referee, "XL").let { (it as EditText).setText("X".repeat(21)) }
        // Settles instead of waiting, because nothing is expected to load after the rejected save.
        AppTestSupport.click(referee, R.id.tvSave)
        AppTestSupport.settle()
        assertTrue(visibleTexts(referee).contains("At most 20 characters are allowed"))
        // Neither the answers nor the status reach the backend when validation fails.
        assertFalse(backend.requests().any { it.contains("question-value/multiple/ids") })
        assertFalse(backend.userData("referee", "courses")!!.contains("\"eventParticipantStatus\":\"Declined\""))
    }

    @Test
    fun myAnsweredSurveyOpensReadOnly() {
        val referee = openCourse("Futsal refereeing seminar")
        // The View button appears only for a survey that has already been answered.
        waitUntil { visibleTexts(referee).contains("View") }
        clickText(referee, "View")
        waitUntil { AppTestSupport.dialogs(referee).isNotEmpty() }
        waitUntil { visibleTexts(referee).contains("XL") }
        assertTrue(visibleTexts(referee).toString(), visibleTexts(referee).any { it.contains("Shirt size") })
        // Without a Save button, the survey cannot be changed.
        assertTrue(AppTestSupport.findIn<View>(referee, R.id.tvSave) == null)
    }

    @Test
    fun anOpenOrderOpensItsCheckoutAndTheCartIconTheCart() {
        val referee = openCourse("Referee licence course")
        // The open order's number opens its checkout, checked by class simple name.
        clickText(referee, "ORD-701")
        waitUntil { tabFragment(referee)?.javaClass?.simpleName == "CheckoutFragment" }
        waitUntil { visibleTexts(referee).any { it.contains("701") } }
        waitUntil { backend.requests().any { it.contains("order/single/701") } }
        // Back returns to the course detail, and the cart icon there opens the cart.
        referee.onBackPressedDispatcher.onBackPressed()
        waitUntil { tabFragment(referee) is SingleCoursesFragment }
        AppTestSupport.click(referee, R.id.ivCart)
        waitUntil { tabFragment(referee)?.javaClass?.simpleName == "CartFragment" }
    }

    @Test
    fun declineNeedsAReason() {
        val referee = openCourse("Referee licence course")
        clickText(referee, "Change status")
        waitUntil { visibleTexts(referee).contains("Decline") }
        // Decline is chosen with the reason left empty.
        clickText(referee, "Decline")
        AppTestSupport.click(referee, R.id.ivDone)
        // The missing reason is shown as an error on its input layout.
        waitUntil { find<TextInputLayout>(referee, R.id.tilReason).error != null }
        assertFalse(backend.requests().any { it.startsWith("POST") && it.contains("my-status") })
    }

    @Test
    fun aCourseIHaveNoParticipationInShowsTheErrorLayout() {
        // Before sign-in, the seeded participation of course 302 is replaced with null, so that
        // course has none to load.
        backend.setUserData("referee", "courses", backend.userData("referee", "courses")!!
            .replace("{\"cometId\":9302,\"guid\":\"part-302\",\"beName\":\"HNS\"}", "null"))
        val referee = openCourses()
        waitUntil { visibleTexts(referee).contains("Futsal refereeing seminar") }
        clickText(referee, "Futsal refereeing seminar")
        waitUntil { backend.requests().any { it.contains("seminar-participation/seminar/302/my-participation") } }
        // Reads the error state straight from the fragment's view model instead of from the
        // screen.
        waitUntil { (tabFragment(referee) as SingleCoursesFragment).viewModel.showErrorLayout.value?.hasError == true }
        // The participation section is not shown.
        assertFalse(visibleTexts(referee).contains("Application"))
    }

    private fun openCourses(): MainActivity {
        val referee = AppTestSupport.signIn("referee", "referee123")
        find<BottomNavigationView>(referee, R.id.bottomNavigation).selectedItemId = R.id.course_container
        AppTestSupport.settle()
        // Waits for the list fragment, so callers can look for course names right away.
        waitUntil { tabFragment(referee) is CoursesListFragment }
        return referee
    }

    private fun openCourse(name: String): MainActivity {
        val referee = openCourses()
        waitUntil { visibleTexts(referee).contains(name) }
        clickText(referee, name)
        waitUntil { tabFragment(referee) is SingleCoursesFragment }
        // "Application" is the participation section, present once the course has loaded.
        waitUntil { visibleTexts(referee).contains("Application") }
        return referee
    }

    /** The cart button of the product row that shows [title]. */
    private fun cartButtonOf(activity: MainActivity, title: String): View {
        var v: View = AppTestSupport.findText(activity, title)
        // Climbs from the product's title to the row root that holds its cart button.
        while (v.id != R.id.rlRoot) v = v.parent as View
        return v.findViewById(R.id.clCartButton)
    }

    /**
     * The NavHostFragment's primaryNavigationFragment is the fragment of the destination it
     * currently shows.
     */
    private fun tabFragment(activity: MainActivity) =
        AppTestSupport.currentFragment(activity)?.childFragmentManager
            ?.findFragmentById(R.id.nav_host_bottom_nav_fragment)?.childFragmentManager?.primaryNavigationFragment
}
