/*
 * Builds the mailbox tabs on demand: each initData call emits on initPublisher, which fetches the
 * member's e-mail list and maps it into three PagerWrapper pages, each with its category key and
 * the e-mails in its Bundle. The result comes back on the main thread to onSubscribe, which ends
 * the loading state and publishes the PagerData through pagerLiveData. A failed fetch is turned
 * into an OnError item inside the flatMap, so the outer stream stays alive and a refresh can fetch
 * again.
 */
package com.fennotix.my_mailbox.my_mailbox_contaner

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.fennotix.my_mailbox.R
import com.fennotix.my_mailbox.single_my_mailbox.EXTRA_MAILS
import com.fennotix.my_mailbox.single_my_mailbox.EXTRA_TYPE
import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The mailbox's category tabs (all, unread, read), each a SingleMyMailboxFragment page that gets
 * its category and the member's e-mail list.
 */
class MyMailBoxContainerVM(val interactor: AnnouncementMessages) : PapercutViewModel() {

    /**
     * Every emission starts one fetch; flatMap lets fetches overlap if initData is called again
     * before one ends.
     */
    val initPublisher = PublishSubject.create<Unit>()

    val pagerLiveData = MutableLiveData<PagerData>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        list.add(initPublisher.flatMap {
            interactor.getMemberEmailList().map<Data> { emails ->
                PagerData(
                    listOf(
                        "all" to R.string.all,
                        "unread" to R.string.unread,
                        "read" to R.string.read
                    ).map { (type, title) ->
                        PagerWrapper(
                            Bundle().apply {
                                putString(EXTRA_TYPE, type)
                                // Every page gets the same e-mail array; only the category key
                                // differs.
                                putStringArray(EXTRA_MAILS, emails)
                            }, resources.getString(title)
                        )
                    },
                    preselectPosition = 0
                )
            }.onErrorReturn { OnError(ErrorLayout, it) }
                .offToMainThread()
        })
        return list
    }

    /**
     * Only PagerData is handled in this method; an OnError item leaves _isLoading and
     * pagerLiveData as they are here.
     */
    override fun onSubscribe(data: Data) {
        if (data is PagerData) {
            _isLoading.value = false
            pagerLiveData.value = data
        }
    }

    /**
     * Refreshing reruns the same fetch as the first load.
     */
    override fun onRefresh() {
        initData()
    }

    fun initData() {
        _isLoading.value = true
        initPublisher.onNext()
    }

    /**
     * Changes the current PagerData in place without posting a new value; before the first result
     * there is nothing to flag and the call does nothing.
     */
    fun isAdapterInitialized(boolean: Boolean) {
        pagerLiveData.value?.isInitialized = boolean
    }

    fun onBackClick() {
        _backPress.call()
    }
}
