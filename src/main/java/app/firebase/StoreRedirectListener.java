/*
 * On click, opens the store page for this app's own package, first through a market URI and, if
 * nothing handles that, through the web store URL, then finishes the main page.
 */
package app.firebase;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import th.co.melleren.Main.MainPageActivity;

/**
 * Opens the app's Play Store page, falling back to the web URL when no store app is installed.
 */
public final class StoreRedirectListener implements View.OnClickListener {
    public final MainPageActivity activity;

    public StoreRedirectListener(MainPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        android.app.Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName))));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName))));
        }
        activity.finish();
    }
}
