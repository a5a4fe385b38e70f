/*
 * A ViewModel that holds one PriceRepository, created together with the view model and kept for
 * its lifetime.
 */
package app.home.listener;

import androidx.lifecycle.ViewModel;

import l.a.a.g.p.home.callback.PriceRepository;

public final class HomeViewModel extends ViewModel {
    
    // holding price repository
    public final PriceRepository repository = new PriceRepository();
}
