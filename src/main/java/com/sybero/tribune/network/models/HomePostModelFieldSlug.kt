package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "slug"; a receiver that is not HomePostModel throws ClassCastException.
 */
internal object HomePostModelFieldSlug : MutablePropertyReference1Impl(HomePostModel::class.java, "slug", "getSlug()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).slug
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).slug = value as String
    }
}
