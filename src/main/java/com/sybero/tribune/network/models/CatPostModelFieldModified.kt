/*
 * Gives generic get and set access to CatPostModel's modified string through a mutable property
 * reference.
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
 * The reference is built from the owner class, the property name modified and the JVM signature of
 * its getter.
 */
private object CatPostModelFieldModified: MutablePropertyReference1Impl(CatPostModel::class.java, "modified", "getModified()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.modified
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        value as String
        receiver.modified = value
    }
}
