/*
 * Exposes the REST interface as Rx streams for the announcement inbox. getAnnouncementObservable
 * and getMemberEmailList both start from getObservable and build the same list of member emails;
 * the first sends that list to the unread-count call. checkStatus runs the count off the main
 * thread and delivers it on the main thread.
 */
package com.renvifen.api_common.di.announcements

import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.constant.PAGE_SIZE
import com.renvifen.api_common.models.BasePaginateDataList
import com.renvifen.api_common.models.Message
import com.renvifen.api_common.models.UserSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class AnnouncementMessagesImpl(val restInterface: RestInterface) : AnnouncementMessages {

    /**
     * Errors are only printed, so the callback is not called on failure; the returned subscription
     * is not kept, so nothing here can cancel it.
     */
    override fun checkStatus(function: (Int) -> Unit) {
        getAnnouncementObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            it.printStackTrace()

                        },
                        onNext = {
                            function(it)
                        }
                )
    }

    private fun getObservable(): Observable<Memberz> {
        // Each userInfo emission becomes a new Memberz built from a UserSettings of six nulls and
        // a null second argument; the emitted value itself is not read.
        return restInterface.userInfo!!.map {
            Memberz(UserSettings(null, null, null, null, null, null), null)
        }
    }

    override fun getAnnouncementObservable(): Observable<Int> {
        return getObservable().flatMap {
            // The member email comes first, then one entry per child, so a member with two
            // children gives three emails; null emails become empty strings.
            val list = ArrayList<String>()
            if (it.userSettings != null) {
                list.add(it.userSettings.memberEmail.orEmpty())
                list.addAll((it.userSettings.children
                        ?: ArrayList()).map { children -> children.memberEmail.orEmpty() })
            } else {
                list.add(it.currentSelectedEmail.orEmpty())
            }
            // A failed count request emits 0 instead of an error, so subscribers see no unread
            // messages rather than a failure.
            restInterface.getNumberOfUnreadMessages(list.toTypedArray()).toObservable().onErrorReturn { 0 }
        }
    }

    override fun getMessages(page: Int, readType: String, emailsHash: String, emails: Array<String>): Observable<BasePaginateDataList<Message>> {
        return restInterface.getMessages(page, PAGE_SIZE, readType, emailsHash, emails).toObservable()
    }


    override fun getMemberEmailList(): Observable<Array<String>> {
        return getObservable().flatMap {
            val list = ArrayList<String>()
            if (it.userSettings != null) {
                list.add(it.userSettings.memberEmail.orEmpty())
                list.addAll((it.userSettings.children
                        ?: ArrayList()).map { children -> children.memberEmail.orEmpty() })
            } else {
                list.add(it.currentSelectedEmail.orEmpty())
            }
            // The same list as in getAnnouncementObservable, emitted as an array with no further
            // network call.
            Observable.just(list.toTypedArray<String>())
        }
    }

    override fun getMark(uuid: String): Observable<Message> {
        return restInterface.getMark(uuid).toObservable()
    }

    override fun getMessage(uuid: String): Observable<Message> {
        return restInterface.getMessage(uuid).toObservable()
    }

    override fun getAttachmentDownloadUrl(uuid: String): String {
        val authUrl = UserSessionManager.getAppUrl()?.let { it }
        return authUrl + ATTACHMENT_DOWNLOAD_SUB_URL + uuid
    }

    override fun shouldShowAnnouncements(): Observable<Boolean> {
        // A failed request emits false, which hides announcements instead of passing on the error.
        return restInterface.shouldShowAnnouncements().toObservable().onErrorReturn { false }
    }

}
