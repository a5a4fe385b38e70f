package app.otp.ui.adapter;

import android.view.View;

import java.util.Objects;

/**
 * This class defines onClick for any positions in mObjects.
 * If it is "-1", then it will call onScan,
 * otherwise, it will call onResendPin of the PinAdapter's listener.
 *
 * Params:
 * @param adapter PinAdapter whose listener is called
 * @param position position to identify adapter's position with mObjects[position]
 **/
public final class ToggleClickListener implements View.OnClickListener {
    public final PinAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The sentinel "-1" at this position selects scanning; every other item, including null,
        // resends the PIN. Objects.equals keeps a null item from throwing.
        if (Objects.equals(adapter.getMObjects().get(position), "-1")) {
            adapter.getMListener().onScan();
        } else {
            adapter.getMListener().onResendPin();
        }
    }

    public ToggleClickListener(PinAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
