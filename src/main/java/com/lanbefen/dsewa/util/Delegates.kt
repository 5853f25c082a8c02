package com.lanbefen.dsewa.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/*
* A delegate which runs a coroutine lazily.
*
* @param block the coroutine to run
* @return the delegate
* */
fun <T> lazyDeferred(block: suspend CoroutineScope.() -> T): Lazy<Deferred<T>> {
    // Nothing runs until the delegate is read and the Deferred is started or awaited. Under
    // GlobalScope, no lifecycle cancels it.
    return lazy {
        GlobalScope.async(start = CoroutineStart.LAZY) {
            block.invoke(this)
        }
    }
}
