/*
 * Pairs punishment and reward lists of PRInfo; either list may be null rather than empty.
 */
package com.dalvinia.ae.model.education.card

data class StudentPRInfo(
    val punishmentList: List<PRInfo>?= null,
    val rewardsList: List<PRInfo>?= null
)
