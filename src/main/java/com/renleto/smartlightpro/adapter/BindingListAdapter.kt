/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row and hands that row's
 * binding, item and position to the subclass's convert. onCreateViewHolder wraps each inflated
 * binding in a BindingViewHolder, and onBindViewHolder reads it back and picks the item from the
 * list by position.
 */
package com.renleto.smartlightpro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingListAdapter<T,V: ViewDataBinding>(private val mContext: Context?, private val layoutId: Int, private val datas:List<T>) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // The cast holds because every holder here comes from onCreateViewHolder, which builds it
        // from a V.
        convert(holder.binding as V, datas[position],position)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<V> {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val v: V = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false)
        return BindingViewHolder(v)
    }

    abstract fun convert(binding: V, item: T, position: Int)
}
