/*
 * Base activity that finds the binding class from its generic supertype, inflates it through
 * reflection and sets it as the content view. It then creates the view model and calls
 * onActivityCreated, so subclasses start with both ready. inflateBinding walks the superclass
 * chain and is also used by BaseVMFragment.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base activity: inflates the binding named by VB and hands over to [onActivityCreated].
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Reading binding before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: VB

    val binding: VB get() = mViewBinding

    /** The screen's view model, created on first use. */
    abstract fun createViewModel(): VM

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any subclass code touches
        // binding.
        mViewBinding = inflateBinding(javaClass, layoutInflater)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = this
        setContentView(mViewBinding.root)
        // The result is ignored; the call only makes sure the view model exists before
        // onActivityCreated.
        createViewModel()
        onActivityCreated(savedInstanceState)
    }
}

/** Calls the static inflate(LayoutInflater) of the first ViewBinding type argument of the class. */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBinding(cls: Class<*>, inflater: LayoutInflater): VB {
    // Example: for CityActivity the first parameterized supertype,
    // MYBaseActivity<ActivityCityBinding, CityViewModel>, yields ActivityCityBinding. Type
    // variables are not Class objects, so they are skipped and the walk moves to the next
    // superclass.
    var type = cls.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            val bindingClass = type.actualTypeArguments.filterIsInstance<Class<*>>()
                .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            if (bindingClass != null) {
                return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    // Throws IllegalStateException when no class in the chain names a ViewBinding type.
    error("no ViewBinding type argument on ${cls.name}")
}
