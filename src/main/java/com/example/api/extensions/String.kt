/*
 * Returns the index of the nth occurrence of subString, or -1 if there are fewer than n matches.
 */
package com.example.api.extensions

fun String.ordinalIndexOf(subString: String, numbers: Int): Int {
    var n = numbers
    var pos = this.indexOf(subString, 0)
    while (--n > 0 && pos != -1)
        // Searching from pos + 1 counts overlapping matches, so "aaa".ordinalIndexOf("aa", 2)
        // gives 1.
        pos = this.indexOf(subString, pos + 1)
    return pos
}
