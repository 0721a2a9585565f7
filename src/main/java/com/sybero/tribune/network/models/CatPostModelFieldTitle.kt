/*
 * Provides get and set access to CatPostModel's title string through a mutable property reference,
 * casting the untyped receiver first.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldTitle: MutablePropertyReference1Impl(CatPostModel::class.java, "title", "getTitle()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.title
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // A null or non-String value throws here before the title is replaced.
        value as String
        receiver.title = value
    }
}
