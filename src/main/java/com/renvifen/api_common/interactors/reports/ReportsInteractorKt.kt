/*
 * Joins question IDs with commas, adding none after the last: [3, 7] gives "3,7".
 */
package com.renvifen.api_common.interactors.reports

private fun Array<Int>.getQuestionIdsPath(): String {
    var itemsPath = ""
    this.forEachIndexed { index, id -> itemsPath += "$id${if (index < this.lastIndex) "," else ""}" }
    return itemsPath
}
