/*
 * Declares one no-argument callback that implementers must supply.
 */
package com.dalvinia.ae.adapter

interface ListEmptyChildClickListener {
    fun onClick()
}
