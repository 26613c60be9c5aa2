package flc.ast;

import android.os.Bundle;

import stark.common.core.base.BaseSplashAcWithTerms;

/**
 * Launcher: opens the home screen; started again on a return from the background, it only closes,
 * leaving the user where they were.
 */
public class SplashActivity extends BaseSplashAcWithTerms {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("backToForeground", false)) {
            startActivity(new android.content.Intent(this, HomeActivity.class));
        }
        finish();
    }
}
