/*
 * Gives a settings fragment its dependency-injection component and a context that wraps it. The
 * attach callbacks first build the context wrapper from the host context and then run injection
 * once. getContext and the layout inflater hand out wrapped contexts, so lookups and inflated
 * views can reach the fragment's component. The component manager is created lazily under a lock
 * and then reused by every later call.
 */
package app.ui.setting.listener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.belvinor.android.karaoke.ui.setting.SettingFragment;

public abstract class BaseSettingFragment extends Fragment implements GeneratedComponentManager<Object> {
    /** The wrapped context handed out by {@link #getContext()}. */
    public ContextWrapper contextWrapper;
    /** Whether the injection has been completed or not. */
    public boolean injected = false;

    // The generated component manager and the lock to synchronize access.
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseSettingFragment() {

    }

    public BaseSettingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach there is neither a host context nor a wrapper, so null is
        // returned, as for a plain unattached fragment.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity would leave the wrapper tied to the old one, so
        // that case throws instead of silently continuing.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a wrapped context, so views inflated through it can see this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once from the first host context and then reused by later calls.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void injectIfNeeded() {
        // Both onAttach overloads can run during one attach, and both reach this point. Setting
        // the flag before injecting keeps injection to a single run. The subclass must be a
        // SettingFragment, or the cast throws.
        if (!injected) {
            injected = true;
            ((SettingFragmentInjector) generatedComponent())
                    .injectFragment(((SettingFragment) this));
        }
    }
}
