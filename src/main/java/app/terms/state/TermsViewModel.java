package app.terms.state;

import b.p.u;

import app.auth.network.ApiHolder;

/**
 * Holds an ApiHolder. Each view model instance creates its own.
 */
public final class TermsViewModel extends u {
    public final ApiHolder repository = new ApiHolder();
}
