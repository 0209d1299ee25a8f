/*
 * Edits a working copy of the goal list: each row's button swaps it with the row above, and the
 * adapter is told of the move so the list animates. Nothing reaches the caller until confirm, when
 * positions are written into seq and the reordered copy is passed on.
 */
package com.dh.oxcalendar.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoSeqChangeDialogItemBinding
import app.databinding.SeqChangeDialogBinding
import calendar2.RecordInfo
import java.util.Collections

/**
 * Lets the user reorder the goals: a row's move button moves it one place up. Confirming numbers
 * the goals' seq in the new order and hands the list to onSelected.
 */
class InfoSortDialog(
    context: Context,
    infos: List<RecordInfo>,
    private val onSelected: (List<RecordInfo>) -> Unit
) : AlertDialog(context) {
    /**
     * A copy, so swaps leave the caller's list alone; the RecordInfo objects are shared, and
     * confirming changes their seq.
     */
    private val items = infos.toMutableList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SeqChangeDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = RowAdapter()
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.changeButton.setOnClickListener {
            // Example: A, B, C with C moved up once become A, C, B, giving A.seq 0, C.seq 1, B.seq
            // 2.
            items.forEachIndexed { index, info -> info.seq = index }
            onSelected(items)
            dismiss()
        }
    }

    private inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(InfoSeqChangeDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            holder.binding.titleText.text = items[position].title
            holder.binding.moveButton.setOnClickListener {
                // Read at click time because the position bound earlier goes stale after moves; it
                // is -1 while the row is being removed.
                val from = holder.bindingAdapterPosition
                // Row 0 has no row above, and -1 fails this check too, so neither moves anything.
                if (from > 0) {
                    Collections.swap(items, from, from - 1)
                    notifyItemMoved(from, from - 1)
                }
            }
        }
    }

    private class RowHolder(val binding: InfoSeqChangeDialogItemBinding) : RecyclerView.ViewHolder(binding.root)
}
