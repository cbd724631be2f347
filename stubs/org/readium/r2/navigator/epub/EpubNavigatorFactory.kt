// Stand-in for Readium's EpubNavigatorFactory (readium-navigator 3.x, not served).
package org.readium.r2.navigator.epub

import androidx.fragment.app.FragmentFactory
import org.readium.r2.navigator.NavigatorFragment
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class EpubNavigatorFactory(private val publication: Publication, private val configuration: Configuration = Configuration()) {

    data class Configuration(val defaults: EpubDefaults = EpubDefaults())

    fun createFragmentFactory(
        initialLocator: Locator?,
        initialPreferences: EpubPreferences = EpubPreferences(),
        listener: EpubNavigatorFragment.Listener? = null,
    ): FragmentFactory = NavigatorFragment.fragmentFactory(EpubNavigatorFragment::class.java) {
        EpubNavigatorFragment(publication, initialLocator, initialPreferences, configuration.defaults, listener)
    }
}
