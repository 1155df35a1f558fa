/*
 * One app version record, whose five fields are all nullable with null defaults.
 */
package com.dalvinia.ae.model.me

data class AppVersionInfo(
    val createTime: Long ?= null,
    val id: String ?= null,
    val title: String ?= null,
    val terminal: String ?= null,
    val content: String ?= null,
)
