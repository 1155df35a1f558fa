/*
 * Holds MockTestInfo entries as an ArrayList; every override just calls the ArrayList version
 * unchanged.
 */
package com.dalvinia.ae.model.exam

class MockTestModel : ArrayList<MockTestInfo>(){
    /** 集合中元素的数量 */
    override val size: Int
        get() = super.size

    /** 检查集合中是否已包含某元素，调用了ArrayList的contains() */
    override fun contains(element: MockTestInfo): Boolean {
        // Equality is data-class equality: name and randomQuestions compared by value.
        return super.contains(element)
    }

    /** 查找并返回某元素的下标，调用了ArrayList的indexOf() */
    override fun indexOf(element: MockTestInfo): Int {
        return super.indexOf(element)
    }

    /** 返回最后一个出现的某元素的下标，调用了ArrayList的lastIndexOf() */
    override fun lastIndexOf(element: MockTestInfo): Int {
        return super.lastIndexOf(element)
    }

    /** 从集合中删除给定的元素，返回删除结果，调用了ArrayList的remove() */
    override fun remove(element: MockTestInfo): Boolean {
        // Removes only the first equal element; returns false if none matches.
        return super.remove(element)
    }

    /** 从集合中删除给定index的元素，返回删除的元素，调用了ArrayList的removeAt()*/
    override fun removeAt(index: Int): MockTestInfo {
        // Indexes outside 0 until size throw IndexOutOfBoundsException.
        return super.removeAt(index)
    }
}
