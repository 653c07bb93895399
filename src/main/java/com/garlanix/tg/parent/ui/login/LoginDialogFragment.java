/*
 * Shows the app's LoginDialog inside a DialogFragment and opens the user agreement screen when the
 * dialog's agreement button is pressed. The no-arg constructor builds a LoginApi with
 * RetrofitHelper and a LoginPresenter, and the dialog receives that presenter in onCreateDialog.
 * newInstance records the target fragment and request code, which onCreateDialog passes to the
 * dialog. onDestroy detaches the listener and destroys the dialog, so it depends on onCreateDialog
 * having run.
 */
package com.garlanix.tg.parent.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.common.base.config.AppConstants;
import com.garlanix.tg.parent.common.widget.dialog.LoginDialog;
import com.garlanix.tg.parent.enums.ActivityTransition;
import com.pelratro.soft.httplibrary.http.RetrofitHelper;

public class LoginDialogFragment extends DialogFragment implements LoginDialog.OnAgreementBtnListener {
    public static final String TAG = LoginDialogFragment.class.getSimpleName();

    public static final int RESULT_LOGIN_OK = 1;
    public static final int RESULT_SIGN_UP_OK = 2;

    private LoginDialog mLoginDialog;

    LoginPresenter mPresenter;

    private Fragment targetFragment;

    private int requestCode;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The target and request code come from the fragment's saved state, so they survive a
        // recreation by the system with the no-arg constructor.
        mLoginDialog = new LoginDialog(getActivity(), mPresenter);
        mLoginDialog.setTargetFragment(getTargetFragment(), getTargetRequestCode());
        // This fragment receives the agreement button callback through onclick.
        mLoginDialog.setOnAgreementBtnListener(this);
        return mLoginDialog;
    }

    public LoginDialogFragment() {
        LoginApi mLoginApi = RetrofitHelper.createRetrofit(getActivity(), AppConstants.APP_URL).create(LoginApi.class);
        mPresenter = new LoginPresenter(mLoginApi);
    }

    @Override
    public void onclick() {
        // Opens the agreement screen with the DOWN_TO_UP transition through the private helper
        // below.
        startActivity(UserAgreementActivity.getIntent(getActivity()),
                ActivityTransition.DOWN_TO_UP);
    }

    private void startActivity(Intent intent, ActivityTransition transition) {
        // The extra carries the enum's ordinal, so reordering ActivityTransition changes the
        // number sent for the same transition.
        intent.putExtra("transition_animation", transition.ordinal());
        super.startActivity(intent);
        // overridePendingTransition must come right after startActivity so the animations apply to
        // that launch.
        getActivity().overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    public static LoginDialogFragment newInstance(Fragment fragment, int requestCode) {
        // The setter returns the same instance, so the target is registered before the fragment is
        // shown.
        return new LoginDialogFragment().setDialogTargetFragment(fragment, requestCode);
    }

    private LoginDialogFragment setDialogTargetFragment(Fragment fragment, int requestCode) {
        this.targetFragment = fragment;
        this.requestCode = requestCode;
        setTargetFragment(fragment, requestCode);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before the dialog is destroyed, so the dialog no longer holds a
        // reference to this fragment.
        mLoginDialog.setOnAgreementBtnListener(null);
        mLoginDialog.onDestroy();
    }
}
