package app.ui.ids;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of every activity of the app.
 */
public class BaseActivity extends AppCompatActivity {
}
