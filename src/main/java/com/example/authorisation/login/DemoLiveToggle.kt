/*
 * Result of a live/demo switch: the tenant map to show and the index to preselect.
 */
package com.example.authorisation.login

import com.renvifen.api_common.models.Tenant
import com.renvifen.papercut.view_model.Data

data class DemoLiveToggle(val list: Map<String, Tenant>, val preselect: Int) : Data()
