package app.firebase;

import android.view.MenuItem;

import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import th.co.melleren.Main.MainPageActivity;
import androidx.navigation.NavController;

/**
 * Bottom navigation listener bound to the main page activity.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Both the activity and the navController are set once in the constructor and never
     * reassigned.
     */
    public final MainPageActivity activity;
    public final NavController navController;

    public BottomNavListener(MainPageActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }

    /**
     * Shows the selected tab's fragment: each menu item's id is its destination in the navigation
     * graph. Returns false, leaving the selection as it was, when the graph has no such destination.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, this.navController);
    }
}
