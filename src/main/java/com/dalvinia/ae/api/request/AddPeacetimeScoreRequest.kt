/*
 * Immutable request body holding three identifiers, all of which must be supplied at construction.
 */
package com.dalvinia.ae.api.request

data class AddPeacetimeScoreRequest(
    val recordId:String,
    val videoId:String,
    val materialId:String
)
