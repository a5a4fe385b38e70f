/*
 * Signs the demo user in, opens PortfolioActivity from the More tab and, once loading is hidden,
 * checks the profile fields and the guarantee and deposit figures it shows.
 */
package th.co.melleren.Portfolio;

import static org.junit.Assert.assertEquals;
import static th.co.melleren.AppTestSupport.waitUntil;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.co.melleren.AppTestSupport;
import th.co.melleren.R;

/**
 * Starts a fresh back end before each test; the single test signs in itself before opening the
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /** The member's profile, deposit, saving and trading figures from getCustomerPortfolio. */
    @Test
    public void showsTheMembersPortfolio() {
        AppTestSupport.signIn("demo");
        PortfolioActivity portfolio = open();
        // The figures are read only after the loading indicator hides, which marks the reply as
        // shown.
        waitUntil("the portfolio", () -> portfolio.loadingView.getVisibility() == View.GONE);

        assertEquals("C000123", portfolio.customerCodeView.getText().toString());
        assertEquals("Somchai Jaidee", portfolio.customerNameView.getText().toString());
        assertEquals("Credit", portfolio.customerTypeView.getText().toString());
        assertEquals("somchai@example.com", portfolio.emailView.getText().toString());
        assertEquals("0812345678", portfolio.phoneView.getText().toString());
        // Money and gold amounts are shown with thousands separators and two decimals, for example
        // 500,000.00 and 1.00.
        assertEquals("500,000.00", portfolio.guaranteeMoneyView.getText().toString());
        assertEquals("1.00", portfolio.guarantee999View.getText().toString());
        assertEquals("0.00", portfolio.guarantee965View.getText().toString());
        assertEquals("10.00", portfolio.guaranteeDep965View.getText().toString());
        assertEquals("0.00", portfolio.guaranteeDepMoneyView.getText().toString());
    }

    /** From the More tab's portfolio row. */
    private static PortfolioActivity open() {
        return AppTestSupport.fromMainPage(PortfolioActivity.class, R.id.navigation_more, R.id.txvPortfolio_MoreFrag);
    }
}
