/*
 * Renders a keypad grid from a list of strings and sends taps to an OnPinActionListener. Each
 * string picks its cell kind during binding: a digit shows its text over a background image, while
 * "", "-1", "-2" and "-3" show a blank cell, a back icon, a resend label or a scan icon. The click
 * listeners set during binding check the same string to choose which listener method runs, so the
 * list contents alone decide both how each cell looks and what it does.
 */
package app.otp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.errors.SecurePrefs
import th.co.melleren.R

class PinAdapter(val mContext: Context, val mObjects: ArrayList<String>, val mListener: OnPinActionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView adds it itself.
     * The view type argument is ignored, so every cell uses the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_pin, viewGroup, false)
        return PinViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mObjects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Every branch below sets the visibility of all four views, because holders are recycled
        // and any view left untouched would keep the state of the cell it showed before.
        val holder = holder as PinViewHolder
        // Special cells: "" empty, "-1" back, "-2" resend, "-3" scan; anything else is a digit
        if(mObjects[i].equals("", ignoreCase = true)){
            holder.backImage.setImageResource(R.mipmap.icn_scan_black)
            holder.resendText.visibility = View.GONE
            holder.pinText.visibility = View.GONE
            holder.bgImage.visibility = View.GONE
            holder.backImage.visibility = View.GONE
        }else if(mObjects[i].equals("-1", ignoreCase = true)){
            holder.backImage.setImageResource(R.mipmap.icn_backtext)
            holder.pinText.visibility = View.GONE
            holder.bgImage.visibility = View.GONE
            holder.resendText.visibility = View.GONE
            holder.backImage.visibility = View.VISIBLE
        }else if(mObjects[i].equals("-2", ignoreCase = true)){
            holder.backImage.setImageResource(R.mipmap.icn_scan_black)
            holder.resendText.visibility = View.VISIBLE
            holder.pinText.visibility = View.GONE
            holder.bgImage.visibility = View.GONE
            holder.backImage.visibility = View.GONE
        }else if(mObjects[i].equals("-3", ignoreCase = true)){
            // The scan icon is only shown when a PIN is already stored
            val isEmpty = SecurePrefs.getPin(mContext)?.isEmpty() != false
            holder.backImage.visibility = if (!isEmpty) {
                holder.backImage.setImageResource(R.mipmap.icn_scan_black)
                View.VISIBLE
            } else View.INVISIBLE

            holder.pinText.visibility = View.GONE
            holder.bgImage.visibility = View.GONE
            holder.resendText.visibility = View.GONE
        }else{
            holder.resendText.visibility = View.GONE
            holder.pinText.text = mObjects[i]
            holder.backImage.visibility = View.GONE
            holder.pinText.visibility = View.VISIBLE
            holder.bgImage.visibility = View.VISIBLE
        }

        // Special keys reach their own callbacks; only digits are entered
        holder.itemView.setOnClickListener {
            when (mObjects[i]) {
                "-1" -> mListener.onBackspace()
                "-2" -> mListener.onResendPin()
                "-3" -> mListener.onScan()
                "" -> {}
                else -> mListener.onPinEntered(mObjects[i])
            }
        }
        // The back image is visible only in the "-1" cell and in the "-3" cell when a PIN is
        // stored, so this sends "-3" taps to onScan and all others to onBackspace.
        holder.backImage.setOnClickListener {
            if (mObjects[i] == "-3") mListener.onScan() else mListener.onBackspace()
        }
        holder.resendText.setOnClickListener {
            mListener.onResendPin()
        }
    }

    /**
     * Looks up the four child views once per holder, so binding only toggles them. Each cast
     * assumes item_pin holds these ids with these view types.
     */
    inner class PinViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        val pinText: TextView = view.findViewById<View>(R.id.txvPin) as TextView
        val resendText: TextView = view.findViewById<View>(R.id.txvResend) as TextView
        val backImage: ImageView = view.findViewById<View>(R.id.imvBack_Pin) as ImageView
        val bgImage: ImageView = view.findViewById<View>(R.id.imvBg) as ImageView
    }

    /**
     * onPinEntered receives the tapped digit exactly as it appears in the list; the other
     * callbacks carry no data.
     */
    interface OnPinActionListener{
        fun onPinEntered(pin: String)
        fun onBackspace()
        fun onResendPin()
        fun onScan()
    }
}
