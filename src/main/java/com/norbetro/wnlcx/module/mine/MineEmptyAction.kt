/*
 * Supplies a shared no-argument function object whose invocation does nothing.
 */
package com.norbetro.wnlcx.module.mine

/**
 * 我的tab页空动作
 */
object MineEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
