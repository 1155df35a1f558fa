/*
 * A mutable ArrayList of roll-change records that also offers removal by position.
 */
package com.dalvinia.ae.model.education.card

import java.util.ArrayList

class StudentRollChangeList : ArrayList<StudentRollChangeInfo>(){
    /**
     * JvmName renames the JVM method so it does not clash with the inherited remove(int). It
     * returns removeAt's result.
     */
    @JvmName("removeIndex")
    fun remove(index: Int): StudentRollChangeInfo{
        return removeAt(index)
    }
}
