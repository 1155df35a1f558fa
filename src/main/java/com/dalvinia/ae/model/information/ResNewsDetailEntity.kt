/*
 * Detail fields for one news item, each nullable and null when not supplied.
 */
package com.dalvinia.ae.model.information

data class ResNewsDetailEntity(
    val briefIntroduction: String  ?= null,
    val content: String  ?= null,
    val pageviews:Int  ?= null,
    val publishTime: Long  ?= null,
    val title:String  ?= null,
    val type: String  ?= null,
)
