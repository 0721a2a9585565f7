/*
 * Exposes CatPostModel's titlePlain string, which is separate from title, through a mutable
 * property reference with untyped get and set.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldTitlePlain: MutablePropertyReference1Impl(CatPostModel::class.java, "titlePlain", "getTitlePlain()Ljava/lang/String;", 0)
{
    override fun get(receiver: Any?): String
    {
        receiver as CatPostModel
        return receiver.titlePlain
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // The non-null String cast keeps null out of titlePlain, and a value of another type
        // throws ClassCastException.
        value as String
        receiver.titlePlain = value
    }
}
