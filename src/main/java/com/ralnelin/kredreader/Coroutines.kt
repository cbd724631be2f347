package com.ralnelin.kredreader

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val appScope = CoroutineScope(SupervisorJob())

private fun launchIn(owner: LifecycleOwner?, dispatcher: CoroutineDispatcher, block: suspend () -> Unit): Job =
    (owner?.lifecycleScope ?: appScope).launch(dispatcher) { block() }

/** Runs [block] on the IO dispatcher, bound to [owner]'s lifecycle when one is given. */
fun runInIo(owner: LifecycleOwner? = null, block: suspend () -> Unit): Job = launchIn(owner, Dispatchers.IO, block)

/** Posts [block] to the main thread (dispatched, never run in place), bound to [owner]'s lifecycle when given. */
fun runInUi(owner: LifecycleOwner? = null, block: suspend () -> Unit): Job = launchIn(owner, Dispatchers.Main, block)
