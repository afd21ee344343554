/*
 * Pager index to move to when a tenant page is clicked.
 */
package com.example.authorisation.login

import com.renvifen.papercut.view_model.Data

data class PagerClickPosition(val position: Int) : Data()
