/*
 * Path placed between the app URL and the uuid for attachment downloads.
 */
package com.renvifen.api_common.di.announcements

private const val ALL_WORKSPACE_ID = ""

const val ATTACHMENT_DOWNLOAD_SUB_URL = "/data-backend/api/messenger/inbox/attachment?uuid="
