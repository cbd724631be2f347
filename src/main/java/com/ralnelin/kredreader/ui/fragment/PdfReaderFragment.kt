/*
 * Hosts a Readium PDF navigator backed by Pdfium inside the base reader view. onCreateView
 * installs a fragment factory built from the publication and the view model's initial locator,
 * adds the navigator on a fresh start, and then looks it up by tag. onViewCreated turns the top
 * menu on and forwards every preference update to the navigator. showMenu slides the menu in once
 * while it is allowed.
 */
package com.ralnelin.kredreader.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commitNow
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.read.pdf.PdfiumEngineProvider
import com.ralnelin.kredreader.util.read.pdf.PdfiumPreferences
import com.ralnelin.kredreader.util.read.pdf.PdfiumSettings
import org.readium.r2.navigator.pdf.PdfNavigatorFactory
import org.readium.r2.navigator.pdf.PdfNavigatorFragment
import org.readium.r2.shared.ExperimentalReadiumApi
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.data.ReadError

@OptIn(ExperimentalReadiumApi::class)
class PdfReaderFragment :
    BaseReaderFragment(),
    PdfNavigatorFragment.Listener {
    override lateinit var navigator: PdfNavigatorFragment<PdfiumSettings, PdfiumPreferences>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val engineProvider = PdfiumEngineProvider()

        val navigatorFactory =
            PdfNavigatorFactory(
                publication,
                engineProvider,
            )

        // Must be set before the child manager creates or restores the navigator, since it builds
        // PdfNavigatorFragment through this factory.
        childFragmentManager.fragmentFactory =
            navigatorFactory.createFragmentFactory(
                initialLocator = mModel.initialLocator,
                listener = this,
            )

        // After recreation the child manager restores the navigator itself; replacing again would
        // create a second one.
        if (savedInstanceState == null) {
            // commitNow makes the fragment findable by the lookup just below.
            childFragmentManager.commitNow {
                replace(R.id.navigator_container, PdfNavigatorFragment::class.java, Bundle(), NAVIGATOR_FRAGMENT_TAG)
            }
        }

        // The !! throws if the navigator was neither added nor restored.
        navigator = childFragmentManager.findFragmentByTag(NAVIGATOR_FRAGMENT_TAG)!!
                as PdfNavigatorFragment<PdfiumSettings, PdfiumPreferences>

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.readPdfMenu.isShowMenu = true

        // The !! throws if the preferences value is ever null.
        mModel.pdfPreferences.observe(viewLifecycleOwner) { navigator.submitPreferences(it!!) }
    }

    override fun onJumpToLocator(locator: Locator) {
        super.onJumpToLocator(locator)
    }

    override fun onResourceLoadFailed(href: Url, error: ReadError) {
        super.onResourceLoadFailed(href, error)
    }

    /**
     * 显示顶部菜单
     */
    @Synchronized
    fun showMenu() {
        MyLogUtils.i("setOnClickListener")
        // isShowMenu gates everything; canShowMenu false means the menu has not been run in yet.
        if (mBinding.readPdfMenu.isShowMenu) {
            if (!mBinding.readPdfMenu.canShowMenu) {
                mBinding.readPdfMenu.runMenuIn()
            }

            // Checked again after runMenuIn, so the flag is set only if it is still false and the
            // animation does not rerun on later calls.
            if (!mBinding.readPdfMenu.canShowMenu) {
                mBinding.readPdfMenu.canShowMenu = true
            }
        }
    }

    companion object {
        /**
         * Shared by the replace call and the lookup, so both must use the same tag.
         */
        const val NAVIGATOR_FRAGMENT_TAG = "navigator"
    }
}
