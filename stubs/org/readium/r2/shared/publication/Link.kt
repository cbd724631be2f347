// Stand-in for Readium's Link and List<Link>.indexOfFirstWithHref (readium-shared 3.x, not served).
package org.readium.r2.shared.publication

import org.readium.r2.shared.util.Url

/** A resource of a publication (reading order, manifest or table of contents entry). */
data class Link(
    val href: Url,
    val mediaType: String? = null,
    val title: String? = null,
    val rels: Set<String> = emptySet(),
    val children: List<Link> = emptyList(),
)

/** Index of the first link pointing at the same resource as [href] (fragments are ignored), or null. */
fun List<Link>.indexOfFirstWithHref(href: Url): Int? =
    indexOfFirst { it.href.removeFragment() == href.removeFragment() }.takeIf { it >= 0 }
