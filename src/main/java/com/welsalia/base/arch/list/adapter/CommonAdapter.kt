package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import view.transition.ViewPairCallback

class BaseViewHolder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

/**
 * A list adapter over a data-binding item layout: each item is bound to [variableId], its position
 * to [positionVariableId] (when not 0) and every entry of [extras] to its id. A [ViewPairCallback]
 * passed as [itemListener] hears the item clicks.
 */
abstract class CommonAdapter<T>(
    val variableId: Int,
    val positionVariableId: Int = 0,
    val flags: Int = 0,
    diffCallback: DiffUtil.ItemCallback<T>,
    val itemListener: Any? = null,
    val extras: Map<Int, Any>? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(diffCallback) {

    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        BaseViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(), parent, false).apply {
            // the item's LiveData follows the screen that shows the list
            lifecycleOwner = parent.findViewTreeLifecycleOwner()
        })

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(variableId, item)
        if (positionVariableId != 0) holder.binding.setVariable(positionVariableId, position)
        extras?.forEach { (id, value) -> holder.binding.setVariable(id, value) }
        (itemListener as? ViewPairCallback<*>)?.let { listener ->
            holder.itemView.setOnClickListener { listener.onSharedElement(it, it, item) }
        }
        holder.binding.executePendingBindings()
    }
}
