/*
 * Drives the comment list screen by merging four Rx streams into Data values, which onSubscribe
 * turns into LiveData updates, navigation or a bottom sheet. initData stores the id and fires
 * initPublishSubject, which fetches the comments and maps them either to rows or to an empty
 * state. A bus value of REFRESH_COMMENT_LIST reruns the same load. Adding opens a comment-type
 * bottom sheet, and tapping a row navigates to editing that comment. The stored id and the rows
 * last put in adapterLiveData are shared state that the later streams read.
 */
package de.fennotix.matches.comment_list

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api_common.interactors.comments.CommentsInteractor
import com.renvifen.papercut.extensions.offToMainThread
import com.renvifen.papercut.live_data.SingleLiveEvent
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.rx_bus.RxBus
import com.renvifen.papercut.view_model.BottomSheetData
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.EmptyStateData
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.NoOp
import com.renvifen.papercut.view_model.OnError
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.R
import de.fennotix.matches.comment_list.controller.AdapterItem
import de.fennotix.matches.comment_list.controller.CommentListListener
import de.fennotix.matches.comment_type.ui.CommentTypeListBottomSheet

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

@OptIn(ExperimentalStdlibApi::class)
class CommentListVM(
    val interactor: CommentsInteractor,
    val rxBus: RxBus
) : PapercutViewModel(), CommentListListener {
    /**
     * Each emission starts one load for the current id. initData must set id first, because the
     * flatMap reads the field when the event arrives.
     */
    val initPublishSubject = PublishSubject.create<Unit>()
    val onCommentAdd = PublishSubject.create<Unit>()
    val onItemClick = PublishSubject.create<Int>()

    val adapterLiveData = MutableLiveData<List<AdapterItem>>()

    private var id: Long = -1

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val listDataObs: Observable<Data> = initPublishSubject
            .flatMap {
                // onErrorReturn sits on the inner stream, so a failed load emits OnError with
                // ErrorLayout and ends only that call. initPublishSubject can still trigger later
                // loads.
                return@flatMap interactor.getCommentary(id)
                    .map<Data> { dto ->
                        if (dto.isNotEmpty()) {
                            AdapterData(
                                dto.map {
                                    AdapterItem(
                                        "TYPE_COMMENT",
                                        it.id!!,
                                        it.commentary ?: "",
                                        it.link ?: "",
                                        it.displayMinute ?: "",
                                        it.imageUrl ?: "",
                                        it
                                    )
                                }
                            )
                        } else {
                            EmptyStateData(
                                true,
                                resources.getString(R.string.no_commentary_yet),
                                ""
                            )
                        }
                    }.offToMainThread()
                    .onErrorReturn { OnError(ErrorLayout, it) }
            }

        val onCommentAddObs: Observable<Data> = onCommentAdd
            .map {
                val args = Bundle().apply {
                    putLong("EXTRA_ID", id)
                }

                BottomSheetData(
                    CommentTypeListBottomSheet(),
                    "CommentTypeListBottomSheet",
                    args
                )
            }

        // Every bus Int is mapped. Only REFRESH_COMMENT_LIST yields Refresh, and any other value
        // becomes NoOp, which onSubscribe does not handle.
        val refreshObs: Observable<Data> = rxBus.publisIntSubject.map {
            when (it) {
                REFRESH_COMMENT_LIST -> Refresh
                else -> NoOp()
            }
        }

        val onItemClickObs: Observable<Data> = onItemClick.map {
            // Position indexes the rows last posted to adapterLiveData, so it must match the list
            // currently shown. The tapped comment must also carry a payload with a non-null type.
            val item = adapterLiveData.value!![it]
            DataList().apply {
                val args = Bundle().apply {
                    putLong("EXTRA_ID", id)
                    putLong("EXTRA_COMMENT_ID", item.id)
                    putBoolean("EXTRA_IS_EDIT", true)
                    putParcelable("EXTRA_COMMENT_TYPE", item.payload!!.type!!)
                }

                add(ToAddEditComment(args))
            }
        }

        list.add(onCommentAddObs)
        list.add(listDataObs)
        list.add(refreshObs)
        list.add(onItemClickObs)

        return list
    }

    override fun onSubscribe(data: Data) {
        when (data) {
            is AdapterData -> {
                // Showing rows hides any empty state left over from an earlier empty load.
                adapterLiveData.value = data.list
                hideEmptyState()
            }
            is EmptyStateData -> {
                (isEmptyState as MutableLiveData<EmptyStateData>).value = data
            }
            is Refresh -> {
                onRefresh()
            }
            is ToAddEditComment -> {
                _navigation.value = NavigationCommand.To(
                    R.id.add_edit_comment_fragment,
                    data.bundle,
                    false,
                    R.id.nav_host_bottom_nav_fragment
                )
            }
            is BottomSheetData -> {
                (_showBottomSheet as SingleLiveEvent<BottomSheetData>).value = data
            }
        }
    }

    /**
     * Reloads with the stored id, so a refresh repeats the last initData.
     */
    override fun onRefresh() {
       initData(id)
    }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }

    fun onCommentAdd() {
        onCommentAdd.onNext(Unit)
    }

    fun initData(id: Long) {
        this.id = id
        _isLoading.value = true
        initPublishSubject.onNext(Unit)
    }
}
