/*
 * Shows an EPUB publication by hosting a Readium EpubNavigatorFragment as a child fragment, and
 * connects the app's reading menu, catalog, progress and style dialogs, bookmark input and share
 * popup to that navigator. onCreate installs a navigator fragment factory before super.onCreate,
 * onCreateView adds or finds the child by tag, and onViewCreated forwards preference changes, sets
 * up the toolbar and title, and shows the menu. Later callbacks move the navigator with go or the
 * adjacent-resource helpers and usually slide the menu out afterwards.
 */
package com.ralnelin.kredreader.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.read.utils.setNavigationBarColorAuto
import com.ralnelin.kredreader.ui.ReadActivity
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.widget.EpubCatalogDialog
import com.ralnelin.kredreader.widget.EpubReadMenu
import com.ralnelin.kredreader.widget.InputDialog
import com.ralnelin.kredreader.widget.SharePopupWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.readium.r2.navigator.Navigator
import org.readium.r2.navigator.epub.EpubDefaults
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.indexOfFirstWithHref
import org.readium.r2.shared.util.AbsoluteUrl
import com.ralnelin.kredreader.widget.EpubProgressDialog
import com.ralnelin.kredreader.widget.EpubStyleDialog

class EpubReaderFragment :BaseReaderFragment(),EpubNavigatorFragment.Listener, EpubProgressDialog.CallBack,
    EpubReadMenu.CallBack,EpubChapterListFragment.OnCatalogListener, InputDialog.OnInputListener,EpubBookmarkFragment.CallBack{

    /**
     * Assigned in onCreateView from the child fragment manager, so any use before the view exists
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigator: EpubNavigatorFragment

    /**
     * Stays empty until onViewCreated, then feeds both the menu header in showMenu and the share
     * popup.
     */
    private var title: String = ""
    /**
     * Built on the first moreWindow call and reused on later calls.
     */
    private var shareWindow: SharePopupWindow? = null
    private lateinit var mInputDialog: InputDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigator is built from the publication with a default line height of 1.4, which
        // user preferences can override.
        val factory = EpubNavigatorFactory(
            publication,
            configuration = EpubNavigatorFactory.Configuration(defaults = EpubDefaults(
                lineHeight = 1.4
            ))
        )

        childFragmentManager.fragmentFactory =
            EpubNavigatorFragment.createDummyFactory()

        // Inject the factory to restore the EpubNavigatorFragment (before super.onCreate restores it)
        childFragmentManager.fragmentFactory =
            factory.createFragmentFactory(
                initialLocator = mModel.initialLocator,
                initialPreferences = mModel.initialEpubPreferences,
                listener = this
            )
        // Runs after the factory is set, so a restored EpubNavigatorFragment is created through
        // the factory with the initial locator, preferences and this listener.
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // After recreation the fragment manager restores the child on its own, so the child is
        // added only on first creation to avoid a second navigator.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so the tag lookup below already finds it.
            childFragmentManager.commitNow {
                add(R.id.navigator_container, EpubNavigatorFragment::class.java, Bundle(), NAVIGATOR_FRAGMENT_TAG)
            }
        }

        navigator =
            childFragmentManager.findFragmentByTag(NAVIGATOR_FRAGMENT_TAG) as EpubNavigatorFragment


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each new preferences value is passed to the navigator, and the observer is bound to the
        // view lifecycle, so it stops when the view is destroyed.
        mModel.epubPreferences.observe(viewLifecycleOwner){
            navigator.submitPreferences(it)
        }
        mInputDialog = InputDialog(requireContext(), getString(R.string.add_bookmark), "")
        mInputDialog.setOnInputListener(this)
        mBinding.readMenu.isShowMenu = true
        mBinding.readMenu.changeRightIcon(mModel)



        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).apply {
                setSupportActionBar(toolbar)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
        }
        // A readType of 0 takes the book's title and asserts it is non-null; any other type uses
        // the current file's name through FileUtils.getFileNoDotName.
        title = if (mModel.readType == 0) {
            mModel.book!!.title!!
        } else {
            FileUtils.getFileNoDotName(mModel.getCurrFile().name)
        }

        showMenu()
    }

    /**
     * If the menu is flagged as shown, it slides in when not yet showable, and then canShowMenu is
     * set true. The header is refreshed every time with the title and the current chapter title,
     * or an empty string.
     */
    @Synchronized
    fun showMenu() {
        if (mBinding.readMenu.isShowMenu) {
            if (!mBinding.readMenu.canShowMenu) {
                mBinding.readMenu.runMenuIn()
            }
            // This makes canShowMenu true whether or not runMenuIn set it.
            if (!mBinding.readMenu.canShowMenu) {
                mBinding.readMenu.canShowMenu = true
            }
        }



        mBinding.readMenu.upBookView(title,navigator.currentLocator.value.title ?: "")
    }



    override fun skipToChapter(index: Int) {
        MyLogUtils.e("skipToChapter:${index}")
        // Runs SkipToProgressTask on the IO dispatcher in a new scope with the requested index.
        CoroutineScope(Dispatchers.IO).launch(block = SkipToProgressTask(index, this))
    }

    override fun goBackward() {
        // The suspending move runs in lifecycleScope, and its Boolean result is ignored.
        lifecycleScope.launch {
            navigator.goToPreviousResourceIn(
                mModel.publication.readingOrder
            )
        }
    }

    override fun goForward() {
        lifecycleScope.launch {
            navigator.goToNextResourceIn(
                mModel.publication.readingOrder
            )
        }
    }

    /**
     * Jumps to the catalog entry and then hides the menu.
     */
    override fun onGoCatalogPage(link: Link) {
        MyLogUtils.e("${link.title}")
        navigator.go(link)
        mBinding.readMenu.runMenuOut()
    }

    override fun onGoBookMarkPage(locator: Locator) {
        navigator.go(locator)
        mBinding.readMenu.runMenuOut()
    }

    override fun openChapterList() {
        val dialogFragment = EpubCatalogDialog()
        val args = Bundle()
        dialogFragment.arguments = args
        dialogFragment.show(childFragmentManager, EpubCatalogDialog::class.simpleName)
    }

    override fun onClickReadProgress() {
        val dialogFragment = EpubProgressDialog()
        val args = Bundle()
        dialogFragment.arguments = args
        dialogFragment.show(childFragmentManager, EpubProgressDialog::class.simpleName)
        // The callback is attached after show() and before the dialog is created, on the same
        // dialog instance.
        dialogFragment.setCallBack(this)
    }

    override fun onClickReadAloud() {
    }

    override fun showReadStyle() {
        val dialogFragment = EpubStyleDialog()
        val args = Bundle()
        dialogFragment.arguments = args
        dialogFragment.show(childFragmentManager, EpubStyleDialog::class.simpleName)
    }

    override fun showMoreSetting() {
        moreWindow()
    }

    override fun openReadAloudSelectDialog() {
    }

    /**
     * While the menu is visible, the navigation bar takes the menu background. Otherwise existing
     * topBg observers are removed first, so repeated calls keep only one observer that recolours
     * the bar.
     */
    override fun upSystemUiVisibility() {
        if (mBinding.readMenu.isVisible) {
            requireActivity().setNavigationBarColorAuto(requireActivity().getColor(R.color.read_menu_bg))
        } else {
            mModel.topBg.removeObservers(this)
            mModel.topBg.observe(this) {
                requireActivity().setNavigationBarColorAuto(it)
            }
        }
    }

    override fun showReadAloudDialog() {

    }

    /**
     * The name typed here comes back through onSureClick.
     */
    override fun addBookmark() {
        mInputDialog.show()
    }

    override fun onMenuShow() {
        (requireActivity() as ReadActivity).showSystemUI(requireContext().getColor(R.color.read_menu_bg))
    }

    override fun onMenuHide() {
        (requireActivity() as ReadActivity).hideSystemUI()
    }

    override fun onExternalLinkActivated(url: AbsoluteUrl) {

    }



    /**
     * Saves the bookmark under the entered name at the navigator's current locator, then confirms
     * with a short toast.
     */
    override fun onSureClick(input: String) {
        mModel.addBookMark(input,navigator.currentLocator.value)
        Toast.makeText(requireActivity(),requireActivity().getString(R.string.add_bookmark_success),Toast.LENGTH_SHORT).show()
    }

    fun moreWindow() {
        if (shareWindow == null)
            shareWindow = SharePopupWindow(requireContext(),"epub",title,mModel.getCurrFile())

        shareWindow?.showAtLocation(mBinding.main, Gravity.BOTTOM, 0, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            // The toolbar's up arrow finishes the activity with any shared-element transition.
            android.R.id.home -> {
                requireActivity().supportFinishAfterTransition()
                true
            }
            else-> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Finds the current resource's href in readingOrder and goes to the entry before it. When the
     * current entry is at index 0, getOrNull(-1) is null and the result is false. The result is
     * also false when the href is not found.
     */
    suspend fun Navigator.goToPreviousResourceIn(
        readingOrder: List<Link>
    ): Boolean {

        return readingOrder.indexOfFirstWithHref(currentLocator.value.href)
            ?.let { index -> readingOrder.getOrNull(index - 1) }
            ?.let { go(it) } ?: false
    }

    /**
     * The index comes from mModel.publication.readingOrder, but the target is taken from the
     * readingOrder parameter. goForward passes that same list. In a list of 5 entries, a current
     * index of 4 gives getOrNull(5), which is null, so the result is false.
     */
    suspend fun Navigator.goToNextResourceIn(
        readingOrder: List<Link>
    ): Boolean {

        // The index is looked up in the publication's reading order
        return mModel.publication.readingOrder.indexOfFirstWithHref(currentLocator.value.href)
            ?.let { index -> readingOrder.getOrNull(index + 1) }
            ?.let { go(it) } ?: false
    }

    companion object{
        private const val IS_SEARCH_VIEW_ICONIFIED = "isSearchViewIconified"
        /**
         * Tag used both when adding the navigator child and when looking it up in onCreateView.
         */
        private const val NAVIGATOR_FRAGMENT_TAG = "navigator"
        private const val SEARCH_FRAGMENT_TAG = "search"
    }
}
