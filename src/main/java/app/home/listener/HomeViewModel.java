package app.home.listener;

import b.p.u;

import l.a.a.g.p.home.callback.PriceRepository;

/**
 * Each view model instance creates and owns its own PriceRepository.
 */
public final class HomeViewModel extends u {
    
    // holding price repository
    public final PriceRepository repository = new PriceRepository();
}
