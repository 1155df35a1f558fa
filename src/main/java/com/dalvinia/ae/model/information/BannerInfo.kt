/*
 * Describes one banner entry; every field defaults to null, so it can be built from partial data.
 */
package com.dalvinia.ae.model.information

data class BannerInfo(
    val advertiseGroupId: String? = null,
    val id: String? = null,
    val imgUrl: String? = null,
    val link: String? = null,
    val linkType: Int? = null,
    val name: String? = null,
    val position: String? = null
)
