/*
 * Hashes a string to lowercase hex MD5, both as an extension and as a plain function.
 */
package com.dalvinia.ae.extend.utils

import java.security.MessageDigest

/**
 * 32 位小写十六进制 MD5（UTF-8 编码），例如 "abc" 得到 "900150983cd24fb0d6963f7d28e17f72"
 */
fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
    val sb = StringBuilder(digest.size * 2)
    for (b in digest) {
        val v = b.toInt() and 0xFF
        // toHexString drops leading zeros, so a byte of 0x0a would give "a"; the padding keeps two
        // digits per byte.
        if (v < 0x10) sb.append('0')
        sb.append(Integer.toHexString(v))
    }
    return sb.toString()
}

/** The same digest called as md5(text); named apart on the JVM from the extension. */
@JvmName("md5Of")
fun md5(value: String): String = value.md5()
