/*
 * Shows seven notification checkboxes, fills them from the server and sends them back when saved.
 * onCreate binds the views and hides the profit, due-date and place-order boxes when no username
 * is stored. It then gives each control its own listener class and calls loadSettings.
 * loadSettings and saveSettings both pass the stored auth token and a device ID to
 * NotificationViewModel, and they show the loading view until their observers take over.
 * hasPendingChanges is cleared on every load and decides whether a back press asks to save first.
 */
package th.co.melleren.Setting

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.ui.ids.BaseActivity
import app.ui.dialog.TwoButtonDialog
import app.setting.NotificationSettingBackListener
import app.setting.NotificationSettingClickListener
import app.setting.NotificationSettingConfirmListener
import app.setting.NotificationSettingDismissClickListener
import app.setting.NotificationSettingLoadObserver
import app.setting.NotificationSettingObserver
import app.setting.NotificationSettingPendingAltListener
import app.setting.NotificationSettingPendingClickListener
import app.setting.NotificationSettingPendingListener
import app.setting.NotificationSettingPendingSetListener
import app.setting.NotificationSettingPendingTapListener
import app.setting.NotificationSettingPendingTouchListener
import app.setting.NotificationSettingSetOffListener
import app.setting.NotificationViewModel
import app.errors.SecurePrefs
import th.co.melleren.R
import th.co.melleren.UI.LoadingView
import java.util.UUID

class NotificationSettingActivity : BaseActivity() {

    lateinit var chkProfit: CheckBox
    lateinit var chkDueDate: CheckBox
    lateinit var chkPlaceOrder: CheckBox
    lateinit var chkAdminNews: CheckBox
    lateinit var chkAnalysis: CheckBox
    lateinit var chkNews: CheckBox
    lateinit var chkPriceAlert: CheckBox

    lateinit var txvSave: TextView
    lateinit var loading: LoadingView
    lateinit var imvBack: ImageView
    var viewModel: NotificationViewModel? = null
    /**
     * Read by onBackPressed; loadSettings resets it to false, and nothing in this class sets it to
     * true.
     */
    @JvmField var hasPendingChanges: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_setting)
        viewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)
        txvSave = findViewById(R.id.txvSave_NotiSettingAct)
        loading = findViewById(R.id.loading_NotiSettingAct)
        imvBack = findViewById(R.id.imvBack_NotiSettingAct)

        chkAdminNews = findViewById(R.id.chkAdminNews_NotiSettingAct)
        chkProfit = findViewById(R.id.chkProfit_NotiSettingAct)
        chkPriceAlert = findViewById(R.id.chkPriceAlert_NotiSettingAct)
        chkDueDate = findViewById(R.id.chkDueDate_NotiSettingAct)
        chkPlaceOrder = findViewById(R.id.chkPlaceOrder_NotiSettingAct)
        chkAnalysis = findViewById(R.id.chkAnalysis_NotiSettingAct)
        chkNews = findViewById(R.id.chkNews_NotiSettingAct)

        // The expression `?.isEmpty() != false` is true for both a null and an empty username, so
        // either case hides these three boxes.
        if (SecurePrefs.getUsername(this)?.isEmpty() != false) {
            chkProfit.visibility = View.GONE
            chkDueDate.visibility = View.GONE
            chkPlaceOrder.visibility = View.GONE
        } else {
            chkProfit.visibility = View.VISIBLE
            chkDueDate.visibility = View.VISIBLE
            chkPlaceOrder.visibility = View.VISIBLE
        }

        txvSave.setOnClickListener(NotificationSettingSetOffListener(this))
        imvBack.setOnClickListener(NotificationSettingBackListener(this))

        // Each checkbox has a different listener class, so changing what a tap does means finding
        // the class wired to that particular box.
        chkAdminNews.setOnClickListener(NotificationSettingPendingTouchListener(this))
        chkProfit.setOnClickListener(NotificationSettingPendingListener(this))
        chkPriceAlert.setOnClickListener(NotificationSettingClickListener(this))
        chkDueDate.setOnClickListener(NotificationSettingPendingAltListener(this))
        chkPlaceOrder.setOnClickListener(NotificationSettingPendingTapListener(this))
        chkAnalysis.setOnClickListener(NotificationSettingPendingSetListener(this))
        chkNews.setOnClickListener(NotificationSettingPendingClickListener(this))

        loadSettings()
    }

    fun loadSettings() {
        // Clearing the flag before fetching means freshly loaded values count as already saved.
        hasPendingChanges = false
        loading.visibility = View.VISIBLE
        // If viewModel is null, the safe call skips both the fetch and the observer, and the
        // loading view stays shown.
        viewModel?.fetchNotificationSetting(SecurePrefs.getAuthToken(this), getStoredDeviceId())
                ?.observe(this, NotificationSettingObserver(this))
    }

    /**
     * isFinish is only forwarded to NotificationSettingLoadObserver, which handles what follows
     * the save.
     */
    fun saveSettings(isFinish: Boolean) {
        loading.visibility = View.VISIBLE
        // The arguments follow the view model's parameter order, not the field order: admin news,
        // analysis, news, profit, price alert, due date, place order. Swapping two would still
        // compile but would save the wrong flags. Hidden checkboxes still send their current
        // checked state.
        viewModel?.updateNotificationSetting(SecurePrefs.getAuthToken(this), getStoredDeviceId(), chkAdminNews.isChecked, chkAnalysis.isChecked, chkNews.isChecked, chkProfit.isChecked, chkPriceAlert.isChecked, chkDueDate.isChecked, chkPlaceOrder.isChecked)?.observe(this, NotificationSettingLoadObserver(this, isFinish))
    }

    // Returns the stored device ID, creating and saving a new one on first use.
    private fun getStoredDeviceId(): String {
        // Uses the same "deviceID" key as SetPinActivity, so both screens send the same ID.
        var deviceId = SecurePrefs.getPref(this, "deviceID")
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString().toUpperCase()
            SecurePrefs.savePref(this, "deviceID", deviceId)
        }
        return deviceId.toUpperCase()
    }

    override fun onBackPressed() {
        // Without pending changes, back works as usual; otherwise the dialog holds the exit and
        // leaves the choice to its two listeners.
        if (hasPendingChanges) {
            val confirm = TwoButtonDialog(this)
            confirm.setMessageText(R.string.confirm_save_setting)
            confirm.setPositiveText(R.string.confirm_save_setting_save)
            confirm.setNegativeText(R.string.confirm_save_setting_dont_save)
            confirm.setNegativeClickListener(NotificationSettingDismissClickListener(this, confirm))
            confirm.setPositiveClickListener(NotificationSettingConfirmListener(confirm, this))
            confirm.show()
        } else
            super.onBackPressed()

    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
