/*
 * Base RecyclerView adapter that holds a list of items and a Context, binds each row through the
 * abstract four-argument onBindViewHolder, and forwards row taps and long presses to optional
 * listeners. Assigning data, directly or through setData, redraws the whole list.
 */
package com.ralnelin.kredreader.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<V : ViewBinding, E> : RecyclerView.Adapter<CommonRvHolder<V>>() {
    var mOnclickListener: OnItemOnclickListener? = null
    var mOnLongClickListener: OnLongClickListener? = null
    /**
     * Must be set through setMContext before a subclass reads it, or the lateinit access throws.
     */
    lateinit var mContext: Context
    open var data: List<E> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @JvmName("setMContextFn")
    fun setMContext(context: Context) {
        mContext = context
    }

    @JvmName("setDataFn")
    fun setData(list: List<E>) {
        data = list
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Binding uses bindingAdapterPosition, while the click listeners below capture the position
     * passed in at bind time.
     */
    override fun onBindViewHolder(holder: CommonRvHolder<V>, position: Int) {
        onBindViewHolder(
            holder,
            holder.bindingAdapterPosition,
            holder.binding,
            data[holder.bindingAdapterPosition]
        )
        holder.itemView.setOnClickListener {
            if (mOnclickListener != null) {
                mOnclickListener!!.onItemOnclick(position)
            }
        }
        holder.itemView.setOnLongClickListener {
            if (mOnLongClickListener != null) {
                mOnLongClickListener!!.onItemLongOnclick(
                    position,
                    holder.binding.root
                )
            }
            // Long presses are reported as handled even when no listener is set.
            true
        }
    }

    abstract fun onBindViewHolder(holder: CommonRvHolder<V>, position: Int, binding: V, bean: E)

    fun setonItemOnclickListener(onclickListener: OnItemOnclickListener?) {
        mOnclickListener = onclickListener
    }

    fun setonItemLongOnclickListener(onLongClickListener: OnLongClickListener?) {
        mOnLongClickListener = onLongClickListener
    }

    interface OnItemOnclickListener {
        fun onItemOnclick(position: Int)
    }

    interface OnLongClickListener {
        fun onItemLongOnclick(position: Int, root: View)
    }
}
