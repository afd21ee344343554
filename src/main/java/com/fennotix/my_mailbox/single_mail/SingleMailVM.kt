/*
 * Loads one mailbox message by uuid and turns it into adapter rows: a header, the content, and an
 * optional attachment section with one row per attachment. It also drives attachment downloads
 * through a chain of streams. A click goes to checkPermissionsPublisher, then the permission
 * check, then a DownloadItem that onSubscribe pushes into onDownloadAttachmentClick. That stream
 * starts the download, and a download id that later arrives on the common bus marks the row as
 * finished. Expand, download and completion events all change the MessageAdapterItem objects held
 * in liveAdapterData in place and then re-emit that same list.
 */
package com.fennotix.my_mailbox.single_mail

import android.Manifest
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.fennotix.my_mailbox.R
import com.fennotix.my_mailbox.controller.MessageAdapterItem
import com.fennotix.my_mailbox.controller.SingleMailboxListener
import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.api_common.models.Message
import com.renvifen.app_common.bus.CommonBus
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.app_common.download_manager.DownloadManager
import com.renvifen.app_common.utils.getDateTime
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SingleMailVM(
    val interactor: AnnouncementMessages,
    val downloadManager: DownloadManager,
    val announcmentMessages: AnnouncmentMessages,
    val rxCommonBus: CommonBus,
    val rxBus: RxBus
) : PapercutViewModel(), SingleMailboxListener {

    val onExpandClick: PublishSubject<Int> = PublishSubject.create()
    val onDownloadAttachmentClick: PublishSubject<DownloadItem> = PublishSubject.create()
    val liveAdapterData = MutableLiveData<List<MessageAdapterItem>>()
    val viewState = MutableLiveData<ViewState>()
    val initPublisher: PublishSubject<String> = PublishSubject.create()
    val checkPermissionsPublisher: PublishSubject<Int> = PublishSubject.create()
    /**
     * Set inside the zip of the init stream; the UpdateLists branch of onSubscribe dereferences it
     * with !!, and UpdateLists is only emitted after this assignment.
     */
    var message: Message? = null
    var uuid = ""
    /**
     * Must be assigned before an attachment click on devices below API R, because the permission
     * stream dereferences it with !!.
     */
    var rxPermissions: RxPermissions? = null

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        // Flips the arrow icon of the row at the given position in place and re-emits the same
        // list; for example, a header showing ic_arrow_down switches to ic_arrow_up.
        val adapterData = onExpandClick.map<Data> { index ->
            val item = liveAdapterData.value?.get(index)
            if (item?.imageId == R.drawable.ic_arrow_down) {
                item.imageId = R.drawable.ic_arrow_up
            } else {
                item?.imageId = R.drawable.ic_arrow_down
            }
            AdapterData(liveAdapterData.value!!)
        }

        // Each uuid starts a new inner load, so a refresh triggers a fresh fetch of both the mark
        // and the message.
        val init = initPublisher.flatMap<Data> {
            val mail = interactor.getMark(it)
            val mailObservable = interactor.getMessage(it)

            // Zip emits only once both sources have produced a value; the mark result is discarded
            // and only the message is kept and stored.
            val res = Observable.zip(mail, mailObservable) { markObservable, observable ->
                this.message = observable
                observable
            }

            // Rows are built in a fixed order: header, content, an optional section title, then
            // the attachments. A message with two attachments gives five rows, and one with none
            // gives two.
            res.map<Data> { message ->
                val list = mutableListOf<MessageAdapterItem>()
                list.add(
                    MessageAdapterItem(
                        type = "TYPE_MESSAGE_HOLDER",
                        senderName = message.sender.displayName,
                        senderEmail = message.sender.email,
                        receiverName = message.recipient.displayName,
                        receiverEmail = message.recipient.email,
                        date = getDateTime(message.createdDatetime, locale = UserSessionManager.getLocale()),
                        subject = message.subject,
                        imageId = R.drawable.ic_arrow_down
                    )
                )

                list.add(
                    MessageAdapterItem(
                        type = "TYPE_MESSAGE_CONTENT",
                        content = message.content
                    )
                )

                if (message.attachments.isNotEmpty()) {
                    list.add(
                        MessageAdapterItem(
                            type = "TYPE_MESSAGE_SECTION",
                            title = resources.getString(R.string.attachment)
                        )
                    )
                }

                for (attachment in message.attachments) {
                    list.add(
                        MessageAdapterItem(
                            type = "TYPE_MESSAGE_ATTACHMENT_ITEM",
                            title = attachment.name,
                            imageId = R.drawable.ic_baseline_download,
                            uuid = attachment.uuid,
                            attachment = attachment
                        )
                    )
                }

                // One emission carries the new rows, the subject for the view state, and the
                // UpdateLists signal.
                val newList = DataList()
                newList.add(AdapterData(list))
                newList.add(ViewState(message.subject))
                newList.add(UpdateLists)
                newList
            }.onErrorReturn { OnError(ErrorLayout, throwable = it) }
                .offToMainThread()
        }

        // Receives its items from the DownloadItem branch of onSubscribe, not directly from the
        // listener callback.
        val adapterActionObservable = onDownloadAttachmentClick.map<Data> { adapterItem ->
            if (adapterItem.permissionGranted) {
                val item = liveAdapterData.value!![adapterItem.position]
                // A row that already shows ic_download_done yields NoOp, so clicking it again
                // starts no second download.
                if (item.imageId != R.drawable.ic_download_done) {
                    val attachment = item.attachment!!
                    // The returned id is stored on the row so that rxBusObservable can find the
                    // row when the bus reports this download id.
                    item.downloadId = downloadManager.downloadFile(
                        interactor.getAttachmentDownloadUrl(attachment.uuid),
                        attachment.name,
                        attachment.contentType,
                        UserSessionManager.getAuthToken() ?: ""
                    )
                    item.loaderVisible = true
                    AdapterData(
                        liveAdapterData.value!!
                    )
                } else {
                    NoOp()
                }
            } else {
                // A denied permission produces a snack message in red_brick, and no download
                // starts.
                SnackData(
                    resources.getString(R.string.permission_denied),
                    R.color.red_brick
                )
            }

        }

        // Below API R it asks for WRITE_EXTERNAL_STORAGE and reports the user's answer; on R and
        // above it reports the permission as granted without asking.
        val permission = checkPermissionsPublisher.flatMap<DownloadItem> { position ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                rxPermissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .map { granted ->
                        DownloadItem(
                            position = position,
                            permissionGranted = granted
                        )
                    }
            } else {
                Observable.just(
                    DownloadItem(
                        position = position,
                        permissionGranted = true
                    )
                )
            }

        }.map { it as Data }

        // Marks the first row whose downloadId matches as done and hides its loader. An unknown id
        // changes nothing, but the current list, or an empty one, is still re-emitted.
        val rxBusObservable = rxCommonBus.downloaderPublisher.map<Data> { downloadId ->
            val item = liveAdapterData.value?.firstOrNull { it.downloadId == downloadId }
            item?.loaderVisible = false
            item?.imageId = R.drawable.ic_download_done
            AdapterData(liveAdapterData.value ?: ArrayList())
        }

        list.apply {
            add(adapterData)
            add(init)
            add(adapterActionObservable)
            add(rxBusObservable)
            add(permission)
        }

        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                liveAdapterData.value = data.list
            }
            is ViewState -> viewState.value = data
            is UpdateLists -> {
                // Publishes the loaded message under the ACTION_UPDATE_LIST key on rxBus.
                rxBus.publishDouble.onNext("ACTION_UPDATE_LIST" to message!!)
            }
            is SnackData -> {
                _showSnack.value = data
            }
            is DownloadItem -> {
                // Sends the permission result back into the download stream.
                onDownloadAttachmentClick.onNext(data)
            }
        }
    }

    override fun onRefresh() {
        // Reloads the message for the uuid stored by the last initData call.
        initData(uuid)
    }

    override fun onExpandClick(position: Int) {
        onExpandClick.onNext(position)
    }

    override fun onDownloadAttachmentClick(position: Int) {
        checkPermissionsPublisher.onNext(position)
    }

    fun initData(uuid: String) {
        // Stored first so that onRefresh can reload the same message later; the uuid is published
        // last, after loading is shown and the status check is started.
        this.uuid = uuid
        _isLoading.value = true
        interactor.checkStatus {
            // The checkStatus result goes to the shared announcements live data.
            announcmentMessages.liveData.value = it
        }
        initPublisher.onNext(uuid)
    }

    fun onBackPress() {
        _backPress.call()
    }
}
