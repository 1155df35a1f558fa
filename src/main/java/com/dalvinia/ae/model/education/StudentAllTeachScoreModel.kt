/*
 * A mutable list of StudentAllTeachScoreInfo records whose overrides each hand straight to
 * ArrayList, so it behaves like a plain list.
 */
package com.dalvinia.ae.model.education

class StudentAllTeachScoreModel : ArrayList<StudentAllTeachScoreInfo>(){
    override val size: Int
        get() = super.size

    /**
     * Here and in indexOf, lastIndexOf and remove, data-class equality decides matches, so a
     * record equal in every field counts as the same element.
     */
    override fun contains(element: StudentAllTeachScoreInfo): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: StudentAllTeachScoreInfo): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: StudentAllTeachScoreInfo): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: StudentAllTeachScoreInfo): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): StudentAllTeachScoreInfo {
        return super.removeAt(index)
    }

}
