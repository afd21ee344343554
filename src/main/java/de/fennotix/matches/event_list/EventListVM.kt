/*
 * Loads the event types that can be recorded for a match, either team-wide or for one person, and
 * shows them as icon rows. initData stores the parameters and fires initPublisher; addObservable
 * maps each fetch to AdapterData or OnError, and onSubscribe publishes rows to liveAdapterData.
 * Clicks run through a second stream that reads the tapped row back from liveAdapterData, so rows
 * must be loaded before a click is handled.
 */
package de.fennotix.matches.event_list

import android.os.Bundle

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.Player
import com.renvifen.api.models.Type
import com.renvifen.api_common.interactors.events.EventsInteractor
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.R
import de.fennotix.matches.event_list.controller.AdapterItem
import de.fennotix.matches.event_list.controller.EventListListener

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.time.ExperimentalTime

@ExperimentalTime
class EventListVM constructor(
    val eventInteractor: EventsInteractor
):PapercutViewModel(), EventListListener {

    /**
     * Rows on screen; click handling looks up each row's Type payload here by position.
     */
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()

    /**
     * Each emission starts a fetch with the type, id, personId and isClubEvent stored at that
     * moment.
     */
    val initPublisher: PublishSubject<Unit> = PublishSubject.create()
    private val onItemClick: PublishSubject<Int> = PublishSubject.create()

    /**
     * Placeholders until initData runs; onRefresh resends whatever is stored here.
     */
    private var type: String = ""
    private var id: Long = -1L
    private var personId: Long = -1L

    private var player: Player? = null
    private var isClubEvent: Boolean = false

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {

        val initPublisher = initPublisher
            .flatMap {

                // Errors become OnError inside the inner stream, so a failed fetch shows the error
                // layout without ending initPublisher's chain and a later refresh can fetch again.
                getObservable(isClubEvent)
                    .map<Data> { typeList ->
                        AdapterData(typeList.map {
                            // A null name gives an empty label and a null fcdName gives "", which
                            // getEventIconId maps to ic_phase; the whole Type rides along as
                            // payload.
                            AdapterItem(
                                it.id,
                                it.name ?: "",
                                getEventIconId(it.fcdName ?: ""),
                                it
                            )
                        }.toMutableList())
                    }
                    .offToMainThread()
                    .onErrorReturn { throwable -> OnError(ErrorLayout, throwable) }
            }


        // The position is read from liveAdapterData.value with !!, so a click before the first
        // AdapterData, or an out-of-range position, throws.
        val onItemClick = onItemClick
            .map<Data> { position ->

                if(isClubEvent) {

                    // Club events set the club flag to true and send no person id or player.
                    val bundle = Bundle()

                    bundle.putString("EXTRA_TYPE", type)
                    bundle.putLong("EXTRA_DATA", id)
                    bundle.putParcelable("EXTRA_PARCEL_TYPE", liveAdapterData.value!!.get(position).payload)
                    bundle.putBoolean("EXTRA_IS_CLUB_EVENT", true)

                    return@map ToAddEditEvent(bundle)

                } else {

                    // Player events add personId and the player parcel; no EXTRA_IS_CLUB_EVENT is
                    // put.
                    val bundle = Bundle()

                    bundle.putString("EXTRA_TYPE", type)
                    bundle.putLong("EXTRA_DATA", id)
                    bundle.putLong("EXTRA_PERSON_ID", personId)
                    bundle.putParcelable("EXTRA_PAYLOAD", player)
                    bundle.putParcelable("EXTRA_PARCEL_TYPE", liveAdapterData.value!!.get(position).payload)

                    return@map ToAddEditEvent(bundle)

                }
            }

        list.add(initPublisher)
        list.add(onItemClick)

        return list
    }

    /**
     * A list also hides an earlier error layout; navigation results close the sheet first, then
     * navigate within the bottom navigation host.
     */
    override fun onSubscribe(data: Data) {
        if(data is AdapterData) {
            hideErrorLayout()
            liveAdapterData.value = data.list
        } else if(data is ToAddEditEvent) {
            _dismissDialog.call()
            _navigation.value = NavigationCommand.To(
                actionId = R.id.addEditPlayerEvent,
                bundle = data.bundle,
                actionNavHost = R.id.nav_host_bottom_nav_fragment
            )
        } else if(data is ToSingleClubEvents) {
            _dismissDialog.call()
            _navigation.value = NavigationCommand.To(
                actionId = R.id.singleClubEventsFragment,
                bundle = data.bundle,
                actionNavHost = R.id.nav_host_bottom_nav_fragment
            )
        }
    }

    override fun onRefresh() {
        // Repeats the last request with the stored parameters.
        initData(type, id, personId, player, isClubEvent)
    }

    fun initData(type: String, id: Long, personId: Long, player: Player?, isClubEvent: Boolean) {
        this.type = type
        this.id = id
        this.personId = personId
        this.player = player
        this.isClubEvent = isClubEvent
        _isLoading.value = true

        initPublisher.onNext()
    }

    override fun onItemClick(position: Int) { onItemClick.onNext(position) }

    fun onDismiss() { _dismissDialog.call() }

    /**
     * Club events ask for team event types by id and type; otherwise personId is also sent.
     */
    private fun getObservable(isClubEvent: Boolean): Observable<List<Type>> {

        return if(isClubEvent) {
            eventInteractor
                .availableTeamEventTypes(
                    id, type
                )
        } else {
            eventInteractor
                .getAvailableEvents(
                    id, type, personId
                )
        }

    }

}

/**
 * Matches the event code exactly; several codes share one icon, e.g. "red" and "expulsion" both
 * give ic_red_card, and any other code gets ic_phase.
 */
@DrawableRes
fun getEventIconId(fcdEvent: String): Int {

    return when (fcdEvent) {
        "goal" -> R.drawable.ic_goal

        "2ndYellow" -> R.drawable.ic_sec_yellow

        "2ndOfficialYellow" -> R.drawable.ic_sec_yellow

        "2ndTemporaryDismissal" -> R.drawable.ic_second_orange

        "yellow" -> R.drawable.ic_yellow_card

        "officialYellow" -> R.drawable.ic_yellow_card

        "red" -> R.drawable.ic_red_card

        "expulsion" -> R.drawable.ic_red_card

        "penalty6m" -> R.drawable.ic_penalty_6

        "penalty" -> R.drawable.ic_penalty

        "penalty10m" -> R.drawable.ic_penalty_10

        "temporaryDismissal" -> R.drawable.ic_orange_card

        "ownGoal" -> R.drawable.ic_auto_goal

        "penaltyFailed" -> R.drawable.ic_missed_penalty

        "penaltyShotout" -> R.drawable.ic_penalty

        "penaltyShotoutMiss" -> R.drawable.ic_missed_penalty
        "penaltyShotoutSave" -> R.drawable.ic_missed_penalty

        "penaltyShotoutGoal" -> R.drawable.ic_penalty

        "substitution" -> R.drawable.ic_substitution

        else -> R.drawable.ic_phase
    }

}
