/*
 * Dismisses the given dialog when clicked, then has the MainActivity display fragment 6.
 */
package eu.sylefen.smokestop;

import android.app.Dialog;
import android.view.View;

/**
 * Close HelpDialog on click
 */
class DismissDialogListener implements View.OnClickListener {

    Dialog dialog;

    MainActivity activity;

    DismissDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the dialog is already closing when the fragment switch begins.
        dialog.dismiss();

        activity.displayFragment(6);
    }
}
