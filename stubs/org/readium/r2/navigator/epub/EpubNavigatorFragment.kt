// Stand-in for Readium's EpubNavigatorFragment (readium-navigator 3.x, not served). Readium renders EPUB
// resources in a WebView with its own CSS and JS; this renderer shows the current reading-order resource as
// styled text (with its images and links) in a ScrollView, keeps currentLocator and go() working and applies
// the submitted preferences (font size, background, page margins, scroll or page-by-page flings).
package org.readium.r2.navigator.epub

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import org.readium.r2.navigator.NavigatorFragment
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.Url

class EpubNavigatorFragment internal constructor(
    publication: Publication,
    initialLocator: Locator?,
    private var preferences: EpubPreferences,
    private val defaults: EpubDefaults,
    private val listener: Listener?,
) : NavigatorFragment(publication, initialLocator) {

    interface Listener {
        fun onExternalLinkActivated(url: AbsoluteUrl)
    }

    private lateinit var scrollView: ScrollView
    private lateinit var textView: TextView
    private var shownHref: Url? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        textView = TextView(inflater.context).apply { movementMethod = LinkMovementMethod.getInstance() }
        scrollView = object : ScrollView(inflater.context) {
            override fun fling(velocityY: Int) = if (preferences.scroll == true) super.fling(velocityY)
                else smoothScrollTo(0, (scrollY / height + if (velocityY > 0) 1 else 0) * height)
        }.apply {
            addView(textView)
            setOnScrollChangeListener { _, _, y, _, _ ->
                val range = textView.height - height
                if (range > 0) moveTo(y.toDouble() / range)
            }
        }
        shownHref = null
        applyPreferences()
        onLocatorChanged()
        return scrollView
    }

    fun submitPreferences(preferences: EpubPreferences) {
        this.preferences = preferences
        if (view != null) applyPreferences()
    }

    private fun applyPreferences() {
        val margin = (16 * resources.displayMetrics.density * (preferences.pageMargins ?: 1.0)).toInt()
        textView.textSize = (18 * (preferences.fontSize ?: 1.0)).toFloat()
        textView.setLineSpacing(0f, (defaults.lineHeight ?: 1.2).toFloat())
        textView.setPadding(margin, margin, margin, margin)
        scrollView.setBackgroundColor(preferences.backgroundColor?.int ?: Color.WHITE)
        scrollView.isVerticalScrollBarEnabled = preferences.scroll == true
    }

    override fun onLocatorChanged() {
        val locator = currentLocator.value
        if (locator.href != shownHref) {
            shownHref = locator.href
            textView.text = render(locator.href)
        }
        scrollView.post {
            scrollView.scrollTo(0, ((textView.height - scrollView.height).coerceAtLeast(0) * (locator.locations.progression ?: 0.0)).toInt())
        }
    }

    /** The resource's XHTML body as styled text; images come from the publication, links go through the navigator. */
    private fun render(href: Url): Spannable {
        val html = publication.get(href)?.toString(Charsets.UTF_8)?.replace(Regex("(?is)<head.*?</head>"), "") ?: ""
        val text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, { src ->
            Url(src)?.let { publication.get(href.resolve(it)) }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                ?.let { BitmapDrawable(resources, it).apply { setBounds(0, 0, it.width, it.height) } }
        }, null) as Spannable
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val target = Url(span.url) ?: continue
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (target is AbsoluteUrl) listener?.onExternalLinkActivated(target) else go(Link(href.resolve(target)))
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), 0)
            text.removeSpan(span)
        }
        return text
    }

    companion object {
        /** The factory used while the real one is not set yet (it builds a navigator over an empty publication). */
        fun createDummyFactory(): FragmentFactory = NavigatorFragment.fragmentFactory(EpubNavigatorFragment::class.java) {
            EpubNavigatorFragment(Publication(), null, EpubPreferences(), EpubDefaults(), null)
        }
    }
}
