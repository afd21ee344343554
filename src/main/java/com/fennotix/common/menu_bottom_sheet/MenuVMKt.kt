package com.fennotix.common.menu_bottom_sheet

// Adapter item id of the linked app entry
const val TYPE_LINKED_APPS = 31121991
