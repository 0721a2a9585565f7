/*
 * Exposes CatPostModel's date string through a mutable property reference that passes get and set
 * straight to the property.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
/**
 * The signature string is the JVM descriptor of getDate, which returns java.lang.String, and it is
 * passed alongside the owner class and the property name date.
 */
private object CatPostModelFieldDate: MutablePropertyReference1Impl(CatPostModel::class.java, "date", "getDate()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.date
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        value as String
        receiver.date = value
    }
}
