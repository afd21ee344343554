/*
 * Drives a bottom sheet that offers a match's report and summary PDFs for download. initData feeds
 * match data into a stream that builds the list items. A tap goes through a permission stream,
 * which yields a DownloadPdf event or a denial snack. onSubscribe pushes DownloadPdf into the
 * download stream, which starts the download and emits Dismiss.
 */
package de.fennotix.matches.single_match_container.bottom_sheet

import android.Manifest
import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.session.UserSessionManager
import com.renvifen.app_common.download_manager.DownloadManager
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.PapercutViewModel
import com.renvifen.papercut.view_model.SnackData
import com.tbruyelle.rxpermissions3.RxPermissions

import de.fennotix.matches.R
import de.fennotix.matches.single_match_container.bottom_sheet.controller.AdapterItem
import de.fennotix.matches.single_match_container.bottom_sheet.controller.PdfPickerControllerListener
import de.fennotix.matches.single_match_container.bottom_sheet.ui.PdfBottomSheetData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class PdfPickerVM(
    val downloadManager: DownloadManager
) : PapercutViewModel(),
    PdfPickerControllerListener {

    /**
     * Set by the init stream. The download stream dereferences it with !!, so initData must run
     * before any click reaches a download.
     */
    private var data: PdfBottomSheetData? = null
    /**
     * Must be assigned before a click below Android 11, because the permission stream calls it
     * with !!.
     */
    var rxPermissions: RxPermissions? = null

    private val initPublisher = PublishSubject.create<PdfBottomSheetData>()
    val checkPermissionsPublisher = PublishSubject.create<DownloadPdf>()
    val liveAdapterData: MutableLiveData<List<AdapterItem>> = MutableLiveData()
    val sendPdfClick = PublishSubject.create<DownloadPdf>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val fetchDataObservable = initPublisher.map {
            this.data = it
            val list = mutableListOf<AdapterItem>()
            // An item appears only when its flag is set, so the list may be empty.
            if (it.hasReports)list.add(AdapterItem(0L, resources.getString(R.string.match_report)))
            if (it.hasMatchSummary)list.add(AdapterItem(1L, resources.getString(R.string.summary_report)))
            AdapterData(list) as Data
        }

        val checkPermissionObservable = checkPermissionsPublisher.flatMap { pdf ->
            // Storage permission is only requested below Android 11
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Observable.just(pdf as Data)
            } else {
                // A grant passes the click on unchanged, while a denial becomes a red snack and no
                // download starts.
                rxPermissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .map { isGranted ->
                        if (isGranted) {
                            pdf as Data
                        } else {
                            SnackData(resources.getString(R.string.permission_denied), R.color.red_brick)
                        }
                    }
            }
        }.map { it as Data }

        val downloadPdfObservable = sendPdfClick.map { pdf ->
            val url = if (pdf.position == 0) {
                "${UserSessionManager.getAppUrl()}/api/v2/match/${data!!.id}/print".replace("(?<!:)//".toRegex(), "/")
            } else {
                "${UserSessionManager.getAppUrl()}/api/v2/match/${data!!.id}/print/summary".replace("(?<!:)//".toRegex(), "/")
            }
            val fileName = if (pdf.position == 0) {
                resources.getString(R.string.match_report)
            } else {
                resources.getString(R.string.summary_report)
            }
            // The request carries the session's auth token and the user's language as a locale
            // header.
            downloadManager.downloadFile(
                url = url,
                name = fileName,
                mimeType = "application/pdf",
                token = UserSessionManager.getAuthToken() ?: "",
                headers = mutableMapOf(
                    Pair("locale", UserSessionManager.getLocale().language)
                )
            )
            // Emitted once the download is handed off, so the sheet closes at once.
            Dismiss as Data
        }

        list.add(fetchDataObservable)
        list.add(checkPermissionObservable)
        list.add(downloadPdfObservable)
        return list
    }

    override fun onSubscribe(data: Data) {
        // Every stream's output lands here. DownloadPdf is fed back into sendPdfClick, which
        // chains the permission check to the download.
        when(data) {
            is AdapterData -> liveAdapterData.value = data.list
            is DownloadPdf -> sendPdfClick.onNext(data)
            is Dismiss -> onDismiss()
            is SnackData -> _showSnack.value = data
        }
    }

    override fun onItemClick(position: Int) {
        checkPermissionsPublisher.onNext(DownloadPdf(position))
    }

    override fun onRefresh() { }

    fun initData(data: PdfBottomSheetData) {
        initPublisher.onNext(data)
    }

    fun onDismiss() {
        _dismissDialog.call()
    }

}
