/*
 * Summarises one news article for a listing; every field is optional and nullable.
 */
package com.dalvinia.ae.model.information

data class NewsItem(
    val cover: String? = null,
    val id: String? = null,
    val publishTime: String? = null,
    val title: String? = null
)
