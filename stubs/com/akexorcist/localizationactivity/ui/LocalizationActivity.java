// Stand-in for com.akexorcist.localizationactivity.ui.LocalizationActivity (Localization by akexorcist), which
// Maven Central does not serve: an AppCompatActivity whose resources use the application's default language
// when the application is a LocalizationApplication.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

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

    /** Makes locale the default one and that of context's resources (nothing when locale is null). */
    @SuppressWarnings("deprecation")
    static Context withLocale(Context context, Locale locale) {
        if (locale == null) {
            return context;
        }
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context;
    }
}
