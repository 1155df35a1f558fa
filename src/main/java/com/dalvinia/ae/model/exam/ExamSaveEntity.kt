/*
 * Result of saving an exam. score defaults to 0, while isReturnScore defaults to null.
 */
package com.dalvinia.ae.model.exam

data class ExamSaveEntity(
    val isReturnScore: Boolean? = null,
    val score: Number?=0
)
