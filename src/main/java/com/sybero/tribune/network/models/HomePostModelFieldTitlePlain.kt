package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "titlePlain"; accessors throw ClassCastException when the receiver is not
 * HomePostModel.
 */
internal object HomePostModelFieldTitlePlain : MutablePropertyReference1Impl(HomePostModel::class.java, "titlePlain", "getTitlePlain()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HomePostModel).titlePlain
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        (receiver as HomePostModel).titlePlain = value as String
    }
}
