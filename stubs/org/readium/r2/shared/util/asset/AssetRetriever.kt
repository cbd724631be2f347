// Stand-in for Readium's Asset and AssetRetriever (readium-shared 3.x, not served): opens a local file
// and sniffs its format from its content (PDF header, EPUB zip, other zip).
package org.readium.r2.shared.util.asset

import java.io.File
import java.util.zip.ZipFile
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.Try

/** A file whose format has been recognised. */
class Asset(val file: File, val mediaType: String)

class AssetRetriever {

    class RetrieveUrlError(val message: String)

    suspend fun retrieve(url: AbsoluteUrl): Try<Asset, RetrieveUrlError> {
        val file = url.toFile() ?: return Try.failure(RetrieveUrlError("Scheme not supported: $url"))
        if (!file.isFile) return Try.failure(RetrieveUrlError("File not found: $file"))
        val head = ByteArray(4).also { b -> file.inputStream().use { it.read(b) } }.toString(Charsets.ISO_8859_1)
        val mediaType = when {
            head == "%PDF" -> "application/pdf"
            head == "PK\u0003\u0004" -> runCatching { ZipFile(file).use { it.getEntry("META-INF/container.xml") } }
                .getOrNull()?.let { "application/epub+zip" } ?: "application/zip"
            else -> return Try.failure(RetrieveUrlError("Format not recognised: $file"))
        }
        return Try.success(Asset(file, mediaType))
    }
}
