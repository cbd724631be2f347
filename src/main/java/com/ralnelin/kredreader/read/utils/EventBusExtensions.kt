package com.ralnelin.kredreader.read.utils

import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus

/** Observes the LiveEventBus events posted under [tags] while this fragment lives. */
inline fun <reified E> Fragment.observeEvent(vararg tags: String, noinline observer: (E) -> Unit) {
    tags.forEach { LiveEventBus.get(it, E::class.java).observe(this) { value -> observer(value) } }
}
