/*
 * Gives each subclass screen a shared way to block on loading and to talk to the user through
 * alert dialogs built on its activity. The progress dialog is created once and reused for every
 * showProgress/hideProgress pair. The OK and yes buttons call the empty hooks onMessageClosed and
 * onDialogConfirmed, which subclasses override to react.
 */
package com.cyrafen.foodplan;

import android.app.ProgressDialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Base of the app's screens: a progress dialog and the message, yes/no and info dialogs.
 */
public class BaseDialogFragment extends DialogFragment {
    private ProgressDialog progressDialog;

    public void showProgress() {
        // Created lazily on first use, so getActivity() must be non-null by then; it is not
        // cancelable, so only hideProgress closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Загрузка...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing before the first showProgress, since no dialog exists yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // Сообщение с кнопкой OK, после закрытия вызывается onMessageClosed
    public void showMessage(String message) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> onMessageClosed())
                .show();
    }

    public void onMessageClosed() {
    }

    // Вопрос да/нет, "да" вызывает onDialogConfirmed
    public void showYesNoDialog(String title, String message, boolean cancelable) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.yes, (dialog, which) -> onDialogConfirmed())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void onDialogConfirmed() {
    }

    public void showInfoDialog(String title, String message, boolean cancelable) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
