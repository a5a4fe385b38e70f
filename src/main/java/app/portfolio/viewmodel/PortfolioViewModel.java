/*
 * An Android ViewModel that holds one PortfolioService, created together with the view model.
 */
package app.portfolio.viewmodel;

import androidx.lifecycle.ViewModel;

import app.portfolio.network.PortfolioService;

public final class PortfolioViewModel extends ViewModel {
    public final PortfolioService service = new PortfolioService();


}
