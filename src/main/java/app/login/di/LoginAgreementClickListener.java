package app.login.di;

import android.view.View;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

import app.launch.di.CoroutineUtils;

import app.ui.binding.CheckBoxRowBinding;

import io.belvinor.android.karaoke.ui.login.LoginFragment;
import io.belvinor.android.karaoke.ui.login.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Login proceeds only when the agreement checkbox is ticked; otherwise a toast is shown and
 * nothing else happens.
 */
public final class LoginAgreementClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginAgreementClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        int ignored = LoginFragment.e;
        Intrinsics.e(loginFragment, "this$0");
        CheckBoxRowBinding binding = loginFragment.binding;
        Intrinsics.c(binding);
        if (binding.checkBox.isChecked()) {
            FragmentActivity activity = loginFragment.getActivity();
            // Without an attached activity the click is dropped silently, because the login
            // coroutine is built with the activity.
            if (activity != null) {
                LoginViewModel model = loginFragment.getViewModel();
                Objects.requireNonNull(model);
                Intrinsics.e(activity, "activity");
                CoroutineUtils.launch(OnBackPressedDispatcherKt.V(model), null, null,
                        new LoginCoroutine(model, activity, null), 3, null);
                return;
            }
            return;
        }
        ToastUtils.a("请先勾选《用户协议》 《隐私协议》后登录");
    }
}
