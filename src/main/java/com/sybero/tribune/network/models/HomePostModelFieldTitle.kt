package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "title"; a receiver of any other type fails its cast and throws.
 */
internal object HomePostModelFieldTitle : MutablePropertyReference1Impl(HomePostModel::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        val fieldValue = (receiver as HomePostModel).title
        return fieldValue
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        val fieldValue = value as String
        (receiver as HomePostModel).title = fieldValue
    }
}
