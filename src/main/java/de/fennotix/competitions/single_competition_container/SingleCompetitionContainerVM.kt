/*
 * Turns a Competition into the data for a two-page screen. initData pushes it into initPublisher,
 * the stream registered in addObservable maps it to a PagerData and a ViewState, and onSubscribe
 * routes each one to its LiveData. A PublishSubject keeps no past items, so a competition pushed
 * before the stream is subscribed never reaches the screen.
 */
package de.fennotix.competitions.single_competition_container

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.renvifen.api.models.Competition
import com.renvifen.app_common.extensions.capitalizeFirst
import com.renvifen.app_common.view_pager_adapters.PagerWrapper
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList
import com.renvifen.papercut.view_model.PapercutViewModel

import de.fennotix.competitions.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList

class SingleCompetitionContainerVM : PapercutViewModel() {

    val initPublisher = PublishSubject.create<Competition>()
    val pagerLiveData = MutableLiveData<PagerData>()
    val viewStateData = MutableLiveData<ViewState>()

    /**
     * Nothing to reload here; data only arrives through initData.
     */
    override fun onRefresh() {}

    override fun addObservable(list: ArrayList<Observable<Data>>): ArrayList<Observable<Data>> {
        list.add(initPublisher.map {
            val dataList = DataList()
            val pagers = arrayListOf<PagerWrapper>()

            // Each page gets its list type under EXTRA_DATA and the whole competition under
            // EXTRA_PARCEL.
            val bundle1 = Bundle()
            bundle1.putString("EXTRA_DATA", "TYPE_UPCOMING")
            bundle1.putParcelable("EXTRA_PARCEL", it)
            pagers.add(PagerWrapper(bundle1, resources.getString(R.string.upcoming)))
            val bundle2 = Bundle()
            bundle2.putString("EXTRA_DATA", "TYPE_PREVIOUS")
            bundle2.putParcelable("EXTRA_PARCEL", it)
            pagers.add(PagerWrapper(bundle2, resources.getString(R.string.previous)))

            // Right-to-left layouts show the pages in reverse order
            dataList.add(
                PagerData(
                    if (resources.getBoolean(R.bool.is_right_to_left)) pagers.asReversed() else pagers
                )
            )
            // A competition without a name gets an empty title.
            val title = it.name ?: ""
            dataList.add(ViewState(title, getImage(it)))
            dataList
        })
        return list
    }

    override fun onSubscribe(data: Data) {
        // Any other Data type is ignored.
        when (data) {
            is PagerData -> pagerLiveData.value = data
            is ViewState -> viewStateData.value = data
        }
    }

    fun initData(competition: Competition) {
        initPublisher.onNext(competition)
    }

    fun isAdapterInitialized(isInitialized: Boolean) {
        // Changes the current PagerData in place without setting it again, so observers are not
        // notified. Before the first PagerData arrives this does nothing.
        pagerLiveData.value?.isInitialized = isInitialized
    }

    private fun getSubtitle(gender: String, discipline: String) =
        when (gender) {
            "M" -> gender.capitalizeFirst() + " " + discipline.toLowerCase()
            "F" -> resources.getString(R.string.female_football)
            else -> resources.getString(R.string.mixed_football)
        }

    fun onBackPress() {
        _backPress.call()
    }

    /**
     * Gender picks the icon set (F, M, and anything else mixed) and discipline picks the sport,
     * with any discipline other than Football or Futsal falling to beach soccer. For example,
     * gender F with discipline Handball gives ic_female_beach_soccer.
     */
    private fun getImage(it: Competition) =
        when {
            it.gender == "F" -> when (it.discipline) {
                "Football" -> R.drawable.ic_female_soccer
                "Futsal" -> R.drawable.ic_female_futsal
                else -> R.drawable.ic_female_beach_soccer
            }
            it.gender == "M" -> when (it.discipline) {
                "Football" -> R.drawable.ic_male_soccer
                "Futsal" -> R.drawable.ic_male_futsal
                else -> R.drawable.ic_male_beach_soccer
            }
            else -> when (it.discipline) {
                "Football" -> R.drawable.ic_mix_soccer
                "Futsal" -> R.drawable.ic_mix_futsal
                else -> R.drawable.ic_mix_beach_soccer
            }
        }
}
