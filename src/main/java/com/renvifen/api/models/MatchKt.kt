/*
 * Shared string constants for actions, confirmation types and match statuses; JvmName keeps the
 * Java holder class named MatchKt.
 */
@file:JvmName("MatchKt")

package com.renvifen.api.models

const val ACTION_DELETE = "delete"
const val ACTION_UPDATE = "update"

const val TYPE_CONFIRMED = "confirmed"
const val TYPE_PENDING = "pending"
const val TYPE_REJECTED = "rejected"

const val STATUS_ABANDONED = "ABANDONED"
const val STATUS_CANCELED = "CANCELED"
const val STATUS_PLAYED = "PLAYED"
const val STATUS_POSTPONED = "POSTPONED"
const val STATUS_RUNNING = "RUNNING"
const val STATUS_SCHEDULED = "SCHEDULED"
