package app.firebase;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import th.co.melleren.Main.MainPageActivity;

/**
 * Bottom navigation listener bound to the main page activity.
 */
public final class BottomNavListener implements BottomNavigationView.b_2 {
    /**
     * Both the activity and the navController are set once in the constructor and never
     * reassigned.
     */
    public final MainPageActivity activity;
    public final b.s.e_2 navController;

    public BottomNavListener(MainPageActivity activity, b.s.e_2 navController) {
        this.activity = activity;
        this.navController = navController;
    }
}
