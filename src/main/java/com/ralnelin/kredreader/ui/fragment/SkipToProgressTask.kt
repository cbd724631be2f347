/*
 * Jumps an EPUB reader to a position given as a whole-number percentage. It runs as a suspend
 * function value taking a CoroutineScope, converts the percentage to a progression, and navigates
 * on the main dispatcher.
 */
package com.ralnelin.kredreader.ui.fragment

import com.ralnelin.kredreader.util.MyLogUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.services.locateProgression

internal class SkipToProgressTask(
    private val index: Int,
    private val fragment: EpubReaderFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // index is a percentage; convert it to a 0..1 progression
        val value: BigDecimal = BigDecimal(index).divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP)
        MyLogUtils.e("skipToChapter_progress:${value.toDouble()}")

        withContext(Dispatchers.Main) {
            val locator = fragment.publication.locateProgression(value.toDouble())
            // A null locator, meaning no position was found for that progression, leaves the
            // reader where it is.
            if (locator != null) fragment.navigator.go(locator)
        }
    }
}
