/*
 * Carries one page of news items with paging counters; every field is nullable, so readers must
 * handle absent values.
 */
package com.dalvinia.ae.model.information

data class NewsListEntity(
    val countId: Any? = null,
    val current: Int? = null,
    val hitCount: Boolean? = null,
    val maxLimit: Any? = null,
    val optimizeCountSql: Boolean? = null,
    val orders: List<Any>? = null,
    val pages: Int? = null,
    val records: List<NewsItem>? = null,
    val searchCount: Boolean? = null,
    val size: Int? = null,
    val total: Int? = null
)
