// Stand-in for Readium's Navigator interface (readium-navigator 3.x, not served), with the part the EPUB and
// PDF navigator stand-ins share: the current locator over the publication's reading order, go(), and the
// fragment factory that builds a navigator fragment with its arguments.
package org.readium.r2.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.indexOfFirstWithHref
import org.readium.r2.shared.publication.services.locate
import org.readium.r2.shared.util.Url

interface Navigator {
    val currentLocator: StateFlow<Locator>
    fun go(locator: Locator, animated: Boolean = false): Boolean
    fun go(link: Link, animated: Boolean = false): Boolean
}

/** A navigator fragment moving through [publication]'s reading order; [onLocatorChanged] shows the new position. */
abstract class NavigatorFragment(protected val publication: Publication, initialLocator: Locator?) : Fragment(), Navigator {

    private val locator = MutableStateFlow(
        initialLocator?.let { locatorOf(it) } ?: publication.locate(0, 0.0) ?: Locator(Url("")!!, "")
    )
    override val currentLocator: StateFlow<Locator> get() = locator

    /** The locator normalised against the reading order (title, position, total progression), or null. */
    private fun locatorOf(l: Locator): Locator? = publication.readingOrder.indexOfFirstWithHref(l.href)
        ?.let { publication.locate(it, l.locations.progression ?: 0.0) }

    override fun go(locator: Locator, animated: Boolean): Boolean {
        this.locator.value = locatorOf(locator) ?: return false
        if (view != null) onLocatorChanged()
        return true
    }

    override fun go(link: Link, animated: Boolean): Boolean = publication.locate(link)?.let { go(it, animated) } ?: false

    /** Records a position reached inside the current resource (by scrolling). */
    protected fun moveTo(progression: Double) {
        locatorOf(currentLocator.value.copy(locations = Locator.Locations(progression)))?.let { locator.value = it }
    }

    protected abstract fun onLocatorChanged()

    companion object {
        /** A factory building [fragmentClass] with [create] (the navigator takes constructor arguments). */
        fun fragmentFactory(fragmentClass: Class<out Fragment>, create: () -> Fragment) = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == fragmentClass.name) create() else super.instantiate(classLoader, className)
        }
    }
}
