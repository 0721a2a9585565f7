/*
 * Drops the text after the last dot and appends extra: "a.b.png" with "_s.jpg" gives "a.b_s.jpg";
 * a dotless string is kept whole.
 */
package com.sybero.tribune.managers

fun String.removeExtensionAndAdd(extra: String): String {
    val noExt = substringBeforeLast('.', this)
    return noExt + extra
}
