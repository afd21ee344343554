/*
 * Maps any throwable, null included, to NoOp rather than to an error value.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp

internal object CartSizeErrorMapper : (Throwable?) -> Data {
    override fun invoke(throwable: Throwable?): Data {
        return NoOp()
    }
}
