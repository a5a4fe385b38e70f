package app.ui.calendar.day

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.co.melleren.R

/**
 * Adapter responsible for rendering the weekday header row
 * displayed at the top of the calendar view.
 *
 * Days are loaded from @R.array.day7 to support localization.
 */
class WeekdayAdapter(
    private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendarviewdate, parent, false)
        return WeekdayHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as WeekdayHolder
        // Load localized weekday names
        val weekdayList = mContext.resources.getStringArray(R.array.day7)
        // Position 0 must be Sunday to line up with CalendarViewDateAdapter, whose column 0 is
        // Sunday.
        itemHolder.dayText.text = weekdayList[position]
    }

    override fun getItemCount(): Int = 7  // Always 7 static weekday columns

    // --- ViewHolder for Weekday Header ---
    inner class WeekdayHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The item_calendarviewdate layout reuses the txvNumber_CalendarViewItem ID from the date
         * cell layout.
         */
        val dayText: TextView = itemView.findViewById<View>(R.id.txvNumber_CalendarViewItem) as TextView
    }
}
