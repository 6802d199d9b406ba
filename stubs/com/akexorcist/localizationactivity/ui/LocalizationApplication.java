// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationApplication (Localization by akexorcist), which
// Maven Central does not serve: an Application whose resources use the locale getDefaultLanguage gives.
package com.akexorcist.localizationactivity.ui;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

public abstract class LocalizationApplication extends Application {

    public abstract Locale getDefaultLanguage(Context context);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocalizationActivity.withLocale(base, getDefaultLanguage(base)));
    }
}
