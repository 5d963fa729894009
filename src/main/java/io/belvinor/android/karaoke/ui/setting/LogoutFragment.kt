/*
 * Builds the logout screen from a CheckBoxItemBinding: after inflation, onViewCreated pads the
 * root below the system bars, sets the header title, and attaches one listener to the avatar and
 * another to confirmText, the latter handed the binding as well as the fragment.
 */
package io.belvinor.android.karaoke.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import app.ui.binding.CheckBoxItemBinding
import app.ui.setting.listener.LogoutCheckListener
import app.ui.setting.listener.LogoutPopListener
import io.belvinor.android.karaoke.ui.common.applyInsetsPadding

class LogoutFragment : Fragment() {

  private var _binding: CheckBoxItemBinding? = null
  /**
   * Reading this before onCreateView assigns _binding throws a NullPointerException.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = CheckBoxItemBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.root.applyInsetsPadding { v, insets, padding ->
      val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      // Only the top changes, to the system-bar inset plus padding.top; updatePadding keeps the
      // other sides at their current values.
      v.updatePadding(
        top = windowInsets.top + padding.top
      )
    }

    binding.userItem.apply {
      nameText.text = "账号注销"
      avatar.setOnClickListener(LogoutPopListener(this@LogoutFragment))
    }
    binding.confirmText.setOnClickListener(LogoutCheckListener(binding, this@LogoutFragment))
  }
}
