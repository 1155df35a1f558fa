/*
 * Holds one nullable id that defaults to an empty string, not null.
 */
package com.dalvinia.ae.api.request

data class StudentLiveRequest(
    val id: String? = "",
)
