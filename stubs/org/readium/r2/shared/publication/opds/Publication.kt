// Stand-in for Readium's OPDS extension Publication.images (readium-shared 3.x, not served).
package org.readium.r2.shared.publication.opds

import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication

/** The publication's OPDS image links (rel http://opds-spec.org/image). */
val Publication.images: List<Link> get() = links.filter { "http://opds-spec.org/image" in it.rels }
