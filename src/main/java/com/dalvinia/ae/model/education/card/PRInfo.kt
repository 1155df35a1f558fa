/*
 * Holds one rewards and punishment entry with read-only fields.
 */
package com.dalvinia.ae.model.education.card

/**
 * Every field defaults to null, including time.
 */
data class PRInfo(
    val grade: String? = null,
    val id: String? = null,
    val remark: String? = null,
    val rewardsAndPunishmentType: Int? = null,
    val rewardsAndPunishmentTypeId: String? = null,
    val rewardsAndPunishmentTypeName: String? = null,
    val time: Long? = null
)
