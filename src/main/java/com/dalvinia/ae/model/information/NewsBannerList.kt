/*
 * A mutable list of banners whose overrides only delegate to ArrayList, so it behaves like a plain
 * ArrayList of BannerInfo.
 */
package com.dalvinia.ae.model.information

import java.util.ArrayList

class NewsBannerList : ArrayList<BannerInfo>() {
    override fun contains(element: BannerInfo): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: BannerInfo): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BannerInfo): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first matching banner, and a match requires all seven fields to be equal,
     * since BannerInfo is a data class.
     */
    override fun remove(element: BannerInfo): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): BannerInfo {
        return super.removeAt(index)
    }
}
