/*
 * Request with one read-only nullable id that is null when not passed.
 */
package com.dalvinia.ae.api.request

data class ContinueExamRequest(
    val studentTestId: String? = null
)
