/*
 * Drives the real MainActivity under Robolectric against a local BackendServer. startBackend
 * points the app at the server through a system property, launch and the signIn helpers walk
 * through splash and login, and the find, type and click helpers act on whatever views are shown,
 * dialogs first. Every action ends by idling the main looper, and waitUntil polls with real-time
 * sleeps, because network and Rx io work finish on other threads. The server lives across tests,
 * while finish empties the controllers list, so rule() or an explicit finish must close each test
 * before the next launch.
 */
package de.fennotix.newCometMobile

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.common.menu_bottom_sheet.ui.MenuBottomSheet
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * Shared helpers of the app tests: the backend stand-in (one per JVM, reset per test), MainActivity
 * started as Android starts it (App from the manifest), waiting for the app's background calls,
 * finding views and signing in through the login screen.
 *
 * Use: `@get:Rule val app = AppTestSupport.rule()` (or `@Before fun setUp() { AppTestSupport.startBackend() }`,
 * `@After fun tearDown() { AppTestSupport.finish() }`).
 */
object AppTestSupport {

    /**
     * Kept across tests so the port is bound once per JVM; only reset() clears its data.
     */
    private var server: BackendServer? = null
    /**
     * Every activity launched since the last finish. recreate looks up its controller here, and
     * describe reports on the last one.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    /**
     * The stand-in, started on a free port at the first call and reset (seed data, version,
     * recorded requests) at each later one. Sets comet.backend so the app's fixed URLs reach it.
     */
    fun startBackend(): BackendServer {
        // Port 0 lets the system choose a free port; the elvis with also starts the server only on
        // the first call.
        val backend = server ?: BackendServer.start(0).also { server = it }
        // Runs even right after a fresh start, so every caller gets the same seeded state.
        backend.reset()
        System.setProperty("comet.backend", backend.baseUrl())
        return backend
    }

    /**
     * Starts and resets the server only if nothing has yet; once started it is returned as is,
     * without a reset.
     */
    val backend: BackendServer get() = server ?: startBackend()

    /**
     * A test's set-up and tear-down: [startBackend] before it, [finish] after it (after its own @After).
     */
    fun rule(): TestRule = object : ExternalResource() {
        // ExternalResource runs this ahead of the test's own @Before methods, so the server is
        // reset before any set-up launches the app.
        override fun before() {
            startBackend()
        }

        override fun after() {
            finish()
        }
    }

    /**
     * Creates, starts and resumes MainActivity, then waits until the splash screen has decided
     * where to go (a screen other than the splash, or a dialog).
     */
    fun launch(): MainActivity {
        // App swallows every error that reaches RxJava's global handler; the tests print them.
        RxJavaPlugins.setErrorHandler { System.err.println("Rx error: $it"); it.printStackTrace() }
        // setup() runs create, start, postCreate, resume and visible in turn, as on a cold start.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Recorded so that finish can tear it down and recreate can find it.
        controllers.add(controller)
        val activity = controller.get()
        // Any destination other than the splash, or a dialog shown over it, ends the wait.
        waitUntil { currentFragment(activity) !is com.example.onboarding.splash.ui.SplashFragment || dialogs(activity).isNotEmpty() }
        return activity
    }

    /**
     * Recreates [activity] as a configuration change (a rotation) does, and returns the new one.
     */
    fun recreate(activity: MainActivity): MainActivity {
        // Matched by identity; first throws if the activity was not launched through this object.
        val controller = controllers.first { it.get() === activity }
        // The controller destroys the activity and builds a new one from saved state, so get()
        // afterwards returns the new instance, not the argument.
        controller.recreate()
        idle()
        return controller.get()
    }

    /**
     * Stops the activities this test started and Koin (App.onCreate starts it again in the next test).
     */
    fun finish() {
        // runCatching, so that one activity failing during teardown stops neither the others nor
        // the stopKoin below.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        // Without this, the next App.onCreate would find Koin already started and fail to start it
        // again.
        stopKoin()
    }

