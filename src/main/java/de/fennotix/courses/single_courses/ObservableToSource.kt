/*
 * Casts an Observable of DataList to an ObservableSource of Data subtypes. The unchecked cast
 * converts nothing, so each item passes through unchanged.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

@Suppress("UNCHECKED_CAST")
internal object ObservableToSource : Function1<Observable<DataList>, ObservableSource<out Data>> {
    override fun invoke(p1: Observable<DataList>): ObservableSource<out Data> {
        return p1 as ObservableSource<out Data>
    }
}
