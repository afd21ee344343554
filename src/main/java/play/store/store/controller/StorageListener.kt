/*
 * Receives a store row's adapter position on a row tap or cart tap.
 */
package play.store.store.controller

interface StorageListener {
    fun onItemClick(position: Int)
    fun onAddDeleteClick(position: Int)
}
