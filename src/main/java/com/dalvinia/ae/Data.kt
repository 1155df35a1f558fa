/*
 * Turns nullable server values into their type's zero value, so callers can read them without null
 * checks. Overload resolution picks the most specific type, so an Int? stays Int. Only other
 * Number kinds, such as Short?, reach the Number? form, and they come back as Double.
 */
package com.dalvinia.ae

/*
 * 服务端字段的空值兜底：null 统一换成该类型的默认值（"", 0, 0L, false, 0.0）。
 *
 * 三种写法都支持：
 *  - data(x)      顶层函数
 *  - x.data()     扩展函数
 *  - x.data       扩展属性
 *
 * 顶层函数 data(String?) 与扩展函数 String?.data() 在 JVM 上签名相同（都是静态的 data(String)），
 * 所以扩展函数用 @JvmName 换了名字；Kotlin 调用方不受影响。
 * Number? 统一转成 Double，这样分数之类的字段可以直接和 60.0 比较。
 */

fun data(value: String?): String = value ?: ""

fun data(value: Int?): Int = value ?: 0

fun data(value: Long?): Long = value ?: 0L

fun data(value: Boolean?): Boolean = value ?: false

fun data(value: Double?): Double = value ?: 0.0

fun data(value: Float?): Float = value ?: 0f

/**
 * A Short of 3 gives 3.0, and null gives 0.0.
 */
fun data(value: Number?): Double = value?.toDouble() ?: 0.0

@JvmName("dataOrEmpty")
fun String?.data(): String = this ?: ""

@JvmName("dataOrZero")
fun Int?.data(): Int = this ?: 0

@JvmName("dataOrZero")
fun Long?.data(): Long = this ?: 0L

@JvmName("dataOrFalse")
fun Boolean?.data(): Boolean = this ?: false

@JvmName("dataOrZero")
fun Double?.data(): Double = this ?: 0.0

@JvmName("dataOrZero")
fun Float?.data(): Float = this ?: 0f

@JvmName("dataOrZero")
fun Number?.data(): Double = this?.toDouble() ?: 0.0

val String?.data: String
    get() = this ?: ""

val Int?.data: Int
    get() = this ?: 0

val Long?.data: Long
    get() = this ?: 0L

val Boolean?.data: Boolean
    get() = this ?: false

val Double?.data: Double
    get() = this ?: 0.0
