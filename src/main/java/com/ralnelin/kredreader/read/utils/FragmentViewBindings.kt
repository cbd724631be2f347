package com.ralnelin.kredreader.read.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binding of a fragment's current view, made again when the fragment gets a new view. */
class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(private val viewBinder: (F) -> T) :
    ReadOnlyProperty<F, T> {
    private var view: View? = null
    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        val current = thisRef.requireView()
        if (current !== view) {
            binding = viewBinder(thisRef)
            view = current
        }
        return binding!!
    }
}

/** `by viewBindingFragment { fragment -> XBinding.bind(fragment.requireView()) }` */
fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(viewBinder: (F) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingProperty(viewBinder)

/** `by viewBindingFragment(XBinding::bind)` */
inline fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    crossinline vbFactory: (View) -> T,
    crossinline viewProvider: (F) -> View = Fragment::requireView
): ReadOnlyProperty<F, T> = viewBindingFragment { fragment: F -> vbFactory(viewProvider(fragment)) }

/** `by viewBindingFragment<XBinding>()`: XBinding.bind(View) found by reflection. */
inline fun <reified T : ViewBinding> Fragment.viewBindingFragment(): ReadOnlyProperty<Fragment, T> =
    ReflectionFragmentViewBindings.viewBindingFragment(this, T::class.java)

/** The same delegates called on an object, as Java-style callers write them. */
object ReflectionFragmentViewBindings {

    fun <F : Fragment, T : ViewBinding> viewBindingFragment(fragment: F, viewBinder: (F) -> T): ReadOnlyProperty<F, T> =
        fragment.viewBindingFragment(viewBinder)

    fun <T : ViewBinding> viewBindingFragment(fragment: Fragment, viewBindingClass: Class<T>): ReadOnlyProperty<Fragment, T> {
        val bind = viewBindingClass.getMethod("bind", View::class.java)
        return fragment.viewBindingFragment { f: Fragment -> viewBindingClass.cast(bind.invoke(null, f.requireView()))!! }
    }
}
