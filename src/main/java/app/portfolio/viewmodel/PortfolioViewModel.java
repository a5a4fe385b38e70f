package app.portfolio.viewmodel;

import b.p.u;

import app.portfolio.network.PortfolioService;

public final class PortfolioViewModel extends u {
    /**
     * Each view model instance builds its own service when it is constructed.
     */
    public final PortfolioService service = new PortfolioService();


}
