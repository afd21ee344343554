/*
 * Returns its Data argument unchanged, as a Data-to-Data function.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data

internal object DataIdentity : Function1<Data, Data> {
    override fun invoke(p1: Data): Data {
        return p1
    }
}
