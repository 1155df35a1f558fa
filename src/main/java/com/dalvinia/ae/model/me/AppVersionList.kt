/*
 * A mutable list of AppVersionInfo records, where each override just calls the ArrayList version,
 * so behaviour matches a plain ArrayList.
 */
package com.dalvinia.ae.model.me

class AppVersionList : ArrayList<AppVersionInfo>(){
    override fun removeAt(index: Int): AppVersionInfo {
        return super.removeAt(index)
    }
    override fun remove(element: AppVersionInfo): Boolean {
        return super.remove(element)
    }

    override fun lastIndexOf(element: AppVersionInfo): Int {
        return super.lastIndexOf(element)
    }

    override fun indexOf(element: AppVersionInfo): Int {
        return super.indexOf(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Membership uses data class equality, so all five fields must match.
     */
    override fun contains(element: AppVersionInfo): Boolean {
        return super.contains(element)
    }
}
