package io.belvinor.android.karaoke.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.launch.di.LoginResult
import app.login.di.LoginAgreementClickListener
import app.login.di.LoginFragmentBase
import app.ui.binding.CheckBoxRowBinding
import io.belvinor.android.karaoke.ui.match.MainActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The agreement checkbox and the QQ login button; an authorized login opens the main screen.
 */
class LoginFragment : LoginFragmentBase() {

    @JvmField
    var binding: CheckBoxRowBinding? = null

    val viewModel by viewModels<LoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CheckBoxRowBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.loginButton.setOnClickListener(LoginAgreementClickListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected for the whole view lifetime, so a result that arrives while the QQ screen is
        // on top is not missed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loginResult.collect { result ->
                if (result is LoginResult.Authorized) {
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
