// Stand-in for Readium's Url, AbsoluteUrl and File.toUrl() (readium-shared 3.x, not served).
package org.readium.r2.shared.util

import java.io.File
import java.net.URI

/** A URL: a relative href inside a publication ("OEBPS/ch1.xhtml#s1") or an [AbsoluteUrl]. */
open class Url protected constructor(private val value: String) {

    /** The URL without its fragment. */
    val path: String get() = value.substringBefore('#')

    fun removeFragment(): Url = if ('#' in value) Url(path)!! else this

    /** Resolves a relative [url] against this one (the base is the folder of this URL). */
    fun resolve(url: Url): Url {
        if (url is AbsoluteUrl) return url
        val segments = ArrayList<String>()
        for (s in (path.substringBeforeLast('/', "") + "/" + url.value).split('/')) when (s) {
            "", "." -> Unit
            ".." -> segments.removeLastOrNull()
            else -> segments += s
        }
        return Url(segments.joinToString("/"))!!
    }

    override fun toString(): String = value
    override fun equals(other: Any?): Boolean = other is Url && other.value == value
    override fun hashCode(): Int = value.hashCode()

    companion object {
        /** Parses [value]; null when it is not a valid URL. */
        operator fun invoke(value: String): Url? = runCatching { URI(value.replace(" ", "%20")) }.getOrNull()?.let {
            if (it.isAbsolute) AbsoluteUrl(value) else Url(value)
        }
    }
}

/** A URL with a scheme, such as file:///sdcard/book.epub. */
class AbsoluteUrl internal constructor(value: String) : Url(value) {
    /** The local file this URL points to, when it is a file URL. */
    fun toFile(): File? = toString().takeIf { it.startsWith("file:") }?.let { File(URI(it)) }
}

fun File.toUrl(): AbsoluteUrl = AbsoluteUrl(absoluteFile.toURI().toString())
