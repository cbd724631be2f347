// Stand-in for Readium's EPUB parser (readium-streamer 3.x, not served): META-INF/container.xml -> OPF package
// (title, manifest, spine = reading order, cover), EPUB 3 nav document or EPUB 2 NCX -> table of contents.
package org.readium.r2.streamer.parser.epub

import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.File
import java.io.StringReader
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.ceil
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Url
import org.w3c.dom.Element
import org.xml.sax.InputSource

internal object EpubParser {

    private const val OPS = "http://www.idpf.org/2007/ops"

    /** Parses the EPUB [file]; throws when it has no readable container, package or spine. */
    fun parse(file: File): Publication = ZipFile(file).use { zip ->
        fun entry(path: String) = zip.getEntry(Uri.decode(path)) ?: error("Missing entry $path")
        fun xml(path: String): Element = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
            .parse(ByteArrayInputStream(zip.getInputStream(entry(path)).readBytes())).documentElement

        val opfPath = xml("META-INF/container.xml").all("rootfile").first().getAttribute("full-path")
        val opfUrl = url(opfPath)
        val opf = xml(opfPath)
        val coverId = opf.all("meta").firstOrNull { it.getAttribute("name") == "cover" }?.getAttribute("content")
        val items = opf.all("item").associateBy { it.getAttribute("id") }
        fun Element.props() = getAttribute("properties").split(' ')
        fun link(item: Element) = Link(opfUrl.resolve(url(item.getAttribute("href"))), item.getAttribute("media-type"),
            rels = if ("cover-image" in item.props() || item.getAttribute("id") == coverId) setOf("cover") else emptySet())

        val spine = opf.all("itemref").mapNotNull { items[it.getAttribute("idref")] }
        require(spine.isNotEmpty()) { "Empty spine" }
        val readingOrder = spine.map(::link)
        val nav = items.values.firstOrNull { "nav" in it.props() }?.let(::link)?.href
        val ncx = (items[opf.all("spine").first().getAttribute("toc")]
            ?: items.values.firstOrNull { it.getAttribute("media-type") == "application/x-dtbncx+xml" })?.let(::link)?.href
        val toc = runCatching {
            when {
                nav != null -> xml(nav.path).all("nav").firstOrNull { it.getAttributeNS(OPS, "type") == "toc" }
                    ?.let { navList(it, nav) }
                ncx != null -> ncxList(xml(ncx.path).all("navMap").first(), ncx)
                else -> null
            }
        }.getOrNull() ?: emptyList()
        Publication(
            Metadata(opf.all("title").firstOrNull()?.textContent?.trim()),
            readingOrder, items.values.filter { it !in spine }.map(::link), toc,
            container = file,
            positionCounts = readingOrder.map { maxOf(1, ceil(entry(it.href.path).size / 1024.0).toInt()) },
        )
    }

    /** The nested <ol><li><a href> list of an EPUB 3 <nav>. */
    private fun navList(parent: Element, base: Url): List<Link> = parent.child("ol")?.children("li")?.mapNotNull { li ->
        li.child("a")?.let { Link(base.resolve(url(it.getAttribute("href"))), title = it.textContent.trim(), children = navList(li, base)) }
    } ?: emptyList()

    /** The nested navPoints of an EPUB 2 NCX. */
    private fun ncxList(parent: Element, base: Url): List<Link> = parent.children("navPoint").map { p ->
        Link(base.resolve(url(p.child("content")!!.getAttribute("src"))), title = p.child("navLabel")?.textContent?.trim(),
            children = ncxList(p, base))
    }

    private fun url(href: String) = Url(href) ?: error("Invalid href $href")
    private fun Element.all(name: String) = getElementsByTagNameNS("*", name).let { l -> (0 until l.length).map { l.item(it) as Element } }
    private fun Element.children(name: String) =
        (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { it.localName == name }
    private fun Element.child(name: String) = children(name).firstOrNull()
}
