/*
 * Pairs an optional student test id with optional TestInfo, both defaulting to null.
 */
package com.dalvinia.ae.model.education

data class ExamInfoEntity(

    val studentTestId: String? = null,
    val testInfo: TestInfo? = null
)
