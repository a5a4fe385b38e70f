package app.terms;

import f.j_2;

import th.co.melleren.Agreement.TermOfServiceActivity;

/**
 * Network-error dialog callback. It closes the terms screen when invoked.
 */
public final class FinishActivityFunction extends f.o.b.e_2 implements f.o.a.a_2 {
    public final TermOfServiceActivity activity;

    @Override
    public Object b() {
        activity.finish();
        return j_2.a;
    }

    public FinishActivityFunction(TermOfServiceActivity activity) {
        super(0);
        this.activity = activity;
    }


}
