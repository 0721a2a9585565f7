package com.sybero.tribune.network.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for "titlePlain"; accessors throw ClassCastException when the receiver is not
 * HomePostModel.
 */
internal object HomePostModelFieldTitlePlain : MutablePropertyReference1Impl(HomePostModel::class.java, "titlePlain", "getTitlePlain()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        val fieldValue = (receiver as HomePostModel).titlePlain
        return fieldValue
    }
    override fun set(receiver: Any?, value: Any?) {
        // A null or non-String value throws before the field is written.
        val fieldValue = value as String
        (receiver as HomePostModel).titlePlain = fieldValue
    }
}
