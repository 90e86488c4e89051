/*
 * Shows the activity_card layout as a dialog with no title bar, styled with R.style.MyDialog.
 */
package raltevo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import info.raltevo.R;

public class CardDialog extends DialogFragment  {

    int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.MyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it is called here and not
        // later; change style or theme before this runs.
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.activity_card, container, false);
    }

    public void Progress()
    {
    }
}
