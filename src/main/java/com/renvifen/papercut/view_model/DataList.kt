/*
 * Collects Data in order; last() throws on an empty list, so check isNotEmpty() first.
 */
package com.renvifen.papercut.view_model

/**
 * Several Data emitted as one item; each is filtered on its own.
 */
class DataList : Data() {
    val list = mutableListOf<Data>()

    fun add(data: Data) = list.add(data)

    fun isNotEmpty() = list.isNotEmpty()

    fun last() = list.last()
}