    /**
     * Runs the main looper until [condition] holds, letting the app's background threads (Rx io,
     * OkHttp) answer in between. Fails after [timeoutMs].
     */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked after each idle, so one that already holds returns after a
        // single pass; with the default 10000 ms and 20 ms sleeps that is about 500 passes at
        // most.
        while (true) {
            idle()
            if (condition()) return
            // The message carries describe(), so the failing screen, dialogs and last requests
            // show in the report.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms; ${describe()}")
            // Sleeping lets OkHttp and Rx io threads post their results to the main looper for the
            // next idle().
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main looper for [ms] milliseconds of real time (for calls whose end shows nothing).
     */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // One more pass runs whatever was posted during the last sleep.
        idle()
    }

    /**
     * The last started activity's screen, dialogs and texts, and the stand-in's last requests.
     */
    fun describe(): String {
        // Only the latest controller, so after several launches the report shows the most recent
        // activity.
        val activity = controllers.lastOrNull()?.get() ?: return "no activity"
        return "screen ${currentFragment(activity)?.javaClass?.simpleName}, dialogs ${dialogs(activity).map { it.javaClass.simpleName }}, " +
            "texts ${runCatching { visibleTexts(activity) }.getOrNull()}, requests ${server?.requests()?.takeLast(8)}"
    }

