// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationActivity (Localization by akexorcist), which
// Maven Central does not serve: an AppCompatActivity whose resources use the application's default language
// when the application is a LocalizationApplication.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Context app = newBase.getApplicationContext();
        if (app instanceof LocalizationApplication) {
            newBase = withLocale(newBase, ((LocalizationApplication) app).getDefaultLanguage(newBase));
        }
        super.attachBaseContext(newBase);
    }

    /** A context whose configuration names locale (context itself when locale is null). */
    static Context withLocale(Context context, Locale locale) {
        if (locale == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
