// Stand-in for Readium's Publication and Metadata (readium-shared 3.x, not served): an opened publication
// whose resources are read from its zip container.
package org.readium.r2.shared.publication

import android.net.Uri
import java.io.File
import java.util.zip.ZipFile
import org.readium.r2.shared.util.Url

class Metadata(val title: String? = null)

class Publication(
    val metadata: Metadata = Metadata(),
    val readingOrder: List<Link> = emptyList(),
    val resources: List<Link> = emptyList(),
    val tableOfContents: List<Link> = emptyList(),
    val links: List<Link> = emptyList(),
    private val container: File? = null,
    /** Number of positions of each reading-order resource (one per 1024 bytes, as Readium counts them). */
    internal val positionCounts: List<Int> = readingOrder.map { 1 },
) {
    /** The bytes of the resource at [href], or null when the container has no such entry. */
    fun get(href: Url): ByteArray? = container?.let { file ->
        ZipFile(file).use { zip -> zip.getEntry(Uri.decode(href.path))?.let { zip.getInputStream(it).readBytes() } }
    }

    fun linkWithRel(rel: String): Link? = (readingOrder + resources + links).firstOrNull { rel in it.rels }
}
