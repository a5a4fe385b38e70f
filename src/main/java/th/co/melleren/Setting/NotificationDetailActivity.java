/*
 * Shows one notification in full, using the intent extras title, typeDisplay, body and time that
 * the ADMIN branch of NotificationActivity.onItemClick supplies. onCreate sets the layout, binds
 * the views, copies each extra into its TextView and attaches the back listener. No network call
 * or shared state is involved.
 */
package th.co.melleren.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.BaseActivity;
import app.setting.DetailBackClickListener;

import th.co.melleren.R;

public final class NotificationDetailActivity extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;

    // declare all components's fields for getting a data object from layout xml
    public ImageView backButton;
    public TextView titleText;
    public TextView typeText;
    public TextView itemTitleText;
    public TextView bodyText;
    public TextView timeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // call method from parent class
        super.onCreate(savedInstanceState);
        // The ids looked up below, including the back and title ids also used by the list screen,
        // must exist in activity_notification_detail or the null checks throw.
        setContentView(R.layout.activity_notification_detail);

        View viewById = this.findViewById(R.id.imvBack_NotificationsAct);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById<ImageView>(\u2026imvBack_NotificationsAct)");
        this.backButton = (ImageView) viewById;
        View viewById2 = this.findViewById(R.id.txvTitle_NotificationsAct);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById<TextView>(R\u2026xvTitle_NotificationsAct)");
        this.titleText = (TextView) viewById2;
        View viewById3 = this.findViewById(R.id.txvType_NotificationItem);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById<TextView>(R\u2026txvType_NotificationItem)");
        this.typeText = (TextView) viewById3;
        View viewById4 = this.findViewById(R.id.txvTitle_NotificationItem);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById<TextView>(R\u2026xvTitle_NotificationItem)");
        this.itemTitleText = (TextView) viewById4;
        View viewById5 = this.findViewById(R.id.txvBody_NotificationItem);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById<TextView>(R\u2026txvBody_NotificationItem)");
        this.bodyText = (TextView) viewById5;
        View viewById6 = this.findViewById(R.id.txvTime_NotificationItem);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById<TextView>(R\u2026txvTime_NotificationItem)");
        this.timeText = (TextView) viewById6;

        // When an extra is missing, getStringExtra returns null and setText(null) leaves the view
        // empty instead of failing.
        TextView textView2 = this.typeText;
        if (textView2 != null) {
            textView2.setText(getIntent().getStringExtra("typeDisplay"));
            TextView textView3 = this.titleText;
            if (textView3 != null) {
                // The screen title and the type label both show typeDisplay, while the item title
                // gets the title extra.
                textView3.setText(getIntent().getStringExtra("typeDisplay"));
                TextView textView4 = this.itemTitleText;
                if (textView4 != null) {
                    textView4.setText(getIntent().getStringExtra("title"));
                    TextView textView5 = this.bodyText;
                    if (textView5 != null) {
                        textView5.setText(getIntent().getStringExtra("body"));
                        TextView textView6 = this.timeText;
                        if (textView6 != null) {
                            textView6.setText(getIntent().getStringExtra("time"));
                            // set callback handling from interface listener
                            ImageView imageView = this.backButton;
                            // Each else branch throws UninitializedPropertyAccessException naming
                            // its view; with every field just assigned a checked view, the normal
                            // path reaches the listener and returns.
                            if (imageView != null) {
                                imageView.setOnClickListener(new DetailBackClickListener(this));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("imvBackNotificationsAct");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("txvTimeNotificationItem");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("txvBodyNotificationItem");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("txvTitleNotificationItem");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("txvTitleNotificationsAct");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txvTypeNotificationItem");
            throw null;
        }
    }
}
