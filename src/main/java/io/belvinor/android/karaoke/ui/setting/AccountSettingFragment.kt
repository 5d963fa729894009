/*
 * Builds the account-settings screen: onCreateView inflates a ConstraintLinearBinding, then
 * onViewCreated pads its root below the system bars, sets the header title and attaches click
 * listeners that are each given this fragment.
 */
package io.belvinor.android.karaoke.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import app.ui.binding.ConstraintLinearBinding
import app.ui.setting.listener.AccountSettingNavListener
import app.ui.setting.listener.AccountSettingPopListener
import io.belvinor.android.karaoke.ui.common.applyInsetsPadding

class AccountSettingFragment : Fragment() {
  private var _binding: ConstraintLinearBinding? = null
  /**
   * Non-null view of _binding; reading it before onCreateView assigns it throws a
   * NullPointerException.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the Fragment framework adds the returned root to container
    // itself.
    _binding = ConstraintLinearBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.root.applyInsetsPadding { v, insets, padding ->
      val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      // Top padding becomes the system-bar top inset plus the helper's padding.top, e.g. 24 + 16 =
      // 40 px.
      v.updatePadding(
        top = windowInsets.top + padding.top
      )
    }

    binding.userItem.apply {
      nameText.text = "账号与安全"
      avatar.setOnClickListener(AccountSettingPopListener(this@AccountSettingFragment))
    }
    binding.container.setOnClickListener(AccountSettingNavListener(this))
  }
}
