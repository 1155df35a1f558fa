/*
 * Gives a list of OrdersInfo its own class type; each override only delegates to ArrayList, so it
 * behaves as a plain ArrayList.
 */
package com.dalvinia.ae.model.me

class OrdersModel : ArrayList<OrdersInfo>() {
    /**
     * Removes the first equal element; data-class equality compares all properties.
     */
    override fun remove(element: OrdersInfo): Boolean = super.remove(element)
    override fun removeAt(index: Int): OrdersInfo = super.removeAt(index)
    override val size: Int
        get() = super.size

    override fun contains(element: OrdersInfo): Boolean = super.contains(element)

    override fun indexOf(element: OrdersInfo): Int = super.indexOf(element)

    override fun lastIndexOf(element: OrdersInfo): Int = super.lastIndexOf(element)
}
