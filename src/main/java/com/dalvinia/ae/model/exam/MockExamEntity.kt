/*
 * A mutable list of mock exam groups that also offers removal by position.
 */
package com.dalvinia.ae.model.exam

import java.util.ArrayList

class MockExamEntity : ArrayList<MockExamEntityItem>() {
    /**
     * JvmName keeps this from clashing with the inherited JVM remove(int) signature.
     */
    @JvmName("removeIndex")
    fun remove(index: Int): MockExamEntityItem {
        return removeAt(index)
    }
}
