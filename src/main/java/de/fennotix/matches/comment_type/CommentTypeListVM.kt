/*
 * Builds the list of comment types a user can pick and turns a pick into navigation to the
 * add/edit comment screen. initData stores the id and fires initDataPublisher, whose mapping
 * creates three rows and wraps them in AdapterData; onSubscribe then copies that list into
 * liveAdapterData. A tapped position arrives through onItemClick and becomes a DataList holding
 * Dismiss and a ToAddEditComment bundle, which onSubscribe turns into a dialog dismissal and a
 * navigation command. initData has to run before any click, because the click mapping reads both
 * liveAdapterData and the stored id.
 */
package de.fennotix.matches.comment_type

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api_common.models.CommentType
import com.renvifen.app_common.extensions.onNext
import com.renvifen.papercut.navigation.NavigationCommand
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.matches.R
import de.fennotix.matches.comment_type.contoller.AdapterItem
import de.fennotix.matches.comment_type.contoller.CommentTypeListListener
import de.fennotix.matches.comment_type.contoller.TYPE_COMMENT_LINK
import de.fennotix.matches.comment_type.contoller.TYPE_COMMENT_TEXT
import de.fennotix.matches.comment_type.contoller.TYPE_COMMENT_WITH_IMAGE

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CommentTypeListVM : PapercutViewModel(), CommentTypeListListener {

    /**
     * Holds the rows last received as AdapterData; the click mapping indexes into it by adapter
     * position.
     */
    val liveAdapterData = MutableLiveData<List<AdapterItem>>()

    private val initDataPublisher = PublishSubject.create<Unit>()
    private val onItemClick = PublishSubject.create<Int>()
    /**
     * Stays -1 until initData sets it, and is passed on to the next screen under EXTRA_ID.
     */
    private var id = -1L

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        val initData: Observable<Data> = initDataPublisher
            .map {
                // Insertion order fixes the positions that clicks map back to: 0 is Text, 1 is
                // Image, 2 is Link.
                val list = ArrayList<AdapterItem>()
                list.add(
                    AdapterItem(
                        1L,
                        resources.getString(R.string.comment_text),
                        TYPE_COMMENT_TEXT
                    )
                )
                list.add(
                    AdapterItem(
                        2L,
                        resources.getString(R.string.comment_image),
                        TYPE_COMMENT_WITH_IMAGE
                    )
                )
                list.add(
                    AdapterItem(
                        3L,
                        resources.getString(R.string.comment_link),
                        TYPE_COMMENT_LINK
                    )
                )
                AdapterData(list)
            }
        val data: Observable<Data> = onItemClick
            .map { position ->
                val dl = DataList()

                val bundle = Bundle()
                bundle.putLong("EXTRA_ID", id)
                bundle.putBoolean("EXTRA_IS_EDIT", false)
                // The tapped row's type and label build the CommentType, with null as its first
                // argument; for example, position 2 gives type "Link" with the link label.
                bundle.putParcelable(
                    EXTRA_COMMENT_TYPE,
                    CommentType(
                        null,
                        liveAdapterData.value!![position].type,
                        liveAdapterData.value!![position].label,
                    )
                )

                // Dismiss is added before the navigation item, so the list holds both results of a
                // single click.
                dl.add(Dismiss)
                dl.add(ToAddEditComment(bundle))
                dl
            }
        list.add(initData)
        list.add(data)
        return list
    }

    override fun onRefresh() {}

    override fun onSubscribe(data: Data) {
        if (data is AdapterData) {
            liveAdapterData.value = data.list
        } else if (data is ToAddEditComment) {
            _navigation.value = NavigationCommand.To(
                actionId = R.id.add_edit_comment_fragment,
                bundle = data.bundle,
                actionNavHost = R.id.nav_host_bottom_nav_fragment
            )
        } else if (data is Dismiss) {
            onDismiss()
        }
    }

    fun initData(id: Long) {
        this.id = id
        initDataPublisher.onNext()
    }

    fun onDismiss() {
        _dismissDialog.call()
    }

    override fun onItemClick(position: Int) {
        onItemClick.onNext(position)
    }
}
