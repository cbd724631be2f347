/*
 * Base for reader screens: inflates the reader layout, asks the activity-scoped ReadViewModel to
 * fetch EPUB preferences, then observes the navigator that each subclass supplies. While the view
 * is resumed, each locator the navigator emits goes to the model twice, once to save the
 * progression and once to set the current progress. publication reads straight through to the
 * model.
 */
package com.ralnelin.kredreader.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralnelin.kredreader.databinding.FragmentEpubReaderBinding
import com.ralnelin.kredreader.ui.viewmodel.ReadViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.readium.r2.navigator.Navigator
import org.readium.r2.shared.publication.Publication

abstract class BaseReaderFragment : Fragment() {

    /**
     * Scoped to the host activity, so every fragment in that activity shares one model instance.
     */
    val mModel: ReadViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentEpubReaderBinding
    private lateinit var navigatorFragment: Fragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentEpubReaderBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mModel.fetchEpubPreferences()
        setUpObservers()
    }

    /**
     * First read when the view reaches RESUMED, so subclasses must have it ready by then.
     */
    abstract val navigator: Navigator

    val publication: Publication get() = mModel.publication

    // While resumed, saves and publishes the reading position on every locator change.
    private fun setUpObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and restarts when it resumes
            // again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                navigator.currentLocator.onEach { locator ->
                    mModel.saveProgression(locator)
                    mModel.setCurrentProgress(locator)
                }.launchIn(this)
            }
        }
    }
}