    fun idle() {
        // Runs the tasks already due on the main looper, including those they post for now; it
        // does not move Robolectric's clock forward.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The fragment shown by the main nav host (or the bottom nav host inside it when [nested]).
     */
    fun currentFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Every dialog and bottom sheet that is showing, in any fragment manager.
     */
    fun dialogs(activity: MainActivity): List<DialogFragment> {
        // Collected depth-first, each manager in the order its fragments were added, so a sheet
        // opened from a dialog comes after that dialog.
        val found = mutableListOf<DialogFragment>()
        fun walk(fm: FragmentManager) {
            fm.fragments.forEach {
                // Only dialogs whose window is showing count, so dismissed sheets still held by a
                // manager are skipped.
                if (it is DialogFragment && it.dialog?.isShowing == true) found.add(it)
                walk(it.childFragmentManager)
            }
        }
        walk(activity.supportFragmentManager)
        return found
    }

    /**
     * Fails with the id's resource entry name, so failures read as view names rather than
     * integers.
     */
    fun <T : View> find(activity: MainActivity, id: Int): T =
        findIn(activity, id) ?: throw AssertionError("no visible view ${activity.resources.getResourceEntryName(id)}")

    /**
     * The first shown view with [id]: in a dialog first (they sit on top), else in the activity.
     */
    fun <T : View> findIn(activity: MainActivity, id: Int): T? {
        // Reversed so the dialog found last, the one most recently added, is searched before those
        // under it.
        dialogs(activity).asReversed().forEach { d ->
            d.dialog?.window?.decorView?.let { root -> firstShown<T>(root, id)?.let { return it } }
        }
        return firstShown(activity.window.decorView, id)
    }

    /**
     * The cast is unchecked: a wrong T only fails where the caller uses the view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> firstShown(root: View, id: Int): T? {
        // isShown needs this view and all its ancestors to be visible and attached, so views in
        // hidden tabs or GONE containers never match.
        if (root.id == id && root.isShown) return root as T
        if (root is ViewGroup) {
            // Depth-first, so the first match in layout order wins.
            for (i in 0 until root.childCount) firstShown<T>(root.getChildAt(i), id)?.let { return it }
        }
        return null
    }

    /**
     * The shown TextView whose text is [text] (in a dialog first, else in the activity).
     */
    fun findText(activity: MainActivity, text: String): TextView {
        // Same order as findIn: the newest dialog first, the activity's window last.
        val roots = dialogs(activity).asReversed().mapNotNull { it.dialog?.window?.decorView } + activity.window.decorView
        roots.forEach { root -> textIn(root, text)?.let { return it } }
        // Lists every visible text, so a typo or the wrong screen shows at once in the failure.
        throw AssertionError("no visible text \"$text\" in ${visibleTexts(activity)}")
    }

    /**
     * Taps the shown text [text], or rather the nearest view around it that takes taps.
     */
    fun clickText(activity: MainActivity, text: String) {
        var v: View = findText(activity, text)
        // Climbs to the first ancestor with a click listener, such as a row around its label; if
        // none has one, the window's root view gets the click.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun textIn(root: View, text: String): TextView? {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (!root.isShown) return null
        // Only an exact match on the whole text counts; part of a text is not found.
        if (root is TextView && root.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) textIn(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * The texts of the shown TextViews (buttons and fields included) under [root], in layout order.
     */
    fun visibleTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                // An empty EditText contributes its hint instead, so a blank field with a hint
                // still appears in failure reports.
                val t = v.text?.toString().orEmpty().ifEmpty { if (v is EditText) v.hint?.toString().orEmpty() else "" }
                // Blank texts, such as empty fields with no hint, are dropped.
                if (t.isNotBlank()) texts.add(t)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /**
     * The texts of the screen and of any dialogs showing over it.
     */
    fun visibleTexts(activity: MainActivity): List<String> =
        visibleTexts(activity.window.decorView) +
            dialogs(activity).flatMap { d -> d.dialog?.window?.decorView?.let { visibleTexts(it) }.orEmpty() }

    /**
     * Types [text] into the field [id]. Screens watch their fields through rxbinding streams that they
     * subscribe on an io thread, and text typed before the watcher is on is never seen (a user can't type
     * that fast), so this first waits, up to a second, for such a watcher.
     */
    fun type(activity: MainActivity, id: Int, text: String) {
        val field = find<EditText>(activity, id)
        val end = System.currentTimeMillis() + 1000
        // Watchers are recognised by rxbinding4's package prefix; at 20 ms a pass, the one-second
        // limit allows about 50 passes.
        while (shadowOf(field).watchers.none { it.javaClass.name.startsWith("com.jakewharton.rxbinding4") } &&
            System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // After the deadline the text is set anyway, so a field with no rxbinding watcher costs a
        // full second per call.
        field.setText(text)
        idle()
    }

    fun click(activity: MainActivity, id: Int) {
        val v = find<View>(activity, id)
        // performClick would run the listener even on a disabled view, which a user cannot tap, so
        // this refuses instead.
        if (!v.isEnabled) throw AssertionError("${activity.resources.getResourceEntryName(id)} is disabled")
        v.performClick()
        idle()
    }

    /**
     * Taps [v] as a finger does: a touch down and up at its middle (a field that opens its picker on
     * focus takes the focus so; performClick gives none).
     */
    fun tap(v: View) {
        // Coordinates are relative to the view; down at time 0 and up at 50 ms keep it a short tap
        // rather than a long press.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        idle()
    }

    /**
     * Types the user and password into the login screen and taps Login (the tenant shown is the
     * preselected one, HNS on a fresh install).
     */
    fun enterCredentials(activity: MainActivity, username: String, password: String) {
        type(activity, com.example.authorisation.R.id.etUsername, username)
        type(activity, com.example.authorisation.R.id.etPassword, password)
        // Returns right after the click; callers wait for the outcome themselves.
        click(activity, com.example.authorisation.R.id.tvLoginButton)
    }

    /**
     * Starts the app on a fresh install, signs in through the login screen and waits for the
     * bottom navigation.
     */
    fun signIn(username: String = "referee", password: String = "referee123"): MainActivity {
        val activity = launch()
        enterCredentials(activity, username, password)
        // Waits only for the tab host; the tab's own content may still be loading.
        waitUntil { isOnTabs(activity) }
        return activity
    }

    fun isOnTabs(activity: MainActivity): Boolean =
        currentFragment(activity)?.javaClass?.name == "de.fennotix.newCometMobile.bottom_navigation.ui.BottomNavigationFragment"

    fun isOnLogin(activity: MainActivity): Boolean =
        currentFragment(activity) is com.example.authorisation.login.ui.LoginFragment

    // ---- the ways in: sign-in variants, tabs, the app menu, a match ----

    /**
     * Starts the app, switches the login screen to the Demo tenants and signs in their user.
     */
    fun signInDemo(): MainActivity {
        val activity = launch()
        // The switch's reload gives no single sign to wait for, hence the fixed settle before
        // typing.
        find<SwitchCompat>(activity, R.id.scSwitch).performClick()
        settle()
        enterCredentials(activity, "demo", "demo123")
        waitUntil { isOnTabs(activity) }
        return activity
    }

    /**
     * Starts the app and signs in the member, who has 2FA: the password, then the code.
     */
    fun signInWithCode(): MainActivity {
        val activity = launch()
        enterCredentials(activity, "member", "member123")
        // The code field appears only after the password step is accepted.
        waitUntil { findIn<View>(activity, R.id.etOtp) != null }
        type(activity, R.id.etOtp, "123456")
        // The button stays disabled until the code passes the screen's checks, and click would
        // throw on a disabled view.
        waitUntil { findIn<View>(activity, R.id.tvLoginButton)?.isEnabled == true }
        click(activity, R.id.tvLoginButton)
        waitUntil { isOnTabs(activity) }
        return activity
    }

    /**
     * Signs the referee in and waits for the matches tab's list (its first match is Dinamo - Hajduk).
     */
    fun signInToMatches(): MainActivity {
        val activity = signIn("referee", "referee123")
        // Waits for the seeded matches list to show, not just for the tabs.
        waitUntil { visibleTexts(activity).contains("Dinamo") }
        return activity
    }

    /**
     * Signs the referee in and taps the match of [team] in the matches list; waits for the match's tabs.
     */
    fun openMatch(team: String = "Dinamo"): MainActivity {
        val activity = signInToMatches()
        waitUntil { visibleTexts(activity).contains(team) }
        clickText(activity, team)
        // Both tab labels must show, the sign that the match's own screen has opened.
        waitUntil { visibleTexts(activity).containsAll(listOf("Info", "Home")) }
        return activity
    }

    /**
     * Taps the bottom navigation's tab [itemId] once the tabs are up.
     */
    fun openTab(activity: MainActivity, itemId: Int) {
        waitUntil { isOnTabs(activity) }
        // Setting selectedItemId runs the item's selection handling as a tap would.
        find<BottomNavigationView>(activity, R.id.bottomNavigation).selectedItemId = itemId
        // A tab switch gives no single sign to wait for, so the looper is run for a fixed time.
        settle()
    }

    /**
     * The nav host inside the tabs.
     */
    fun bottomNavHost(activity: MainActivity): NavHostFragment =
        currentFragment(activity)!!.childFragmentManager.findFragmentById(R.id.nav_host_bottom_nav_fragment) as NavHostFragment

    /**
     * The screen shown by the nav host inside the tabs.
     */
    fun tabFragment(activity: MainActivity): Fragment? =
        currentFragment(activity)?.childFragmentManager
            ?.findFragmentById(R.id.nav_host_bottom_nav_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Taps the app header and waits for the menu sheet with its rows.
     */
    fun openMenu(activity: MainActivity) {
        click(activity, R.id.clHeader)
        // Both parts are needed: the sheet can show before its list is laid out, and menuRows
        // reads only laid-out children.
        waitUntil { dialogs(activity).any { it is MenuBottomSheet } && menuRows(activity).isNotEmpty() }
    }

    /**
     * The rows the menu sheet has laid out.
     */
    fun menuRows(activity: MainActivity): List<View> {
        // Empty until the sheet's view exists, so waitUntil callers can poll safely.
        val list = dialogs(activity).firstOrNull { it is MenuBottomSheet }?.view?.findViewById<RecyclerView>(R.id.epRecyclerView)
            ?: return emptyList()
        // Only the children the RecyclerView has laid out; rows scrolled out of view are absent.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Taps the menu row labelled [label].
     */
    fun tapMenuRow(activity: MainActivity, label: String) {
        // first throws if no laid-out row carries this label.
        menuRows(activity).first { it.findViewById<TextView>(R.id.tvName).text.toString() == label }.performClick()
        idle()
    }

    /**
     * The shown view [id] in the row of the shown text [text] (the nearest ancestor of the text that holds one).
     */
    fun inRow(activity: MainActivity, text: String, id: Int): View {
        // Climbs from the text and searches each ancestor's subtree, so the nearest enclosing row
        // wins; for a name in a list row, that row's view is found before any in the list around
        // it.
        var v: View = findText(activity, text)
        while (v.parent is ViewGroup) {
            v = v.parent as View
            val found = v.findViewById<View>(id)
            // A match that is not shown does not count, and the climb goes on.
            if (found != null && found.isShown) return found
        }
        throw AssertionError("no ${activity.resources.getResourceEntryName(id)} beside \"$text\"")
    }
}
