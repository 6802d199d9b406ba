/*
 * Base activity that inflates the data-binding layout whose id the subclass passes to the
 * constructor, sets it as content, styles the system bars, then calls the subclass's initView. The
 * binding field is filled only inside onCreate, so getBinding and initView depend on that order.
 * getResources applies a freshly defaulted Configuration to the resources on every call.
 */
package app.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.BackgroundLibrary;
import com.welledor.huanhuan.R;

import java.util.UUID;

public abstract class BindingActivity<T extends ViewDataBinding> extends LocalizationActivity {

    public final int layoutId;
    public String tag;
    public T binding;
    public String className;
    public String uuid;
    public long createdAt;
    public String description;

    public abstract void initView();

    /**
     * Each instance records its canonical class name, a random UUID and its construction time; the
     * layout id is fixed here and read later in onCreate.
     */
    public BindingActivity(int layoutId) {
        this.layoutId = layoutId;
        this.className = getClass().getCanonicalName();
        this.uuid = UUID.randomUUID().toString();
        this.createdAt = System.currentTimeMillis();
        this.description = "";
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Throws IllegalStateException when called before onCreate has assigned the binding.
     */
    public final T getBinding() {
        T viewDataBinding = binding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        } else {
            throw new IllegalStateException("lateinit property binding has not been initialized");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so it is installed before any layout of
        // this activity is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        // The binding must be stored before initView runs, because subclasses read it there.
        setBinding(DataBindingUtil.setContentView(this, layoutId));
        ImmersionBar immersionBar = ImmersionBar.with(this, false);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.navigationBarColor(R.color.b);
        // The ImmersionBar settings above take effect only once init is called.
        immersionBar.init();
        // Called last, after content and bars are set up, so subclasses can safely use getBinding.
        initView();
    }

    public final void setBinding(T binding) {
        this.binding = binding;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
