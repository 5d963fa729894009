/*
 * Handles a click that starts login only after the user has accepted the agreements. If the
 * agreement checkbox in the fragment's binding is ticked and the fragment has an activity, it
 * hands LoginCoroutineKt.runLogin to CoroutineUtils.launch with the LoginViewModel's
 * viewModelScope. If the box is unticked, it shows a short toast instead.
 */
package app.login.di;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.blankj.utilcode.util.ToastUtils;

import app.launch.di.CoroutineUtils;

import app.ui.binding.CheckBoxRowBinding;

import io.belvinor.android.karaoke.ui.login.LoginFragment;
import io.belvinor.android.karaoke.ui.login.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginAgreementClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginAgreementClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CheckBoxRowBinding binding = fragment.binding;
        // Kotlin's Intrinsics.checkNotNull throws a NullPointerException here if fragment.binding
        // is null, so a click without a binding never reaches the checkbox test.
        Intrinsics.checkNotNull(binding);
        if (binding.agreementCheck.isChecked()) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity() is null when the fragment is not attached; the click is then dropped
            // silently, with no toast.
            if (activity != null) {
                LoginViewModel model = fragment.getViewModel();
                // The lambda captures this model and activity, so runLogin works with the activity
                // that was present at click time.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), null, null,
                        (scope, continuation) -> LoginCoroutineKt.runLogin(model, activity, continuation), 3, null);
                return;
            }
            return;
        }
        // Shown only when the checkbox is unticked; the text asks the user to tick the User
        // Agreement and Privacy Agreement before logging in.
        ToastUtils.showShort("请先勾选《用户协议》 《隐私协议》后登录");
    }
}
