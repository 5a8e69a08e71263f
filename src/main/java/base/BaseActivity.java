package base;

import androidx.appcompat.app.AppCompatActivity;

/** Base class of the app's screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
