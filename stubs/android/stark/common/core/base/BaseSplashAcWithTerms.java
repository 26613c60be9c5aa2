package stark.common.core.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's splash base activity: a plain activity the app's splash extends.
 */
public abstract class BaseSplashAcWithTerms extends AppCompatActivity {
}
