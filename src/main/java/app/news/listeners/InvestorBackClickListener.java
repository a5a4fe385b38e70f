/*
 * Click handler for the investor news screen that sends every click to the activity's
 * onBackPressed, whichever view was clicked, so the view works as back.
 */
package app.news.listeners;

import android.view.View;

import th.co.melleren.News.InvestorNewsActivity;

/**
 * Listener to back from this activity.
 */
public final class InvestorBackClickListener implements View.OnClickListener {
    public final InvestorNewsActivity activity;

    public InvestorBackClickListener(InvestorNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
