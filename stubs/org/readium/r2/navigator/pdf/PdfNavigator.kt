// Stand-in for Readium's PDF navigator (readium-navigator 3.x, not served): PdfEngineProvider,
// PdfNavigatorFactory and PdfNavigatorFragment. Readium draws the pages with the engine the provider gives
// (pdfium); this stand-in (nothing in the app starts it) keeps the position over the reading order and the
// submitted preferences.
package org.readium.r2.navigator.pdf

import androidx.fragment.app.FragmentFactory
import org.readium.r2.navigator.NavigatorFragment
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.data.ReadError

/** Supplies the PDF engine with settings [S] and preferences [P]. */
interface PdfEngineProvider<S, P>

class PdfNavigatorFactory<S, P>(private val publication: Publication, private val pdfEngineProvider: PdfEngineProvider<S, P>) {

    fun createFragmentFactory(
        initialLocator: Locator? = null,
        initialPreferences: P? = null,
        listener: PdfNavigatorFragment.Listener? = null,
    ): FragmentFactory = NavigatorFragment.fragmentFactory(PdfNavigatorFragment::class.java) {
        PdfNavigatorFragment<S, P>(publication, initialLocator, initialPreferences)
    }
}

class PdfNavigatorFragment<S, P> internal constructor(
    publication: Publication,
    initialLocator: Locator?,
    private var preferences: P?,
) : NavigatorFragment(publication, initialLocator) {

    interface Listener {
        fun onJumpToLocator(locator: Locator) {}
        fun onResourceLoadFailed(href: Url, error: ReadError) {}
    }

    fun submitPreferences(preferences: P) {
        this.preferences = preferences
    }

    override fun onLocatorChanged() = Unit
}
