/*
 * Collects a six-digit PIN twice through an on-screen number pad and submits it only when both
 * entries match. Key taps from PinAdapter arrive in onPinEntered, which appends each digit to
 * edtPin. firstPin and confirmPin act as a two-step state that is filled in that order, and an
 * empty field means its step is still open. On a match, the intent's token, the PIN and a
 * persisted device ID go to ApiHelper.fetchR2 inside a PinRequest, and SetPinResultObserver
 * watches the reply.
 */
package th.co.melleren.SetPin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.BaseActivity
import app.ui.dialog.OneButtonDialog
import app.otp.ui.adapter.PinAdapter
import app.setpin.SetPinBackClickListener
import app.setpin.SetPinResetClickListener
import app.setpin.SetPinResultObserver
import app.pin.network.PinRequest
import app.viewmodel2.StateViewModel
import app.errors.ApiHelper
import app.errors.SecurePrefs
import app.errors.Resource
import th.co.melleren.Model.BaseResultModel
import com.chaos.view.PinView
import th.co.melleren.R
import java.util.UUID

class SetPinActivity : BaseActivity(), PinAdapter.OnPinActionListener {


    lateinit var imvBack: ImageView
    lateinit var txvTextPin: TextView
    lateinit var edtPin: PinView
    lateinit var recPin: RecyclerView
    lateinit var loading: View
    var viewModel: StateViewModel? = null

    /**
     * While this is empty, digits go to the first entry; it is filled once six digits are
     * complete.
     */
    @JvmField
    var firstPin: String = ""
    @JvmField
    var confirmPin: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_pin)

        imvBack = findViewById(R.id.imvBack_SetPin)
        txvTextPin = findViewById(R.id.txvTextPin_SetPinAct)
        edtPin = findViewById(R.id.edtPin_SetPin)
        recPin = findViewById(R.id.recPin_SetPinAct)
        loading = findViewById(R.id.loading_SetPinAct)


        recPin.layoutManager = GridLayoutManager(this, 3)
        // Twelve keys in a three-column grid give four rows; the empty string and "-1" are passed
        // to PinAdapter as given.
        recPin.adapter = PinAdapter(this, arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "-1"), this)

        imvBack.setOnClickListener(SetPinBackClickListener(this))

        viewModel = ViewModelProviders.of(this).get(StateViewModel::class.java)
    }

    override fun onPinEntered(pin: String) {
        // Example: with firstPin empty and edtPin holding "12345", pressing "6" gives "123456",
        // which is stored as firstPin; the prompt then changes and the field is cleared for the
        // second entry.
        if (firstPin.isEmpty()) {
            val newPin = edtPin.text.toString() + pin
            edtPin.setText(newPin)
            if (newPin.length == 6) {
                firstPin = newPin
                txvTextPin.setText(R.string.setpin_6pin_again)
                edtPin.setText("")
            }
        } else if (confirmPin.isEmpty()) {
            val newPin = edtPin.text.toString() + pin
            edtPin.setText(newPin)
            if (newPin.length == 6) {
                confirmPin = newPin
                // Once both fields are set, neither branch runs, so after a mismatch further
                // digits are ignored until firstPin and confirmPin are emptied again.
                if (confirmPin == firstPin) {
                    loading.visibility = View.VISIBLE
                    // With no view model, the loading view stays shown and nothing is sent.
                    if (viewModel != null) {
                        // A missing token extra is sent as an empty string.
                        val token = intent.getStringExtra("token") ?: ""
                        val result = MutableLiveData<Resource<BaseResultModel>>()
                        ApiHelper.fetchR2(PinRequest(token, firstPin, getDeviceID(), result))
                        result.observe(this, SetPinResultObserver(this))
                    }
                } else {
                    val alert = OneButtonDialog(this)
                    alert.setMessageText(R.string.pinnotmatch)
                    alert.setPrimaryText(R.string.btn_close)
                    alert.setPrimaryClickListener(SetPinResetClickListener(this, alert))
                    alert.show()
                }
            }
        }
    }

    override fun onScan() {
        if (edtPin.text!!.isNotEmpty())
            // Drops the last character, so "123" becomes "12"; an empty field is left unchanged.
            edtPin.setText(edtPin.text.toString().substring(0, edtPin.text.toString().lastIndex))
    }

    override fun onBackspace() {
        onScan()
    }

    override fun onResendPin() {
    }

    // Returns the stored device ID, creating and saving a new one on first use.
    private fun getDeviceID(): String {
        var deviceId = SecurePrefs.getPref(this, "deviceID")
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString().toUpperCase()
            SecurePrefs.savePref(this, "deviceID", deviceId)
        }
        // Uppercasing again also covers an ID that was stored in lower case.
        return deviceId.toUpperCase()
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
