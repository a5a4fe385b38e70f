/*
 * ViewModel that holds one EmptyState instance, created together with the ViewModel.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import app.pin.network.EmptyState;

public final class StateViewModel extends ViewModel {

    public final EmptyState state = new EmptyState();

}
