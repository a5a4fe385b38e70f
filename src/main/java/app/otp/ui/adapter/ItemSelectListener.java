package app.otp.ui.adapter;

import android.view.View;

/**
 * This class defines onClick for any positions in mObjects.
 * It passes the item at the clicked position to onPinEntered of the PinAdapter's listener.
 *
 * Params:
 * @param adapter PinAdapter whose listener is called
 * @param position position to identify adapter's position with mObjects[position]
 **/
public final class ItemSelectListener implements View.OnClickListener {
    public final PinAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The item is cast to String, so every entry at a clickable position must be a String or
        // null; the position is fixed when the listener is built.
        adapter.getMListener().onPinEntered((String) adapter.getMObjects().get(position));
    }

    public ItemSelectListener(PinAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
