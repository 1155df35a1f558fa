/*
 * A mutable list of NewsTabInfo entries that behaves like a plain ArrayList, since every override
 * only delegates to the superclass.
 */
package com.dalvinia.ae.model.information

class NewsTabList : ArrayList<NewsTabInfo>(){
    override fun removeAt(index: Int): NewsTabInfo {
        return super.removeAt(index)
    }
    override fun remove(element: NewsTabInfo): Boolean {
        return super.remove(element)
    }

    override fun lastIndexOf(element: NewsTabInfo): Int {
        return super.lastIndexOf(element)
    }

    override fun indexOf(element: NewsTabInfo): Int {
        return super.indexOf(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Matching uses data class equality, comparing id, sort and type together.
     */
    override fun contains(element: NewsTabInfo): Boolean {
        return super.contains(element)
    }
}
