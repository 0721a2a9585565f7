package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "externalRedirect"; accessors throw ClassCastException when the receiver
 * is not HomePostModel.
 */
internal object HomePostModelFieldExternalRedirect : MutablePropertyReference1Impl(HomePostModel::class.java, "externalRedirect", "getExternalRedirect()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        val fieldValue = (receiver as HomePostModel).externalRedirect
        return fieldValue
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        val fieldValue = value as String
        (receiver as HomePostModel).externalRedirect = fieldValue
    }
}
