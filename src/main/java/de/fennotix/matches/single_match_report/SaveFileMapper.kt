package de.fennotix.matches.single_match_report

import com.fennotix.eav_android.CacheData
import com.fennotix.eav_android.TemporaryFileModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** Saving a file needs no work here; always emits an empty cache list. */
internal object SaveFileMapper : (TemporaryFileModel) -> ObservableSource<List<CacheData>> {
    /**
     * The model is ignored. It emits one empty list and then completes, so downstream still gets a
     * single emission.
     */
    override fun invoke(model: TemporaryFileModel): ObservableSource<List<CacheData>> {
        return Observable.just(emptyList())
    }
}
