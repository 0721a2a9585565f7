package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "externalRedirect"; accessors throw ClassCastException when the receiver
 * is not HomePostModel.
 */
internal object HomePostModelFieldExternalRedirect : MutablePropertyReference1Impl(HomePostModel::class.java, "externalRedirect", "getExternalRedirect()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).externalRedirect
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).externalRedirect = value as String
    }
}
