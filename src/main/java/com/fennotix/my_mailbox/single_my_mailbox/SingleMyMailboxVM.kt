/*
 * Loads and shows a paged list of mailbox messages for one type value and one array of email
 * addresses. Page requests go into loadMorePublisher, where each one is resolved against the user
 * and fetched through interactor.getMessages. The result becomes AdapterData, EmptyStateData,
 * OnError or NoOp, and onSubscribe merges it into liveAdapterData. Item clicks go through
 * onItemClickPublisher and become navigation to the single mail screen. "ACTION_UPDATE_LIST"
 * events on rxBus update, remove or reload rows depending on type. initData sets type and
 * emailList before the first page is requested.
 */
package com.fennotix.my_mailbox.single_my_mailbox

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennotix.my_mailbox.R
import com.fennotix.my_mailbox.controller.AdapterItem
import com.fennotix.my_mailbox.controller.SingleMyMailboxListener
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.interactors.user.UserInteractor
import com.renvifen.api_common.models.Member
import com.renvifen.api_common.models.Message
import com.renvifen.api_common.utils.sha512
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.app_common.extensions.toValueString
import com.renvifen.app_common.utils.getFormatedTime
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SingleMyMailboxVM(
    val interactor: AnnouncementMessages,
    val userInteractor: UserInteractor,
    val rxBus: RxBus,
    val announcmentMessages: AnnouncmentMessages
) : PapercutViewModel(), SingleMyMailboxListener {


    /**
     * getUser returns this Member when set; otherwise it asks userInteractor for the user details
     * on every page request.
     */
    private var loggedUserKey: Member? = null

    /**
     * The email list of the current request; responses are only used when their own list matches
     * this one, compared through toValueString.
     */
    internal var emailList = arrayOf<String>()
    /**
     * Set by initData; the rxBus handler treats "all" and "read" specially, and any other value
     * removes a message once it is read.
     */
    internal var type = ""
    private val locale = UserSessionManager.getLocale()

    /**
     * Each pair is a page number and an email list; page 0 replaces the list and later pages
     * append to it.
     */
    val loadMorePublisher: PublishSubject<Pair<Int, Array<String>>> =
        PublishSubject.create()

    /**
     * The rows now shown; a "TYPE_LOADER" row is kept at the end while more pages may follow.
     */
    val liveAdapterData: MutableLiveData<MutableList<AdapterItem>> =
        MutableLiveData()
    val onItemClickPublisher: PublishSubject<Int> = PublishSubject.create()


    /**
     * Set to false when a Refresh starts and to true after a failed page load that shows a snack.
     */
    protected val _resetEndlessListener = SingleLiveEvent<Boolean>()
    val resetEndlessListener: LiveData<Boolean> get() = _resetEndlessListener

    protected val _scrollTo = SingleLiveEvent<Int>()
    val scrollTo: LiveData<Int> get() = _scrollTo

    protected val _updateArguments = SingleLiveEvent<Array<String>>()
    val updateArguments: LiveData<Array<String>> get() = _updateArguments


    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // flatMap lets several page requests run at once, so a late response for an old email list
        // can still arrive; the emailList checks below turn it into NoOp.
        list.add(loadMorePublisher.flatMap { pair ->
            getUser()
                .flatMap { interactor.getMessages(pair.first, type, sha512(pair.second, it.keycloakId ?: ""), pair.second) }
                .map {
                    // Responses for an email list that is no longer current are ignored
                    if (pair.second.toValueString() == emailList.toValueString()) {
                        // Only an empty first page shows the empty state; an empty later page
                        // becomes AdapterData with no items, which onSubscribe uses to drop the
                        // loader row.
                        if (it.result?.isEmpty() == true && pair.first == 0)
                            return@map EmptyStateData(true, R.string.there_are_no_messages, "")
                        val adapterItems = mutableListOf<AdapterItem>()
                        createAdapterItems(adapterItems, it.result ?: listOf())
                        return@map AdapterData(adapterItems, pair.first)
                    }
                    return@map NoOp()
                }
                .onErrorReturn {
                    // A failed first page shows the error layout, while a failed later page shows
                    // a snack so the rows already loaded stay on screen.
                    if (pair.second.toValueString() == emailList.toValueString()) {
                        if (pair.first == 0)
                            return@onErrorReturn OnError(ErrorLayout, it)
                        return@onErrorReturn OnError(ErrorSnack(), it)
                    }

                    return@onErrorReturn NoOp()
                }.offToMainThread()
        })
        list.add(onItemClickPublisher.map { position ->
            val uuid = liveAdapterData.value!![position].uuid
            val bundle = Bundle().apply { putString("EXTRA_UUID", uuid) }
            return@map ToSingleMail(bundle)
        })

        list.add(rxBus.publishDouble.map {
            if (it.first == "ACTION_UPDATE_LIST") {
                // The checkStatus callback passes its value to announcmentMessages.liveData.
                interactor.checkStatus {
                    announcmentMessages.liveData.value = it
                }
                val message = it.second as Message
                val messageExist = liveAdapterData.value?.find { it.uuid == message.uuid }
                // The event only counts if the row is still marked unread, except for type "read",
                // where every event reloads the list.
                if (messageExist?.visibleIndicator == true || type == "read") {
                    when (type) {
                        "all" -> {
                            messageExist?.backgroundDrawable = R.drawable.background_off
                            messageExist?.visibleIndicator = false
                            // Page -1 makes onSubscribe neither clear nor append, so the changed
                            // list is just published again.
                            return@map AdapterData(list = liveAdapterData.value ?: mutableListOf(), page = -1)
                        }
                        "read" -> {
                            return@map Refresh(emailList = emailList)
                        }
                        else -> {
                            // For other types, for example "unread", the row of the message that
                            // was read is taken out of the list.
                            val index = (liveAdapterData.value?.indexOfFirst { it.uuid == message.uuid }
                                ?: -1)
                            if (index != -1)
                                liveAdapterData.value?.removeAt(index)
                            // True when the list is missing or holds only loader rows, for example
                            // [loader] after removing the last message.
                            if (liveAdapterData.value?.none { it.type != "TYPE_LOADER" } != false)
                                return@map EmptyStateData(true, R.string.there_are_no_messages, "")

                            return@map AdapterData(list = liveAdapterData.value ?: mutableListOf(), page = -1)
                        }
                    }
                }
            }
            return@map NoOp()
        })

        return list
    }

    /**
     * Unread messages get the indicator and background_on; read ones get background_off, with
     * dates formatted as "MMM dd" in the session locale.
     */
    internal fun createAdapterItems(adapterItems: MutableList<AdapterItem>, messages: List<Message>) {
        messages.forEach { message ->
            adapterItems.add(
                AdapterItem(
                    type = "TYPE_MESSAGE_ITEM",
                    id = message.id,
                    title = message.subject,
                    body = message.content,
                    senderName = message.sender.displayName,
                    date = message.createdDatetime.getFormatedTime("MMM dd", locale),
                    hasAttachment = message.attachments.isNotEmpty(),
                    visibleIndicator = !message.read,
                    backgroundDrawable = if (message.read) R.drawable.background_off else R.drawable.background_on,
                    uuid = message.uuid
                )
            )
        }
    }

    override fun onSubscribe(data: Data) {
        // Successful pages clear loading, empty and error states before the rows are merged.
        if (data is AdapterData) {
            _isLoading.value = false
            hideEmptyState()
            hideErrorLayout()
            // On the first page the old rows are dropped, the new page gets a trailing loader row,
            // and the view scrolls to the top.
            if (data.page == 0) {
                liveAdapterData.value?.clear()
                data.list.add(AdapterItem("TYPE_LOADER"))
                _scrollTo.value = 0
            } else if (data.page > 0) {
                val mList = liveAdapterData.value!!
                if (data.list.isNotEmpty()) {
                    if (mList.last().type == "TYPE_LOADER") {
                        mList.removeAt(mList.lastIndex)
                    }
                    data.list.add(AdapterItem("TYPE_LOADER"))
                } else {
                    if (mList.last().type == "TYPE_LOADER") {
                        mList.removeAt(mList.lastIndex)
                    }
                }
                mList.addAll(data.list)
                data.list = mList
            }
            liveAdapterData.value = data.list
        } else if (data is Refresh) {
            _resetEndlessListener.value = false
            emailList = data.emailList
            onRefresh()
        } else if (data is OnError) {
            if (data.error is ErrorSnack) {
                _resetEndlessListener.value = true
            }
        } else if (data is EmptyStateData) {
            hideErrorLayout()
            (isEmptyState as MutableLiveData<EmptyStateData>).value = data
        } else if (data is ToSingleMail) {
            // Opens the single mail screen in the bottom navigation host, passing the bundle that
            // holds EXTRA_UUID.
            _navigation.value = NavigationCommand.To(
                actionId = R.id.single_mail_fragment, bundle = data.bundle,
                actionNavHost = R.id.nav_host_bottom_nav_fragment
            )
        }
    }

    override fun onRefresh() {
        initData(type, emailList ?: arrayOf<String>())
    }

    /**
     * Stores type and emailList first, because the page stream and the update handler read these
     * fields.
     */
    fun initData(type: String, emailList: Array<String>) {
        this.emailList = emailList
        this.type = type
        _isLoading.value = true
        loadMorePublisher.onNext(Pair(0, emailList))
    }


    /**
     * Later pages reuse the stored emailList, so their responses pass the match check as long as
     * initData has not changed it since.
     */
    fun onLoadMore(pageNum: Int) {
        loadMorePublisher.onNext(Pair(pageNum, emailList))
    }

    override fun onItemClick(position: Int) {
        onItemClickPublisher.onNext(position)
    }

    private fun getUser(): Observable<Member> {
        // The cached Member is wrapped in an Observable so both branches can be chained the same
        // way in the page stream.
        return if (loggedUserKey != null) Observable.just(loggedUserKey!!)
        else userInteractor.getUserDetail()
    }

}

const val EXTRA_TYPE_READ = "EXTRA_TYPE_READ"
const val EXTRA_TYPE_UNREAD = "EXTRA_TYPE_UNREAD"
const val EXTRA_TYPE_ALL = "EXTRA_TYPE_ALL"
const val EXTRA_TYPE = "EXTRA_TYPE"
const val EXTRA_MAILS = "EXTRA_MAILS"
/**
 * The same string that the rxBus handler checks in the first value of each event.
 */
const val ACTION_UPDATE_LIST = "ACTION_UPDATE_LIST"
