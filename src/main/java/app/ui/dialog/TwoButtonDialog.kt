/*
 * Builds a full-width dialog with a transparent background, a title, a message and two buttons. It
 * also registers itself as the application's current dialog after dismissing the one held before.
 * init sets default click listeners on both buttons, and the setters replace those listeners or
 * change the texts afterwards. Each setter looks its view up by ID on every call and does nothing
 * when the view is not found; setTitle also makes the title visible.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.ids.ViewIds
import th.co.melleren.BaseApplication
import th.co.melleren.R

/**
 * TwoButtonDialog
 *
 * Dialog that presents two action buttons:
 * - Negative
 * - Positive
 *
 * Dismisses the dialog currently held by BaseApplication.
 */
class TwoButtonDialog(context: Context) : Dialog(context) {

    init {
        // 1. Setup Dialog Window (No Title, Transparent Background)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_two_button)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The back key cancels the dialog, but touches outside it do not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        // 2. Dismiss the dialog held by the application
        val app = getContext().applicationContext as BaseApplication
        // app.dialog is set to this dialog whether or not dismissing the held dialog throws.
        try {
            app.dialog?.dismiss()
        } catch (ex: Exception) {
            app.dialog = this
        }
        // This runs after the try as well, so the application slot always ends up holding this
        // dialog, and the next dialog built this way dismisses it.
        app.dialog = this

        // 3. Default actions
        findViewById<TextView>(ViewIds.btnNegative_TwoChoiceDialog)?.setOnClickListener(
            ConfirmDismissListener(this)
        )
        findViewById<TextView>(ViewIds.btnPositive_TwoChoiceDialog)?.setOnClickListener(
            CancelDismissListener(this)
        )
    }

    /**
     * Called after construction, this replaces the default listener set in init.
     */
    fun setNegativeClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(ViewIds.btnNegative_TwoChoiceDialog)?.setOnClickListener(listener)
    }

    fun setPositiveClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(ViewIds.btnPositive_TwoChoiceDialog)?.setOnClickListener(listener)
    }

    fun setNegativeText(@StringRes stringId: Int) {
        findViewById<TextView>(ViewIds.btnNegative_TwoChoiceDialog)?.setText(stringId)
    }

    fun setPositiveText(@StringRes stringId: Int) {
        findViewById<TextView>(ViewIds.btnPositive_TwoChoiceDialog)?.setText(stringId)
    }

    fun setMessageText(@StringRes stringId: Int) {
        findViewById<TextView>(ViewIds.txvMessage_TwoChoiceDialog)?.setText(stringId)
    }

    override fun setTitle(@StringRes stringId: Int) {
        findViewById<TextView>(ViewIds.txvTitle_TwoChoiceDialog)?.setText(stringId)
        findViewById<TextView>(ViewIds.txvTitle_TwoChoiceDialog)?.visibility = View.VISIBLE
    }
}
