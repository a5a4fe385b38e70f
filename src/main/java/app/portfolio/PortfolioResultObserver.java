/*
 * Observes the result of the portfolio request and fills the portfolio screen from it. Each
 * emission first hides the loading view. On SUCCESS it copies the customer profile text and the
 * formatted amounts from getCustomerDeposit, getCustomerSaving, getCustomerOutstanding,
 * getCustomerM2M and getCustomerCanTrade into the activity's TextViews. Any other status opens an
 * error dialog instead. Every view field is read straight from the activity and must be set before
 * a result arrives, or the read throws UninitializedPropertyAccessException carrying that view's
 * property name.
 */
package app.portfolio;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.errors.ErrorDialogs;
import app.errors.Resource;
import app.errors.Status;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import th.co.melleren.Portfolio.Model.GetCustomerPortfolioResultModel;
import th.co.melleren.Portfolio.PortfolioActivity;

/**
 * A raw Observer, so onChanged receives Object and casts it to Resource; any other value type
 * would fail the cast.
 */
public final class PortfolioResultObserver implements Observer {
    public final PortfolioActivity activity;

    public PortfolioResultObserver(PortfolioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PortfolioActivity portfolioActivity = this.activity;
        Resource resource = (Resource) obj;
        int defaultIndex = PortfolioActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(portfolioActivity, "this$0");
        // This is a Kotlin lateinit-style check: a null view throws with the property name. The
        // throw null after it is never reached and only closes the branch for the Java compiler.
        View view = portfolioActivity.loadingView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPortAct");
            throw null;
        }
        // The loading view is hidden before the status switch, so it disappears for success and
        // error alike.
        view.setVisibility(View.GONE);
        Status status = resource.status;
        // Only SUCCESS fills the views; ERROR, NETWORK and every other status fall to default.
        switch (status) {
            case SUCCESS: {
                GetCustomerPortfolioResultModel model = (GetCustomerPortfolioResultModel) resource.data;
                GetCustomerPortfolioResultModel.Result result;
                // A SUCCESS with no model or no result breaks out quietly: no view changes and no
                // dialog shows, so the screen keeps its previous values.
                if (model == null) {
                    result = null;
                } else {
                    result = model.getResult();
                }
                if (result == null) {
                    break;
                }
                // Views are filled in a fixed order. If one is missing, the exception ends the
                // method and every view after it keeps its old text.
                TextView customerCodeView = portfolioActivity.customerCodeView;
                if (customerCodeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvCusCodePortAct");
                    throw null;
                }
                // Profile strings are set as they come; only the amounts below are formatted.
                customerCodeView.setText(result.getCustomerProfile().getCustomerCode());
                TextView customerNameView = portfolioActivity.customerNameView;
                if (customerNameView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvCusNamePortAct");
                    throw null;
                }
                customerNameView.setText(result.getCustomerProfile().getCustomerName());
                TextView customerTypeView = portfolioActivity.customerTypeView;
                if (customerTypeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvTypePortAct");
                    throw null;
                }
                customerTypeView.setText(result.getCustomerProfile().getTradeType());
                TextView emailView = portfolioActivity.emailView;
                if (emailView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvEmailPortAct");
                    throw null;
                }
                emailView.setText(result.getCustomerProfile().getEmailAddress());
                TextView phoneView = portfolioActivity.phoneView;
                if (phoneView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvPhonePortAct");
                    throw null;
                }
                phoneView.setText(result.getCustomerProfile().getMobileNumber());
                TextView guarantee999View = portfolioActivity.guarantee999View;
                if (guarantee999View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvGuarantee999PortAct");
                    throw null;
                }
                // Each amount is placed in a one-element args array with count 1 and the pattern
                // %,.2f. Under String.format rules that groups thousands and keeps two decimals,
                // so 1234.5 shows as 1,234.50 in a locale that groups with commas.
                AppUtils.setFormattedText(new Object[]{result.getCustomerDeposit().getGold9999()}, 1, "%,.2f", "java.lang.String.format(format, *args)", guarantee999View);
                TextView guarantee965View = portfolioActivity.guarantee965View;
                if (guarantee965View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvGuarantee965PortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerDeposit().getGold9650()}, 1, "%,.2f", "java.lang.String.format(format, *args)", guarantee965View);
                TextView guaranteeMoneyView = portfolioActivity.guaranteeMoneyView;
                if (guaranteeMoneyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvGuaranteeMoneyPortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerDeposit().getCashMoney()}, 1, "%,.2f", "java.lang.String.format(format, *args)", guaranteeMoneyView);
                TextView guaranteeDep999View = portfolioActivity.guaranteeDep999View;
                if (guaranteeDep999View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvGuaranteeDep999PortAct");
                    throw null;
                }
                // The same three figures are repeated from getCustomerSaving, so the Dep views
                // mirror the guarantee views above.
                AppUtils.setFormattedText(new Object[]{result.getCustomerSaving().getGold9999()}, 1, "%,.2f", "java.lang.String.format(format, *args)", guaranteeDep999View);
                TextView guaranteeDep965View = portfolioActivity.guaranteeDep965View;
                if (guaranteeDep965View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvGuaranteeDep965PortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerSaving().getGold9650()}, 1, "%,.2f", "java.lang.String.format(format, *args)", guaranteeDep965View);
                TextView guaranteeDepMoneyView = portfolioActivity.guaranteeDepMoneyView;
                if (guaranteeDepMoneyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvGuaranteeDepMoneyPortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerSaving().getCashMoney()}, 1, "%,.2f", "java.lang.String.format(format, *args)", guaranteeDepMoneyView);
                TextView overDue999View = portfolioActivity.overDue999View;
                if (overDue999View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvOverDue999PortAct");
                    throw null;
                }
                // Outstanding gold uses %,.0f, which rounds half up to a whole number: 1234.5
                // becomes 1,235. Outstanding cash, a few steps below, keeps two decimals.
                AppUtils.setFormattedText(new Object[]{result.getCustomerOutstanding().getGold9999()}, 1, "%,.0f", "java.lang.String.format(format, *args)", overDue999View);
                TextView overDue965View = portfolioActivity.overDue965View;
                if (overDue965View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvOverDue965PortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerOutstanding().getGold9650()}, 1, "%,.0f", "java.lang.String.format(format, *args)", overDue965View);
                TextView overDueMoneyView = portfolioActivity.overDueMoneyView;
                if (overDueMoneyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvOverDueMoneyPortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerOutstanding().getCashMoney()}, 1, "%,.2f", "java.lang.String.format(format, *args)", overDueMoneyView);
                TextView markMarket999View = portfolioActivity.markMarket999View;
                if (markMarket999View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvMarkMarket999PortAct");
                    throw null;
                }
                // M2M values use two decimals for both gold and cash.
                AppUtils.setFormattedText(new Object[]{result.getCustomerM2M().getGold9999()}, 1, "%,.2f", "java.lang.String.format(format, *args)", markMarket999View);
                TextView markMarket965View = portfolioActivity.markMarket965View;
                if (markMarket965View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvMarkMarket965PortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerM2M().getGold9650()}, 1, "%,.2f", "java.lang.String.format(format, *args)", markMarket965View);
                TextView markMarketMoneyView = portfolioActivity.markMarketMoneyView;
                if (markMarketMoneyView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvMarkMarketMoneyPortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerM2M().getCashMoney()}, 1, "%,.2f", "java.lang.String.format(format, *args)", markMarketMoneyView);
                TextView customerBuy999View = portfolioActivity.customerBuy999View;
                if (customerBuy999View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvCustomerBuy999PortAct");
                    throw null;
                }
                // Every can-trade figure uses %,.0f, so buy and sell quantities show with no
                // decimals; for example, 12.4 shows as 12.
                AppUtils.setFormattedText(new Object[]{result.getCustomerCanTrade().getCanBuy9999()}, 1, "%,.0f", "java.lang.String.format(format, *args)", customerBuy999View);
                TextView customerBuy965View = portfolioActivity.customerBuy965View;
                if (customerBuy965View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvCustomerBuy965PortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerCanTrade().getCanBuy9650()}, 1, "%,.0f", "java.lang.String.format(format, *args)", customerBuy965View);
                TextView customerSell999View = portfolioActivity.customerSell999View;
                if (customerSell999View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvCustomerSell999PortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerCanTrade().getCanSell9999()}, 1, "%,.0f", "java.lang.String.format(format, *args)", customerSell999View);
                TextView customerSell965View = portfolioActivity.customerSell965View;
                if (customerSell965View == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txvCustomerSell965PortAct");
                    throw null;
                }
                AppUtils.setFormattedText(new Object[]{result.getCustomerCanTrade().getCanSell9650()}, 1, "%,.0f", "java.lang.String.format(format, *args)", customerSell965View);
                break;
            }
            // The dialog receives the status and, when the failed response still carried a body,
            // its ResponseStatus; with no body, null is passed.
            default: {
                ErrorDialogs.Companion companion = ErrorDialogs.Companion;
                Status errorStatus = resource.status;
                GetCustomerPortfolioResultModel model = (GetCustomerPortfolioResultModel) resource.data;
                companion.showError(portfolioActivity, errorStatus, model != null ? model.getResponseStatus() : null);
                break;
            }
        }
    }
}
