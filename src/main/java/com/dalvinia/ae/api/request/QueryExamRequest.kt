/*
 * Holds one optional exam identifier string, which defaults to null when no value is given.
 */
package com.dalvinia.ae.api.request

data class QueryExamRequest(
    val id: String? = null,
)
