/*
 * Tests the mailbox opened from the header's message icon. openMailbox signs in, taps the icon and
 * waits for the container fragment; each test then reads a category page through rows() or list().
 * rows() takes message subjects from the page's view model rather than from laid-out views, so it
 * counts rows that are off screen too. Requests the app sent are checked through
 * backend.requests(). The seeded messages are read with userData, or replaced with setUserData
 * before sign-in.
 */
package de.fennotix.newCometMobile

import android.app.DownloadManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fennotix.my_mailbox.my_mailbox_contaner.ui.MyMailBoxContainerFragment
import com.fennotix.my_mailbox.single_mail.ui.SingleMailFragment
import com.fennotix.my_mailbox.single_my_mailbox.EXTRA_TYPE
import com.fennotix.my_mailbox.single_my_mailbox.ui.SingleMyMailboxFragment
import de.fennotix.newCometMobile.AppTestSupport.backend
import de.fennotix.newCometMobile.AppTestSupport.tabFragment
import de.fennotix.newCometMobile.AppTestSupport.waitUntil
import com.renvifen.app_common.di.AnnouncmentMessages
import org.koin.android.ext.android.getKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mailbox from the header's message icon: its category tabs (MB1), a category's messages paged (MB2),
 *  reading a message and its attachments (MB3). */
@RunWith(RobolectricTestRunner::class)
class MailboxTest {

    @get:Rule
    val app = AppTestSupport.rule()

    @Test
    fun theMessageIconOpensTheCategoryTabs() {
        val activity = openMailbox()
        // The container shows one tab per category, and the test waits for all three titles.
        waitUntil { AppTestSupport.visibleTexts(activity).containsAll(listOf("All", "Unread", "Read")) }
        // the unread tab holds only the unread message
        waitUntil { rows(activity, "unread") == listOf("Seminar on Saturday") }
        // The unread tab calls the same inbox/all paged endpoint with page=0 and filters by
        // read=unread.
        assertTrue(backend.requests().any { it.startsWith("GET /HNS/data-backend/api/messenger/inbox/all/paged?page=0") && it.contains("read=unread") })
    }

    @Test
    fun aCategoryLoadsTheNextPageAtItsEnd() {
        val activity = openMailbox()
        // 33 messages, 30 a page, newest first
        waitUntil { rows(activity, "all").size == 30 }
        assertEquals(listOf("Seminar on Saturday", "Match fee statement", "Welcome"), rows(activity, "all").take(3))

        val list = list(activity, "all")
        // Scrolling to the last adapter position is what asks for the next page; idle() runs the
        // resulting work before polling.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppTestSupport.idle()
        waitUntil { rows(activity, "all").size == 33 }
        // Newest first means the last row after both pages is the oldest seeded message.
        assertEquals("Weekly bulletin 1", rows(activity, "all").last())
        // The next-page request keeps pageSize=30 and read=all, and asks for page=2.
        assertTrue(backend.requests().any { it.contains("inbox/all/paged?page=2&pageSize=30&read=all") })
    }

    @Test
    fun readingAMessageMarksItReadAndTheBadgeFollows() {
        val activity = openMailbox()
        waitUntil { rows(activity, "all").isNotEmpty() }
        AppTestSupport.clickText(activity, "Seminar on Saturday")
        // Both the fragment switch and the body text are awaited. The body is compared after
        // trim() so surrounding whitespace in the rendered text does not matter.
        waitUntil { tabFragment(activity) is SingleMailFragment && AppTestSupport.visibleTexts(activity).any { it.trim() == "The referee seminar starts at 10:00." } }
        // Opening a message sends a PUT to the mark endpoint with that message's uuid.
        assertTrue(backend.requests().any { it == "PUT /HNS/data-backend/api/messenger/inbox/mark?uuid=msg-0001" })
        // The stored user data now lists the message with read set to true, right before its
        // subject.
        assertTrue(backend.userData("referee", "messages")!!.contains("\"read\":true,\"subject\":\"Seminar on Saturday\""))
        // the header's message badge shows what the app counted after the mark: none unread
        waitUntil { activity.getKoin().get<AnnouncmentMessages>().liveData.value == 0 }
    }

