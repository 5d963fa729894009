/*
 * Hilt base for MatchFragment. A FragmentComponentManager is created lazily under double-checked
 * locking. The fragment's context and layout inflater are wrapped with that manager, and Hilt's
 * fragment ViewModel factory is supplied. Each onAttach overload ensures the context wrapper
 * exists and then calls inject(). inject() uses the injected flag to pass the fragment to
 * MatchFragmentEntryPoint only once. The cast there requires that the concrete subclass is
 * MatchFragment.
 */
package app.match.coroutine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import io.belvinor.android.karaoke.ui.match.MatchFragment;

public abstract class MatchFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Created by the first initContext() and never reset, which lets getContext() keep returning
     * it even when the base context is null.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a manager created under the lock is visible to the unlocked first null check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    /**
     * Set by inject() so that injection runs once per fragment instance.
     */
    public boolean injected;

    public MatchFragmentBase() {
        lock = new Object();
        injected = false;
    }

    public MatchFragmentBase(int layoutId) {
        super(layoutId);
        lock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // The repeated check inside the lock keeps concurrent first callers from building
                // two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }

            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null only before any attach has produced a wrapper; once one exists it is returned in
        // place of the raw base context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, so view models requested by this
        // fragment go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Must read super.getContext(); the overridden getContext() calls initContext() and would
        // loop.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A second attach is accepted only if the existing wrapper's activity is the same one;
        // reattaching a retained fragment to a new activity fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) already calls onAttach(Activity) for activity hosts, so inject()
        // may be reached twice; the flag keeps the second call from doing anything.
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a context wrapped around its component manager.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag is set before the component is fetched and used to inject.
        if (!injected) {
            injected = true;
            ((MatchFragmentEntryPoint) generatedComponent()).inject(((MatchFragment) (this)));
        }
    }
}
