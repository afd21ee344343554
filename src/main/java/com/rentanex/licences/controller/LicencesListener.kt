/*
 * Receives PDF download clicks from LicencesController as the clicked row's adapter position.
 */
package com.rentanex.licences.controller

interface LicencesListener {
    fun onPdfDownload(position: Int)
}
