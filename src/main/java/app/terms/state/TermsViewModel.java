/*
 * Holds one ApiHolder repository per ViewModel, kept across configuration changes.
 */
package app.terms.state;

import androidx.lifecycle.ViewModel;

import app.auth.network.ApiHolder;

public final class TermsViewModel extends ViewModel {
    public final ApiHolder repository = new ApiHolder();
}
