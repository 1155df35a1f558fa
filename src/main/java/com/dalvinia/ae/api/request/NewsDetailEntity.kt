/*
 * Holds one nullable id that defaults to null.
 */
package com.dalvinia.ae.api.request

data class NewsDetailEntity(
	val id: String?=null
)
