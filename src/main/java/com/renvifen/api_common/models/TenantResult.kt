/*
 * Groups tenants into two separate lists, one for prod and one for demo.
 */
package com.renvifen.api_common.models

data class TenantResult(var prod: List<Tenant>, var demo: List<Tenant>)
