package com.renvifen.api.models

/**
 * Response of a status transition; the app only needs the request to succeed.
 */
class StatusResult
