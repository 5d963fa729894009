/*
 * Shows the app-settings screen: onViewCreated starts a coroutine that collects the user from
 * AccountRepository and writes the app version name, version code and user id into labelSecond. It
 * also pads the root below the system bars, titles the header, and attaches a click listener to
 * each row and label, two of them taken from INSTANCE fields.
 */
package io.belvinor.android.karaoke.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.ui.setting.listener.BaseSettingFragment
import app.ui.setting.listener.CopyTextListener
import app.ui.setting.listener.OpenAppUrlListener
import app.ui.setting.listener.OpenUserAgreementListener
import app.ui.setting.listener.SettingExitDialogListener
import app.ui.setting.listener.SettingNavListener
import app.ui.setting.listener.SettingPopListener
import com.blankj.utilcode.util.AppUtils
import io.belvinor.android.karaoke.data.AccountRepository
import app.ui.binding.LinearPanelBinding
import io.belvinor.android.karaoke.ui.common.applyInsetsPadding
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SettingFragment : BaseSettingFragment() {

  private var _binding: LinearPanelBinding? = null
  private val binding get() = _binding!!

  @Inject
  lateinit var accountRepository: AccountRepository

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = LinearPanelBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Captured once, so the coroutine writes through this binding instance rather than re-reading
    // _binding later.
    val b = binding
    // With version name 1.2.0, code 120 and user id 42, the label ends in "1.2.0 (120) 42";
    // launching on viewLifecycleOwner ties the collection to the view rather than the fragment.
    viewLifecycleOwner.lifecycleScope.launch {
      // collect suspends until the view's scope is cancelled; a null user is skipped, leaving the
      // label's previous text.
      accountRepository.getUser().collect { user ->
        user ?: return@collect
        // version label followed by the user's id
        b.labelSecond.text = "版本号${AppUtils.getAppVersionName()} (${AppUtils.getAppVersionCode()}) ${user.id}"
      }
    }

    binding.root.applyInsetsPadding { v, insets, padding ->
      val windowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      v.updatePadding(
        top = windowInsets.top + padding.top
      )
    }

    binding.userItem.apply {
      nameText.text = "应用设置"
      avatar.setOnClickListener(SettingPopListener(this@SettingFragment))
    }
    binding.rowFirst.setOnClickListener(SettingNavListener(this))
    binding.rowThird.setOnClickListener(OpenUserAgreementListener.INSTANCE)
    binding.rowSecond.setOnClickListener(OpenAppUrlListener.INSTANCE)
    binding.labelFirst.setOnClickListener(SettingExitDialogListener(this))
    // labelSecond is the label the coroutine above fills, and its copy listener is given the whole
    // binding.
    binding.labelSecond.setOnClickListener(CopyTextListener(binding))
  }
}
