/*
 * Loads news and user guides into one settings list and turns row clicks into a leaving-app dialog
 * for the row's link. initData sets the loading flag and pushes into initPublisher. addObservable
 * turns each push into a getNewsAndGuides call, maps the result to AdapterData or OnError and
 * delivers it on the main thread. onSubscribe then stores the list in adapterLiveData. Click
 * positions from onItemClick index into whatever list adapterLiveData holds at that moment.
 */
package de.fennotix.settings.news_guides

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.session.UserSessionManager
import com.renvifen.api_common.interactors.settings.SettingsInteractor
import com.renvifen.app_common.dialogs.LeavingAppDialog
import com.renvifen.app_common.extensions.onNext
import com.renvifen.app_common.utils.formatTime
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DialogData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.settings.R
import de.fennotix.settings.settings_container.controller.AdapterItem
import de.fennotix.settings.settings_container.controller.SettingsControllerListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList
import java.util.Locale

class NewsGuidesVM(
    val settingsInteractor: SettingsInteractor
) : PapercutViewModel(), SettingsControllerListener {
    /**
     * Each emission starts a new fetch. flatMap does not cancel a fetch that is already running
     * when another one starts.
     */
    val initPublisher = PublishSubject.create<Unit>()
    val itemClick = PublishSubject.create<Int>()
    /**
     * Starts as an empty list, so the value is never null before the first load.
     */
    val adapterLiveData = MutableLiveData<List<AdapterItem>>(arrayListOf())

    /**
     * Read once when the view model is built, so dates keep this locale even if the session locale
     * changes later.
     */
    private val locale: Locale = UserSessionManager.getLocale()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val initObservable = initPublisher.flatMap {
            settingsInteractor.getNewsAndGuides().map<Data> {
                // Only rows with active == true are kept, so a null active drops the row.
                // userGuide decides which section a row goes to.
                val guides = it.filter { items -> items.userGuide && items.active == true }
                val newsItems = it.filter { items -> !items.userGuide && items.active == true }
                val adapterData: ArrayList<AdapterItem> = arrayListOf()
                // A section gets a header row only if it has items. With 2 news items and 1 guide,
                // the list is [header, news, news, header, guide], at positions 0 to 4.
                if (newsItems.isNotEmpty()) {
                    adapterData.add(
                        AdapterItem(
                            "TYPE_LABEL",
                            resources.getString(R.string.news),
                            resources.getString(R.string.news)
                        )
                    )
                }
                // The date format falls back to an empty string when preferences are null.
                adapterData.addAll(newsItems.map {
                    AdapterItem(
                        type = "TYPE_NEWS_ITEM",
                        id = it.id.toString(),
                        label = it.title,
                        date = formatTime(it.publishDate,
                            UserSessionManager.getPreferences()?.dateFormat ?: "",
                            locale
                        ),
                        url = it.link ?: ""
                    )
                })

                if (guides.isNotEmpty()) {
                    adapterData.add(
                        AdapterItem(
                            "TYPE_LABEL",
                            resources.getString(R.string.guides),
                            resources.getString(R.string.guides)
                        )
                    )
                }
                // Guides use the same row type as news but carry no date.
                adapterData.addAll(guides.map {
                    AdapterItem(
                        type = "TYPE_NEWS_ITEM",
                        id = it.id.toString(),
                        label = it.title,
                        url = it.link ?: ""
                    )
                })

                AdapterData(adapterData)
            }.onErrorReturn {
                OnError(ErrorLayout, it)
            }.offToMainThread()
        }

        val itemObs = itemClick.map {
            val item = adapterLiveData.value!![it]
            // Rows with an empty url, such as items with a null link, produce NoOp, so clicking
            // them does nothing.
            if (item.url.isNotEmpty()) {
                DialogData(
                    LeavingAppDialog(),
                    "LeavingAppDialogFragment",
                    Bundle().apply { putString("EXTRA_URL", item.url) }
                )
            } else NoOp()
        }

        list.add(initObservable)
        list.add(itemObs)
        return list
    }

    /**
     * Any other Data type, including NoOp, is not handled in this when.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                adapterLiveData.value = data.list
            }

            is DialogData -> _showDialog.value = data
        }
    }

    /**
     * A refresh reruns exactly the same load as the first open.
     */
    override fun onRefresh() {
        initData()
    }

    fun initData() {
        _isLoading.value = true
        initPublisher.onNext()
    }

    fun onBackClick() {
        _backPress.call()
    }

    /**
     * Click positions are routed through itemClick, so the row lookup happens on that stream
     * rather than in the caller.
     */
    override fun onItemClick(position: Int) {
        itemClick.onNext(position)
    }

}
