/*
 * Draws one month as a grid of whole weeks: grey days from the previous month, then the month's
 * own days, then grey days from the next month. updateDate works out the grid fields from the
 * selected month and year, and getItemCount and onBindViewHolder read them, so it has to run
 * before any bind; init and refresh both call it. refresh swaps in new state and events, redraws
 * every cell and then reports the selection to the listener. Each in-month cell gets its colour
 * from the selection or today's date, plus deposit and ticket dots read from the event list by day
 * index.
 */
package app.ui.calendar.day

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.co.melleren.Calendar.Model.GetCustomerCalendarResultModel
import th.co.melleren.R
import th.co.melleren.UI.BECalendar.BECalendarView
import java.util.Calendar

/**
 * Adapter responsible for rendering a month of date cells inside the calendar view.
 * Each cell displays:
 * - day number
 * - selection indicator
 * - deposit dot
 * - ticket dot
 *
 * Handles month transitions based on calendar state.
 */
class CalendarViewDateAdapter(

    // Currently selected date values
    @JvmField var selectedDate: Int,
    @JvmField var selectedMonth: Int,
    @JvmField var selectedYear: Int,

    // Event data showing deposit/ticket availability for each day
    private var mEvent: ArrayList<GetCustomerCalendarResultModel.Result>,

    // Callback for date selection
    @JvmField val listener: BECalendarView.CalendarListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var maxDay: Int = 0                  // Days in current month
    @JvmField var firstWeekdayOffset: Int = 0      // Offset to align the first day under correct weekday
    private var type: String = "ALL"             // Filter type
    private var preMaxDay: Int? = 0              // Max days in previous month
    /**
     * Captured when the adapter is built and never reassigned, so "today" for highlighting stays
     * that moment's date.
     */
    private var calendar: Calendar = Calendar.getInstance()

    init {
        updateDate(selectedDate, selectedMonth, selectedYear, type, mEvent)
    }

    // ------------------------------------------------------------------------
    // ViewHolder creation
    // ------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendarview, parent, false)
        return CalendarDateHolder(view)
    }

    // ------------------------------------------------------------------------
    // Bind UI for each date cell
    // ------------------------------------------------------------------------
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as CalendarDateHolder
        // Example: if the 1st falls on a Wednesday, firstWeekdayOffset is 3, so position 0 gives
        // date -2 and position 3 gives date 1.
        val date = position - firstWeekdayOffset + 1 // Align actual date offset

        // Detect bottom row of date cells to hide divider line
        val totalCells = (7 * ((firstWeekdayOffset + maxDay + 6) / 7))
        // Example: offset 3 and 31 days give (3+31+6)/7 = 5 rows, or 35 cells, so positions 28 to
        // 34 form the last row and hide their divider.
        if ((totalCells - 7) <= position) {
            itemHolder.dividerLine.visibility = View.INVISIBLE
        } else {
            itemHolder.dividerLine.visibility = View.VISIBLE
        }

        when {
            // ---------------------------------------------
            // Previous month dates
            // ---------------------------------------------
            position < firstWeekdayOffset -> {
                // Here date is 0 or below, so adding the previous month's length counts back from
                // its last day. With 30 days and offset 3, positions 0, 1 and 2 show 28, 29 and
                // 30.
                itemHolder.dayText.text = preMaxDay?.plus(date).toString()
                itemHolder.dayText.setTextColor(Color.parseColor("#A0A0AD"))
                itemHolder.selectDot.visibility = View.INVISIBLE
                itemHolder.itemView.isClickable = false
                itemHolder.depositDot.visibility = View.GONE
                itemHolder.ticketDot.visibility = View.GONE
                itemHolder.selectDot2.visibility = View.INVISIBLE
            }

            // ---------------------------------------------
            // Next month / trailing dates
            // ---------------------------------------------
            date > maxDay -> {
                // Days past the month end restart at 1, so date 32 in a 31-day month shows 1.
                itemHolder.dayText.text = (date - maxDay).toString()
                itemHolder.dayText.setTextColor(Color.parseColor("#A0A0AD"))
                itemHolder.selectDot.visibility = View.INVISIBLE
                itemHolder.itemView.isClickable = false
                itemHolder.depositDot.visibility = View.GONE
                itemHolder.ticketDot.visibility = View.GONE
                itemHolder.selectDot2.visibility = View.INVISIBLE
            }

            // ---------------------------------------------
            // Normal date within current month
            // ---------------------------------------------
            else -> {
                itemHolder.dayText.text = date.toString()

                // Selected date styling
                when (date) {
                    // The selection is checked before today, so a selected day keeps the white
                    // selected style even when it is today. A selectedDate of -1, set by month
                    // navigation, matches no cell.
                    selectedDate -> {
                        itemHolder.selectDot.visibility = View.VISIBLE
                        itemHolder.dayText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    // The day number alone matches in every month; the red style is used only when
                    // the shown month and year are today's, and any other month gets the normal
                    // colour.
                    calendar[Calendar.DAY_OF_MONTH] -> {
                        // Highlight today's date
                        if (selectedMonth == calendar[Calendar.MONTH] &&
                            selectedYear == calendar[Calendar.YEAR]
                        ) {
                            itemHolder.selectDot.visibility = View.INVISIBLE
                            itemHolder.dayText.setTextColor(Color.parseColor("#FB0207"))
                        } else {
                            itemHolder.dayText.setTextColor(Color.parseColor("#3B3F43"))
                            itemHolder.selectDot.visibility = View.INVISIBLE
                        }
                    }
                    else -> {
                        itemHolder.dayText.setTextColor(Color.parseColor("#3B3F43"))
                        itemHolder.selectDot.visibility = View.INVISIBLE
                    }
                }

                // Only in-month days are clickable, although every cell gets a click listener
                // below.
                itemHolder.itemView.isClickable = true

                // Deposit & ticket event dot indicators
                if (mEvent.size >= date) {
                    // Entry date-1 holds day date, so the list must be in day order starting from
                    // the 1st. Days past the end of a shorter list, such as the empty list passed
                    // after a month change, show no dots. The deposit dot shows when either
                    // deposit or saving status is set.
                    itemHolder.depositDot.visibility =
                        if (mEvent[date - 1].depositStatus || mEvent[date - 1].savingStatus)
                            View.VISIBLE
                        else
                            View.GONE

                    if (mEvent[date - 1].ticketStatus)
                        itemHolder.ticketDot.visibility = View.VISIBLE
                    else
                        itemHolder.ticketDot.visibility = View.GONE

                } else {
                    itemHolder.depositDot.visibility = View.GONE
                    itemHolder.ticketDot.visibility = View.GONE
                }
            }
        }

        // Click handling for the cell
        holder.itemView.setOnClickListener(
            CalendarDayClickListener(position, this, date)
        )
    }

    /**
     * Same formula as the bottom-row check in onBindViewHolder, so the count is always a multiple
     * of 7.
     */
    override fun getItemCount(): Int {
        // Full weeks covering the month
        return (7 * ((firstWeekdayOffset + maxDay + 6) / 7))
    }

    // ------------------------------------------------------------------------
    // Update calendar date state / event data
    // ------------------------------------------------------------------------
    fun refresh(
        date: Int,
        month: Int,
        year: Int,
        type: String,
        event: ArrayList<GetCustomerCalendarResultModel.Result>
    ) {
        // State is updated before notifyDataSetChanged, so the redraw reads the new grid fields,
        // and the listener hears about the new selection only after that.
        updateDate(date, month, year, type, event)
        notifyDataSetChanged()
        listener.onDateSelected(selectedDate, selectedMonth, selectedYear, false)
    }

    private fun updateDate(
        date: Int,
        month: Int,
        year: Int,
        type: String,
        event: ArrayList<GetCustomerCalendarResultModel.Result>
    ) {
        selectedDate = date
        selectedMonth = month
        selectedYear = year
        this.type = type
        this.mEvent = event

        // Calculate calendar grid information
        val tempCal = Calendar.getInstance().apply {
            // Start from the first day so a short month is not rolled over
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, selectedYear)
            set(Calendar.MONTH, selectedMonth)
        }

        // getActualMaximum accounts for leap years, for example 29 for February 2024.
        maxDay = tempCal.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Determine weekday offset for first day of month
        tempCal[Calendar.DAY_OF_MONTH] = 1
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the offset is 0 to 6 with
        // Sunday as the first column.
        firstWeekdayOffset = tempCal[Calendar.DAY_OF_WEEK] - 1

        // Evaluate previous month max days
        tempCal.add(Calendar.MONTH, -1)
        // Going back from January moves to December of the year before, so January 2024 gives 31.
        preMaxDay = tempCal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    // ------------------------------------------------------------------------
    // ViewHolder class: day cell UI
    // ------------------------------------------------------------------------
    inner class CalendarDateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayText: TextView = itemView.findViewById<View>(R.id.txvNumber_CalendarViewItem) as TextView
        val depositDot: View = itemView.findViewById<View>(R.id.viewDotDepositType_CalendarViewItem) as ImageView
        val ticketDot: View = itemView.findViewById<View>(R.id.viewDotTicketType_CalendarViewItem3) as ImageView
        val selectDot: View = itemView.findViewById<View>(R.id.imvSelectDate_CalendarViewItem) as ImageView
        val selectDot2: View = itemView.findViewById<View>(R.id.imvSelectDate2_CalendarViewItem) as ImageView
        val dividerLine: View = itemView.findViewById(R.id.viewline_CalendarView)
    }
}
