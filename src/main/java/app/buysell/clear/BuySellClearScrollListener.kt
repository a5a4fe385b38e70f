/*
 * Loads the next page of clear-history results when the user scrolls a NestedScrollView near its
 * end. Filters are read from the activity's spinners and date labels, loadingMore is set, and the
 * view model's history call is observed by a ClearTradeHistoryObserver bound to the same activity.
 */
package app.buysell.clear

import android.view.View
import androidx.core.widget.NestedScrollView

import java.util.Calendar

import app.errors.SecurePrefs
import app.util.AppUtils
import th.co.melleren.Main.ui.buysell.BuySellAll.BuySellClearActivity
import th.co.melleren.Main.ui.placeorder.Model.SpinnerData

class BuySellClearScrollListener(private val activity: BuySellClearActivity) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Load the next page once the scroll is within 200px of the bottom
        if (scrollY > (v.getChildAt(0).measuredHeight - v.measuredHeight - 200) && !activity.loadingMore) {
            val tickets = activity.tickets
            // Nothing is requested until at least one ticket is loaded and a date filter is set.
            if (tickets?.firstOrNull() != null && activity.dateFilter.isNotEmpty()) {
                activity.llyLoadMore?.visibility = View.VISIBLE
                // Set before the request so scroll events while it runs fail the loadingMore check
                // instead of sending another request.
                activity.loadingMore = true

                val selectedProduct = activity.spnProductClearBuySellAct.selectedItem as SpinnerData
                val selectedCommand = activity.spnCommandClearBuySellAct.selectedItem as SpinnerData
                val isDefaultStart = activity.txvDateClearBuySellAct.text.isNullOrEmpty()
                // An empty date label sends an empty string; otherwise the Calendar is written as
                // day-month-year with day and month padded to two digits (day 5 becomes 05), and
                // the month is given an offset of 1 because Calendar months count from zero.
                val startDate = if (isDefaultStart) "" else AppUtils.formatString(
                    arrayOf<Any>(
                        activity.startDate[Calendar.DAY_OF_MONTH],
                        AppUtils.getCalendarFieldOffset(
                            activity.startDate, Calendar.MONTH, 1
                        ),
                        activity.startDate[Calendar.YEAR],
                    ),
                    3,
                    "%02d-%02d-%d",
                    "java.lang.String.format(format, *args)"
                )
                val endDate = if (activity.txvEndDateClearBuySellAct.text.isNullOrEmpty()) "" else AppUtils.formatString(
                    arrayOf<Any>(
                        activity.endDate[Calendar.DAY_OF_MONTH],
                        AppUtils.getCalendarFieldOffset(
                            activity.endDate, Calendar.MONTH, 1
                        ),
                        activity.endDate[Calendar.YEAR],
                    ),
                    3,
                    "%02d-%02d-%d",
                    "java.lang.String.format(format, *args)"
                )
                activity.viewModel?.getClearHistory(
                    SecurePrefs.getAuthToken(activity),
                    activity.dateFilter,
                    selectedProduct.dataId,
                    selectedCommand.dataId,
                    startDate,
                    endDate,
                )?.observe(activity, ClearTradeHistoryObserver(activity))
            }
        }
    }
}
