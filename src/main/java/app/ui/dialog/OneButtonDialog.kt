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
import th.co.melleren.BaseApplication
import th.co.melleren.R

/**
 * OneButtonDialog
 *
 * A simple dialog with a title, a message and a single button.
 * Dismisses the dialog currently held by BaseApplication.
 */
class OneButtonDialog(context: Context) : Dialog(context) {

    private var titleView: TextView? = null
    @JvmField var messageView: TextView? = null
    @JvmField var primaryButton: TextView? = null

    init {
        // 1. Setup Dialog Window (No Title Bar, Transparent Background)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Window.requestFeature must run before setContentView, or Android throws once content has
        // been added.
        setContentView(R.layout.dialog_one_button)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // setLayout runs after the content is set. The dialog spans the full width and its height
        // fits the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dialog cannot be cancelled with Back or by touching outside, so it closes only
        // through its button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 2. Dismiss the dialog held by the application
        val app = getContext().applicationContext as BaseApplication
        // app.dialog is set to this dialog whether dismissing the held dialog succeeds or
        // throws.
        try {
            app.dialog?.dismiss()
            app.dialog = this
        } catch (ex: Exception) {
            app.dialog = this
        }

        // 3. Initialize Views
        titleView = findViewById<TextView>(R.id.AppTextView_Dialog_Title)
        messageView = findViewById<TextView>(R.id.AppTextView_Dialog_Message)
        primaryButton = findViewById<TextView>(R.id.AppButton_Dialog_Primary)

        // 4. Bind Default Actions
        primaryButton?.setOnClickListener(DialogDismissListener(this))
    }

    fun setPrimaryClickListener(listener: View.OnClickListener) {
        primaryButton?.setOnClickListener(listener)
    }

    fun setPrimaryText(@StringRes stringId: Int) {
        primaryButton?.setText(stringId)
    }

    fun setMessageText(@StringRes stringId: Int) {
        messageView?.setText(stringId)
    }

    fun setMessage(message: String) {
        messageView?.text = message
    }

    /**
     * The title view is made visible only here. Without a setTitle call, it keeps the visibility
     * the layout gives it.
     */
    override fun setTitle(@StringRes stringId: Int) {
        titleView?.setText(stringId)
        titleView?.visibility = View.VISIBLE
    }
}
