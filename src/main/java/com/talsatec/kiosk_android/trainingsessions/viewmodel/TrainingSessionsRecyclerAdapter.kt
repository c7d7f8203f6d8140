/*
 * Shows training sessions as clickable rows with each session's day, month, year, type name, squad
 * name and duration, and passes taps to an OnItemClickListener. The owner replaces the whole list
 * with addAll or empties it with clear, and both redraw every row. Each view holder keeps the
 * session it last bound, so a tap reports the session that row currently shows.
 */
package com.talsatec.kiosk_android.trainingsessions.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsatec.data.common.model.TrainingSession
import com.talsatec.kiosk_android.R
import com.talsatec.kiosk_android.databinding.ItemAllSquadsTrainingSessionBinding

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class TrainingSessionsRecyclerAdapter(
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<TrainingSessionsRecyclerAdapter.TrainingSessionViewHolder>() {
    /**
     * Null before addAll is first called and again after clear. getItemCount treats null as an
     * empty list.
     */
    private var trainingSessions: List<TrainingSession>? = null

    inner class TrainingSessionViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * Replaced on every bind, so a recycled holder reports its current session rather than an
         * earlier one.
         */
        private var trainingSession: TrainingSession? = null
        private val binding = ItemAllSquadsTrainingSessionBinding.bind(view)

        private val date = binding.allSquadsTrainingSessionItemDate
        private val month = binding.allSquadsTrainingSessionItemMonth
        private val year = binding.allSquadsTrainingSessionItemYear
        private val sessionTitle = binding.allSquadsTrainingSessionItemTitle
        private val squadName = binding.allSquadsTrainingSessionItemSquadName
        private val duration = binding.allSquadsTrainingSessionItemDuration

        init {
            view.setOnClickListener(this)
        }

        fun bind(trainingSession: TrainingSession) {
            this.trainingSession = trainingSession
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS 'ZZZZZ'")
            val desiredFormatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy-HH:mm:ss")
            // occurredAt is parsed as an ISO zoned date-time and moved to the device's default
            // time zone before formatting, so the shown date is local.
            val date =
                desiredFormatter.format(
                    ZonedDateTime.parse(trainingSession.occurredAt)
                        .withZoneSameInstant(ZoneId.systemDefault()),
                )

            // The slices follow the dd-MMM-yyyy layout: characters 0-1 are the day, 3-5 a
            // three-letter month abbreviation and 7-10 the year.
            this.date.text = date.subSequence(0, 2)
            this.month.text = date.subSequence(3, 6)
            this.year.text = date.subSequence(7, 11)
            sessionTitle.text = trainingSession.trainingSessionType.name
            squadName.text = trainingSession.squad.name
            duration.text = trainingSession.duration.toString()
        }

        override fun onClick(v: View?) {
            // NO_POSITION means the holder is no longer tied to an adapter item, for example while
            // it is being removed, so taps in that state are ignored.
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION && v != null) {
                trainingSession?.let { listener.onItemClick(it) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TrainingSessionViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_all_squads_training_session, parent, false)
        return TrainingSessionViewHolder(view)
    }

    override fun onBindViewHolder(
        holderTrainingSession: TrainingSessionViewHolder,
        position: Int,
    ) {
        // While the list is null nothing is bound, and getItemCount reports 0 rows.
        trainingSessions?.let { holderTrainingSession.bind(it[position]) }
    }

    override fun getItemCount(): Int {
        return trainingSessions?.size ?: 0
    }

    /**
     * Replaces the list instead of appending to it. The given list object is kept as-is and every
     * row is redrawn.
     */
    fun addAll(trainingSessions: List<TrainingSession>) {
        this.trainingSessions = trainingSessions
        notifyDataSetChanged()
    }

    /**
     * Setting the list to null makes getItemCount return 0, so every row disappears.
     */
    fun clear() {
        trainingSessions = null
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(trainingSession: TrainingSession)
    }
}
