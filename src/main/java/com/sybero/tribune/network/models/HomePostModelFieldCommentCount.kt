/*
 * Reads and writes HomePostModel.commentCount through a mutable property reference, casting the
 * receiver to HomePostModel.
 */
package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HomePostModelFieldCommentCount : MutablePropertyReference1Impl(HomePostModel::class.java, "commentCount", "getCommentCount()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).commentCount
    }
    /**
     * Any Number is accepted, and toInt keeps only the low 32 bits, so a Long of 4294967297 is
     * stored as 1.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HomePostModel).commentCount = (value as Number).toInt()
    }
}
