/*
 * One news tab entry whose id, sort and type all default to null.
 */
package com.dalvinia.ae.model.information

data class NewsTabInfo(
    val id : String ?= null,
    val sort: Int ?= null,
    val type: String ?= null,
)
