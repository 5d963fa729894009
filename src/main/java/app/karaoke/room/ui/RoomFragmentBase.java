/*
 * Base for the karaoke room fragment that wires it into Hilt dependency injection. It lazily
 * builds one FragmentComponentManager, wraps the host context so getContext, inflated views and
 * view model creation all see Hilt's context and factory, and injects the fragment once on attach.
 * On attach, the wrapper is built before injectIfNeeded runs.
 */
package app.karaoke.room.ui;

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

import io.belvinor.android.karaoke.ui.room.KaraokeRoomFragment;

public abstract class RoomFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked lock in generatedComponent sees a fully built manager without
   * taking the lock on every call.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Built once from the first host context and reused after that.
   */
  public ContextWrapper contextWrapper;
  /**
   * Set to true before inject runs, so later attaches do not inject again.
   */
  public boolean injected = false;

  public RoomFragmentBase() {
  }

  public RoomFragmentBase(int i) {
    super(i);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so two threads racing past the first check still create
        // only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while there is neither a host context nor a wrapper; once a wrapper exists
    // it is returned even after detach.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one, so Hilt view models get their dependencies
    // and other view models fall back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails if the fragment is attached again to a different activity while still holding a
    // wrapper bound to the earlier one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " + "Hilt Fragments" + " should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) can itself call onAttach(Activity), so injectIfNeeded can run
    // twice per attach; the flag makes the second call do nothing.
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflated views get the Hilt wrapper as their context, so views can reach this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The casts require the component to implement RoomFragmentInjector and this object to be a
      // KaraokeRoomFragment; otherwise a ClassCastException is thrown.
      injected = true;
      ((RoomFragmentInjector) generatedComponent()).inject((KaraokeRoomFragment) this);
    }
  }
}
