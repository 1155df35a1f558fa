/*
 * Holds exam and peacetime percentages and a score list; every field may be null.
 */
package com.dalvinia.ae.model.education

data class StudentTeachScoreModel(
    val examPercent: Number? = null,
    val peacetimePercent: Number? = null,
    val scoreList: List<Score>? = null,
)
