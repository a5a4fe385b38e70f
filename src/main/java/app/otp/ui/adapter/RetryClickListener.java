package app.otp.ui.adapter;

import android.view.View;

/**
 * This class defines onclick that calls onBackspace
 * of the PinAdapter's listener.
 *
 * Params:
 * @param adapter PinAdapter whose listener is called
 **/
public final class RetryClickListener implements View.OnClickListener {
    public final PinAdapter adapter;

    @Override
    public final void onClick(View view) {
        // Despite the class name, this only forwards to onBackspace; no position or item is passed
        // on.
        adapter.getMListener().onBackspace();
    }

    public RetryClickListener(PinAdapter adapter) {
        this.adapter = adapter;
    }
}
