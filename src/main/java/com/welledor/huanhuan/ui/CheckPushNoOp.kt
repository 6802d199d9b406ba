/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.welledor.huanhuan.ui

/**
 * 推送检查使用的空回调
 */
internal object CheckPushNoOp : () -> Unit {
    override fun invoke() {
        // 空方法，什么也不做
    }
}
