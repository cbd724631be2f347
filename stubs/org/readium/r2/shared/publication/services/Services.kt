// Stand-in for Readium's publication services (readium-shared 3.x, not served): the cover service
// (Publication.cover) and the locator service (positions, locate, locateProgression).
package org.readium.r2.shared.publication.services

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.indexOfFirstWithHref

/** The cover: the resource with rel "cover", decoded. */
suspend fun Publication.cover(): Bitmap? =
    linkWithRel("cover")?.let { get(it.href) }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

/** The locator of the reading-order resource [index] at [progression] (0..1) inside it. */
fun Publication.locate(index: Int, progression: Double): Locator? {
    val link = readingOrder.getOrNull(index) ?: return null
    val start = positionCounts.take(index).sum()
    val count = positionCounts[index]
    val p = progression.coerceIn(0.0, 1.0)
    val title = (tableOfContents.getOrNull(tableOfContents.indexOfFirstWithHref(link.href) ?: -1) ?: link).title
    return Locator(link.href, link.mediaType ?: "application/xhtml+xml", title, Locator.Locations(
        progression = p,
        position = start + (p * count).toInt().coerceAtMost(count - 1) + 1,
        totalProgression = (start + p * count) / positionCounts.sum(),
    ))
}

/** The locator at the start of the reading-order resource [link] points at. */
fun Publication.locate(link: Link): Locator? = readingOrder.indexOfFirstWithHref(link.href)?.let { locate(it, 0.0) }

/** The locator at [totalProgression] (0..1) of the whole publication, or null when out of range. */
suspend fun Publication.locateProgression(totalProgression: Double): Locator? {
    if (totalProgression !in 0.0..1.0 || readingOrder.isEmpty()) return null
    val target = totalProgression * positionCounts.sum()
    var start = 0
    for ((index, count) in positionCounts.withIndex()) {
        if (target < start + count || index == positionCounts.lastIndex) {
            return locate(index, (target - start) / count)?.let {
                it.copy(locations = it.locations.copy(totalProgression = totalProgression))
            }
        }
        start += count
    }
    return null
}
