/*
 * Builds the "more" menu screen. onCreateView inflates fragment_more, caches its text views in
 * fields, and hides the loading view. It labels the login entry as login or logout, with matching
 * icons, depending on whether a username is stored. It then attaches one click listener object to
 * each entry, each one given this fragment. When a result for request code 1 comes back, it starts
 * MainPageActivity with an updateLang flag and finishes the current activity. Every field is
 * assigned only in onCreateView, so none may be used before that call.
 */
package th.co.melleren.Main.ui.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import app.errors.SecurePrefs
import app.more.listeners.AboutUsClick
import app.more.listeners.AnalyticNewsClick
import app.more.listeners.BuySellClearClick
import app.more.listeners.BuySellClickListener
import app.more.listeners.ContactUsClick
import app.more.listeners.InvestorNewsClick
import app.more.listeners.LogoutClick
import app.more.listeners.MoreViewModel
import app.more.listeners.NewsClick
import app.more.listeners.OpenAccountClick
import app.more.listeners.OpenDemoAccountClick
import app.more.listeners.PortfolioClick
import app.more.listeners.ProductAndServiceClick
import app.more.listeners.SettingClick

import th.co.melleren.R
import th.co.melleren.Main.MainPageActivity

/**
 * The lateinit fields throw if read before onCreateView assigns them, while the nullable ones are
 * used through safe calls.
 */
class MoreFragment : Fragment() {
    lateinit var moreViewModel: MoreViewModel
    var loadingView: View? = null

    var loginTextView: TextView? = null

    lateinit var txvPortfolioMoreFrag: TextView

    lateinit var txvOverDueMoreFrag: TextView

    lateinit var txvClearedMoreFrag: TextView

    lateinit var txvSettingMoreFrag: TextView

    lateinit var txvOpenAccountMoreFrag: TextView

    lateinit var txvOpenTestMoreFrag: TextView

    lateinit var txvAnalyticsMoreFrag: TextView

    var investorTextView: TextView? = null

    lateinit var txvNewsMoreFrag: TextView

    var productTextView: TextView? = null

    lateinit var txvContactusMoreFrag: TextView

    var aboutTextView: TextView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // returned across configuration changes for as long as the fragment lives.
        moreViewModel = ViewModelProviders.of(this).get(MoreViewModel::class.java)

        val view = inflater.inflate(R.layout.fragment_more, container, false)

        loadingView = view.findViewById(R.id.loading_more)
        // Each cast to a non-null TextView throws if its id is missing from fragment_more, so the
        // layout must contain every id bound here.
        loginTextView = view.findViewById(R.id.txvLogin_MoreFrag) as TextView
        txvPortfolioMoreFrag = view.findViewById(R.id.txvPortfolio_MoreFrag) as TextView
        txvOverDueMoreFrag = view.findViewById(R.id.txvOverDue_MoreFrag) as TextView
        txvClearedMoreFrag = view.findViewById(R.id.txvCleared_MoreFrag) as TextView
        txvSettingMoreFrag = view.findViewById(R.id.txvSetting_MoreFrag) as TextView
        txvOpenAccountMoreFrag = view.findViewById(R.id.txvOpenAccount_MoreFrag) as TextView
        txvOpenTestMoreFrag = view.findViewById(R.id.txvOpenTest_MoreFrag) as TextView
        txvAnalyticsMoreFrag = view.findViewById(R.id.txvAnalytics_MoreFrag) as TextView
        investorTextView = view.findViewById(R.id.txvInvestor_MoreFrag) as TextView
        txvNewsMoreFrag = view.findViewById(R.id.txvNews_MoreFrag) as TextView
        productTextView = view.findViewById(R.id.txvProduct_MoreFrag) as TextView
        txvContactusMoreFrag = view.findViewById(R.id.txvContactus_MoreFrag) as TextView
        aboutTextView = view.findViewById(R.id.txvAbout_MoreFrag) as TextView

        // The loading view is hidden as soon as the view is built.
        loadingView?.visibility = View.GONE

        // A null or empty stored username counts as logged out. The check runs once per
        // onCreateView, so the label shows the login state at the time the view was built.
        if (SecurePrefs.getUsername(requireActivity()).isNullOrEmpty()) {
            loginTextView?.text = getString(R.string.login)
            loginTextView?.run {
                // The arguments are left, top, right and bottom, so the login icon sits on the
                // left and the next arrow on the right. If the fragment has no context, both
                // drawables are null and no icon is drawn.
                setCompoundDrawablesWithIntrinsicBounds(
                    this@MoreFragment.context?.getDrawable(R.mipmap.icn_login), null,
                    this@MoreFragment.context?.getDrawable(R.mipmap.icn_next), null
                )
            }
        } else {
            loginTextView?.text = getString(R.string.logout)
            loginTextView?.run {
                setCompoundDrawablesWithIntrinsicBounds(
                    this@MoreFragment.context?.getDrawable(R.mipmap.icn_logout), null,
                    this@MoreFragment.context?.getDrawable(R.mipmap.icn_next), null
                )
            }
        }

        // The same listener type is attached whichever label is shown, and it receives this
        // fragment, as every listener below does.
        loginTextView?.setOnClickListener(LogoutClick(this@MoreFragment))

        txvOverDueMoreFrag.setOnClickListener(BuySellClickListener(this@MoreFragment))

        txvClearedMoreFrag.setOnClickListener(BuySellClearClick(this@MoreFragment))

        txvAnalyticsMoreFrag.setOnClickListener(AnalyticNewsClick(this@MoreFragment))

        txvPortfolioMoreFrag.setOnClickListener(PortfolioClick(this@MoreFragment))

        txvNewsMoreFrag.setOnClickListener(NewsClick(this@MoreFragment))

        txvSettingMoreFrag.setOnClickListener(SettingClick(this@MoreFragment))

        investorTextView?.setOnClickListener(InvestorNewsClick(this@MoreFragment))

        txvOpenAccountMoreFrag.setOnClickListener(OpenAccountClick(this@MoreFragment))

        txvOpenTestMoreFrag.setOnClickListener(OpenDemoAccountClick(this@MoreFragment))

        aboutTextView?.setOnClickListener(AboutUsClick(this@MoreFragment))

        txvContactusMoreFrag.setOnClickListener(ContactUsClick(this@MoreFragment))

        productTextView?.setOnClickListener(ProductAndServiceClick(this@MoreFragment))
        moreViewModel =
            ViewModelProviders.of(this).get(MoreViewModel::class.java)
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only request code 1 is handled. resultCode and the returned intent are not read, so any
        // outcome of that request leads to the restart.
        if (requestCode == 1) {
            val myIntent = Intent(context, MainPageActivity::class.java)
            // The new MainPageActivity is started with updateLang set to true, then the current
            // activity is finished. If the fragment is detached, activity is null and finish is
            // skipped.
            myIntent.putExtra("updateLang", true)
            startActivity(myIntent)
            activity?.finish()

        }
    }


}
