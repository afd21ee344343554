@file:JvmName("TenantInteractorKt")

package com.renvifen.api_common.interactors.tenant

/**
 * Production and demo endpoints for the tenant list.
 */
const val TENANT_URL = "https://app-repo.tenants.example/appTenants"
const val DEMO_TENANT_URL = "https://app-repo-demo.tenants.example/appTenants"