    @Test
    fun theCategoryTabsStayAfterARotation() {
        val activity = openMailbox()
        waitUntil { AppTestSupport.visibleTexts(activity).containsAll(listOf("All", "Unread", "Read")) }
        // recreate() returns a new activity instance, so every later lookup uses rotated rather
        // than the old reference.
        val rotated = AppTestSupport.recreate(activity)
        waitUntil { tabFragment(rotated) is MyMailBoxContainerFragment && rows(rotated, "all").isNotEmpty() }
        // The tab titles must come back with the recreated container rather than from the old
        // activity's views.
        assertTrue(AppTestSupport.visibleTexts(rotated).containsAll(listOf("All", "Unread", "Read")))
    }

    @Test
    fun anAttachmentDownloadsWithTheUsersToken() {
        val activity = openMailbox()
        waitUntil { rows(activity, "all").isNotEmpty() }
        AppTestSupport.clickText(activity, "Match fee statement")
        waitUntil { AppTestSupport.visibleTexts(activity).contains("fee-statement.pdf") }
        assertTrue(AppTestSupport.visibleTexts(activity).contains("Attachments"))

        AppTestSupport.clickText(activity, "fee-statement.pdf")
        // The DownloadManager shadow records enqueued requests instead of downloading, which lets
        // the test inspect the request.
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        waitUntil { downloads.requestCount == 1 }
        // The id the download was given is not exposed here, so ids 0 to 10 are scanned and the
        // first request found is used.
        val request = shadowOf((0L..10L).mapNotNull { downloads.getRequest(it) }.first())
        // The download URL ends with the attachment endpoint and the attachment's uuid.
        assertTrue(request.uri.toString().endsWith("/HNS//data-backend/api/messenger/inbox/attachment?uuid=att-0001"))
        assertEquals("fee-statement.pdf", request.title)
        // The header must start with "Bearer " and be longer than its 7 characters, so some token
        // follows the prefix.
        assertTrue(request.requestHeaders.any { it.first == "Authorization" && it.second.startsWith("Bearer ") && it.second.length > 7 })
    }

    @Test
    fun anEmptyCategorySaysThereAreNoMessages() {
        // The messages are emptied before sign-in so the first load already receives an empty
        // array.
        backend.setUserData("referee", "messages", "[]")
        val activity = openMailbox()
        waitUntil { AppTestSupport.visibleTexts(activity).contains("There are no messages") }
        // An empty category shows its text while holding no message rows.
        assertTrue(rows(activity, "all").isEmpty())
    }

    /** Signs in and taps the header's message icon. */
    private fun openMailbox(): MainActivity {
        val activity = AppTestSupport.signIn()
        AppTestSupport.click(activity, R.id.ivMessage)
        // The container fragment must be in place before rows() or list() can find its category
        // pages.
        waitUntil { tabFragment(activity) is MyMailBoxContainerFragment }
        return activity
    }

    private fun list(activity: MainActivity, type: String): RecyclerView {
        // first() throws when no page has this type, so list() is only called once rows() has
        // shown the page exists.
        val page = (tabFragment(activity) as MyMailBoxContainerFragment).childFragmentManager.fragments
            .filterIsInstance<SingleMyMailboxFragment>().first { it.requireArguments().getString(EXTRA_TYPE) == type }
        // The returned list is used to scroll to the end and trigger the next-page load.
        return page.requireView().findViewById(com.fennotix.my_mailbox.R.id.epRecyclerView)
    }

    /** The subjects of the message rows a category's list has laid out or holds. */
    private fun rows(activity: MainActivity, type: String): List<String> {
        // Each missing step returns an empty list instead of throwing. This lets waitUntil poll
        // rows() while the container or its pages are still being created.
        val page = (tabFragment(activity) as? MyMailBoxContainerFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<SingleMyMailboxFragment>()?.firstOrNull { it.requireArguments().getString(EXTRA_TYPE) == type }
            ?: return emptyList()
        // Only entries of type TYPE_MESSAGE_ITEM are counted. Other adapter entry types are left
        // out, so the size equals the number of message rows.
        return page.viewModel.liveAdapterData.value.orEmpty().filter { it.type == "TYPE_MESSAGE_ITEM" }.map { it.title }
    }
}
