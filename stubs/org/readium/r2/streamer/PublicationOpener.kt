// Stand-in for Readium's PublicationOpener (readium-streamer 3.x, not served): opens EPUB assets with the
// EPUB parser; other formats fail as not supported.
package org.readium.r2.streamer

import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.streamer.parser.epub.EpubParser

class PublicationOpener {

    class OpenError(val message: String)

    suspend fun open(asset: Asset, credentials: String? = null, allowUserInteraction: Boolean): Try<Publication, OpenError> =
        if (asset.mediaType != "application/epub+zip") Try.failure(OpenError("Format not supported: ${asset.mediaType}"))
        else runCatching { EpubParser.parse(asset.file) }
            .fold({ Try.success(it) }, { Try.failure(OpenError("Invalid EPUB ${asset.file.name}: $it")) })
}
