package com.renvifen.api.models

/**
 * Response of the PDF generation request; the app only needs the request to succeed.
 */
class PdfSuccess
