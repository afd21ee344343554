/*
 * Drives a dialog that picks a player kit and a goalkeeper kit for the match side given by id and
 * type. initData stores id and type and fires initPublisher, whose stream loads both lists of
 * available kits and both current kits, then turns them into adapter data and a ViewState. Item
 * clicks keep at most one selected item per list by editing the loaded lists in place. Save clicks
 * save or remove each kit in turn and end in Success, which asks RxBus for a lineup reload and
 * dismisses the dialog. id and type are only set by initData, so it must run before refresh or
 * save.
 */
package de.fennotix.matches.kit_picker

import androidx.lifecycle.MutableLiveData
import com.renvifen.api.models.NullWrapper
import com.renvifen.api.models.SVG
import com.renvifen.api_common.interactors.kit.KitInteractor
import com.renvifen.api_common.models.Four
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel
import de.fennotix.matches.kit_picker.controller.AdapterItem
import de.fennotix.matches.kit_picker.controller.KitListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class KitPickerVM(
    val interactor: KitInteractor,
    val rxBus: RxBus
) : PapercutViewModel(), KitListener {

    val playerAdapter: MutableLiveData<AdapterPlayerData> = MutableLiveData()
    val goalkeeperAdapter: MutableLiveData<AdapterGoalkeeperData> = MutableLiveData()

    val viewState: MutableLiveData<ViewState> = MutableLiveData(
        ViewState(isPlayerKitsEmptyVisible = false, isGoalkeeperEmptyVisible = false)
    )

    /**
     * Carries the list type and the clicked position from the KitListener callback into the click
     * stream.
     */
    private val onItemClick = PublishSubject.create<Pair<String, Int>>()
    private val onSaveClick = PublishSubject.create<Unit>()

    /**
     * Set only in initData and reused by refresh and by both save requests.
     */
    private var id: Long = -1
    private var type: String = ""

    private var initPublisher: PublishSubject<Unit> = PublishSubject.create<Unit>()

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val initObservable = initPublisher
            .switchMap {
                // zip waits for one value from each of the four requests; if any of them fails,
                // onErrorReturn turns the failure into an OnError with ErrorLayout.
                Observable.zip(
                    interactor.getAvailableKits(id, type, "player"),
                    interactor.getAvailableKits(id, type, "goalkeeper"),
                    interactor.getKit(id, type, "player"),
                    interactor.getKit(id, type, "goalkeeper"),
                    { playersKits: List<SVG>,
                      goalkeeperKits: List<SVG>,
                      playerKit: NullWrapper<SVG>,
                      goalkeeperKit: NullWrapper<SVG> ->
                        Four(playersKits, goalkeeperKits, playerKit, goalkeeperKit)
                    }
                ).map<Data> {
                    val dataList = DataList()

                    dataList.add(
                        AdapterPlayerData(
                            list = it.first.map { svg ->
                                AdapterItem(
                                    id = svg.id,
                                    type = "player",
                                    imageSVG = svg.image,
                                    text = svg.usage,
                                    selected = svg.id == it.third.obj?.id,
                                    payload = svg
                                )
                            }.toMutableList(),
                            preselect = it.first.indexOfFirst { item -> item.id == it.third.obj?.id }
                        )
                    )

                    dataList.add(
                        AdapterGoalkeeperData(
                            list = it.second.map { svg ->
                                AdapterItem(
                                    id = svg.id,
                                    type = "goalkeeper",
                                    imageSVG = svg.image,
                                    text = "",
                                    selected = svg.id == it.fourth.obj?.id,
                                    payload = svg
                                )
                            }.toMutableList(),
                            preselect = it.second.indexOfFirst { item -> item.id == it.fourth.obj?.id }
                        )
                    )

                    // Each empty flag is true only when the matching list of available kits came
                    // back empty.
                    dataList.add(
                        ViewState(
                            isPlayerKitsEmptyVisible = it.first.isEmpty(),
                            isGoalkeeperEmptyVisible = it.second.isEmpty()
                        )
                    )

                    dataList
                }.onErrorReturn {
                    OnError(ErrorLayout, it)
                }.offToMainThread()
            }

        // Mutates the items of the list already held in LiveData: it clears every other item and
        // toggles the clicked one. Clicking the selected item therefore leaves none selected; with
        // item 2 selected, clicking 0 selects 0 and clears 2.
        val itemClickObservable = onItemClick.map {
            if (it.first == "player") {
                playerAdapter.value?.list?.forEachIndexed { i, item ->
                    if (i != it.second) item.selected = false
                }

                // Assumes the player adapter data has already been loaded by the init stream.
                playerAdapter.value!!.list[it.second].apply {
                    selected = !selected
                }

                // Wraps the same mutated list again, with preselect -1, so observers receive a new
                // value.
                AdapterPlayerData(
                    list = playerAdapter.value!!.list,
                    preselect = -1
                )
            } else {
                goalkeeperAdapter.value?.list?.forEachIndexed { i, item ->
                    if (i != it.second) item.selected = false
                }

                goalkeeperAdapter.value!!.list[it.second].apply {
                    selected = !selected
                }

                AdapterGoalkeeperData(
                    list = goalkeeperAdapter.value!!.list,
                    preselect = -1
                )
            }
        }

        val saveClickObservable = onSaveClick
            .switchMap {
                // The payload of the selected item, or null when nothing is selected, which makes
                // getObservable remove the kit.
                val playerSVG = playerAdapter.value
                    ?.list
                    ?.firstOrNull { item -> item.selected }
                    ?.payload

                val goalkeeperSVG = goalkeeperAdapter.value
                    ?.list
                    ?.firstOrNull { item -> item.selected }
                    ?.payload

                // The goalkeeper request starts only after the player request emits, and it runs
                // once for each player emission. A failure in either shows an ErrorSnack instead
                // of Success.
                getObservable("player", playerSVG)
                    .flatMap {
                        getObservable("goalkeeper", goalkeeperSVG)
                    }
                    .map<Data> { Success }
                    .onErrorReturn {
                        OnError(ErrorSnack(), it)
                    }.offToMainThread()
            }

        list.add(itemClickObservable)
        list.add(initObservable)
        list.add(saveClickObservable)

        return list
    }

    // Saves the selected kit, or removes the kit when nothing is selected
    private fun getObservable(playerOrGoal: String, svg: SVG?): Observable<SVG> {
        // When svg is null, the kit for this side and role is removed instead of saved.
        return if (svg != null) {
            interactor.saveKit(
                matchId = id,
                homeOrAway = type,
                playerOrGoalkeeper = playerOrGoal,
                kit = svg
            )
        } else {
            interactor.removeClubKit(
                matchId = id,
                homeOrAway = type,
                playerOrGoalkeeper = playerOrGoal
            )
        }
    }

    /**
     * Sends each Data kind to its LiveData. Success reloads the lineup through RxBus before it
     * closes the dialog.
     */
    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterPlayerData -> playerAdapter.value = data
            is AdapterGoalkeeperData -> goalkeeperAdapter.value = data
            is Success -> {
                rxBus.publishInt(RxBus.ACTION_RELOAD_LINEUP)
                onDismiss()
            }
            is ViewState -> viewState.value = data
        }
    }

    override fun onRefresh() {
        // Reloads with the stored id and type and sets the loading flag again.
        initData(id, type)
    }

    fun onDismiss() {
        _dismissDialog.call()
    }

    fun initData(id: Long, type: String) {
        this.id = id
        this.type = type

        // Loading is set before the emission so that it is already true when the load starts.
        _isLoading.value = true
        initPublisher.onNext(Unit)
    }

    override fun onItemClick(type: String, position: Int) {
        onItemClick.onNext(Pair(type, position))
    }

    fun onSaveClick() {
        _isLoading.value = true
        // Selections are read when the save stream runs, so the save uses the current state of
        // both lists.
        onSaveClick.onNext(Unit)
    }
}
