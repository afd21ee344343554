/*
 * Holds a file-private path prefix for the sales backend API.
 */
@file:JvmName("RequestLinkInteractorKt")

package com.renvifen.api_common.interactors.request_link

private const val SALES_BACKEND = "sales-backend/api/"
