/*
 * Shows a list of training session types, one row per Type with its name as the title, and reports
 * each tap to the OnItemClickListener by row position. The list is a reference set by addAll and
 * is null until then, so the adapter shows no rows before the first call. The listener receives
 * only a position, so the caller maps it back to the list it passed to addAll.
 */
package com.talsatec.kiosk_android.individualtrainingsessions.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.data.common.model.Type
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.databinding.ItemIndividualTrainingSessionBinding

class IndividualSessionsRecyclerAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<IndividualSessionsRecyclerAdapter.IndividualTrainingSessionViewHolder>() {
    /**
     * Null before the first addAll, and getItemCount then returns 0, so onBindViewHolder is not
     * called while the list is null.
     */
    private var trainingSessions: List<Type>? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IndividualTrainingSessionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_individual_training_session, parent, false)
        return IndividualTrainingSessionViewHolder(view)
    }

    override fun onBindViewHolder(
        holderIndividual: IndividualTrainingSessionViewHolder,
        position: Int
    ) {
        // The position indexes straight into the list, which works because getItemCount reports
        // that same list's size.
        trainingSessions?.let { holderIndividual.bind(it.get(position)) }
    }

    override fun getItemCount(): Int {
        return trainingSessions?.size ?: 0
    }

    /**
     * Keeps the caller's list reference rather than copying it, and notifyDataSetChanged rebinds
     * every visible row because no per-item difference is computed.
     */
    fun addAll(trainingSessions: List<Type>) {
        this.trainingSessions = trainingSessions
        notifyDataSetChanged()
    }

    inner class IndividualTrainingSessionViewHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        private val binding = ItemIndividualTrainingSessionBinding.bind(view)
        private val sessionTitle: TextView = binding.individualTrainingSessionTitle

        init {
            view.setOnClickListener(this)
        }

        fun bind(trainingSession: Type) {
            sessionTitle.text = trainingSession.name
        }

        override fun onClick(view: View?) {
            // absoluteAdapterPosition is NO_POSITION while the holder is being removed, or when
            // the data has changed and layout has not run yet; such taps are dropped, so the
            // listener never receives -1.
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION && view != null) {
                listener.onItemClick(position)
            }
        }
    }
}
