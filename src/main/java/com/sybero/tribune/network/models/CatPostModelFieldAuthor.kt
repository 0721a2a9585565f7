/*
 * Exposes CatPostModel's author property as a mutable property reference, so callers can read or
 * replace a post's author through the generic get and set calls.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER"
)
private object CatPostModelFieldAuthor: MutablePropertyReference1Impl(CatPostModel::class.java, "author", "getAuthor()Lcom/sybero/tribune/network/models/AuthorModel;", 0)
{
    override fun get(receiver: Any?): AuthorModel?
    {
        receiver as CatPostModel
        return receiver.author
    }

    override fun set(receiver: Any?, value: Any?)
    {
        receiver as CatPostModel
        // The nullable cast lets a null value clear the author, while any other non-AuthorModel
        // value throws ClassCastException.
        value as AuthorModel?
        receiver.author = value
    }
}
