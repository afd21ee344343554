/*
 * Declares an empty system parameters class that has no fields or behavior.
 */
package com.renvifen.api_common.models

class SystemParameters {
}
