/*
 * Contract for announcement inbox access as Rx streams: unread counts, paged and single messages,
 * member email lists, a show/hide flag, and attachment download URLs. checkStatus delivers the
 * unread count to a callback.
 */
package com.renvifen.api_common.di.announcements

import com.renvifen.api_common.models.BasePaginateDataList
import com.renvifen.api_common.models.Message
import io.reactivex.rxjava3.core.Observable

interface AnnouncementMessages {
    fun checkStatus(function: (Int) -> Unit)
    fun getAnnouncementObservable(): Observable<Int>
    fun getMessages(page: Int, readType: String, emailsHash: String, emails: Array<String>): Observable<BasePaginateDataList<Message>>
    fun getMemberEmailList(): Observable<Array<String>>
    fun shouldShowAnnouncements(): Observable<Boolean>
    fun getMark(uuid: String): Observable<Message>
    fun getMessage(uuid: String): Observable<Message>
    fun getAttachmentDownloadUrl(uuid: String): String
}
