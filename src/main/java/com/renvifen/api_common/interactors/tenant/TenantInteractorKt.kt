@file:JvmName("TenantInteractorKt")

package com.renvifen.api_common.interactors.tenant

/**
 * Production and demo endpoints for the tenant list.
 */
const val TENANT_URL = "https://app-repo.tenants.example/appTenants"
const val DEMO_TENANT_URL = "https://app-repo-demo.tenants.example/appTenants"

/**
 * With the JVM system property comet.backend set (e.g. http://127.0.0.1:8089), the scheme, host and
 * port of a fixed URL are replaced by it and the path is kept; otherwise the URL is returned as is.
 */
fun backendUrl(url: String): String =
    System.getProperty("comet.backend")?.let { url.replaceFirst(Regex("^[^:/]+://[^/]+"), it.trimEnd('/')) } ?: url
