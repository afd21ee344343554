/*
 * Turns a user type string into a ViewState that names which bottom menu item to remove, and also
 * forwards an announcement status check into shared live data. initData stores the type and pushes
 * it through initPublisher; the observable that addObservable adds maps it to a ViewState.
 * onSubscribe writes any ViewState it receives into viewState, which the fragment observes. A
 * PublishSubject does not replay, so a type sent before that mapped observable is subscribed is
 * lost.
 */
package de.fennotix.newCometMobile.bottom_navigation

import androidx.lifecycle.MutableLiveData
import com.renvifen.api_common.di.announcements.AnnouncementMessages
import com.renvifen.app_common.di.AnnouncmentMessages
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.newCometMobile.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

class BottomNavigationVM : PapercutViewModel(), KoinComponent {
    val initPublisher = PublishSubject.create<String>()
    /**
     * Starts at -1, the value meaning no menu item is removed.
     */
    val viewState = MutableLiveData<ViewState>(ViewState(-1))
    var type: String = ""

    val announcementMessages: AnnouncementMessages by inject()
    val announcmentMessages: AnnouncmentMessages by inject()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        list.add(
            initPublisher.map {
                // Only referee officials keep the availability menu entry
                ViewState(
                    when (it) {
                        "RefereeOfficial" -> {
                            -1
                        }
                        else -> {
                            // Any other type, including the empty string, yields this id, so the
                            // availability item is removed.
                            R.id.availability_container
                        }
                    }
                )
            }
        )

        return list
    }

    override fun onSubscribe(data: Data) {
        // Data that is not a ViewState is ignored.
        when (data) {
            is ViewState -> {
                viewState.value = data
            }
        }
    }

    override fun onRefresh() {
        // Not implemented.
    }

    fun initData(type: String) {
        this.type = type
        initPublisher.onNext(type)
    }

    fun checkAnnouncments() {
        // The status passed to the callback is written straight into the other announcement
        // object's live data.
        announcementMessages.checkStatus {
            announcmentMessages.liveData.value = it
        }
    }
}
