/*
 * NavHostFragment that, once its view exists, sends that view's window-inset callbacks to the
 * shared InsetsDispatcher instance, replacing any listener set on the view earlier.
 */
package io.belvinor.android.karaoke.base

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.activity.InsetsDispatcher

class DispatchInsetsNavHostFragment: NavHostFragment() {
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val dispatcher = InsetsDispatcher.INSTANCE
    view.setOnApplyWindowInsetsListener(dispatcher)

  }
}
