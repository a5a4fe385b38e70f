package app.buysell.confirm.listeners;

import th.co.melleren.Main.ui.buysell.BuySellConfirm.BuySellConfirmActivity;

/**
 * Network-error callback for the quote response; always leaves via onBackPressed.
 */
public final class BackPressFunction extends f.o.b.e_2 implements f.o.a.a_2 {
    public final BuySellConfirmActivity activity;

    @Override
    public Object b() {
        this.activity.onBackPressed();
        return f.j_2.a;
    }

    public BackPressFunction(BuySellConfirmActivity activity) {
        super(0);
        this.activity = activity;
    }
}
