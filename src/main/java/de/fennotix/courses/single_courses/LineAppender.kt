/*
 * Returns the line followed by a space and a newline.
 */
package de.fennotix.courses.single_courses

internal object LineAppender : (String) -> CharSequence {
    override fun invoke(line: String): CharSequence {
        return "$line \n"
    }
}
