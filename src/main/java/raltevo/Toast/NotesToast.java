/*
 * Builds centred, text-only toasts from the notes layout. The constructor inflates the layout and
 * keeps its text view in a static field, and each factory sets the message through that field
 * right after construction. The resource-id factory with the default duration applies
 * MyApplication.configuration before looking up the string, so the text matches the chosen
 * language.
 */
package raltevo.Toast;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import info.raltevo.R;

import raltevo.Localization.MyApplication;

public class NotesToast extends Toast {
    /**
     * Refers to the text view of the latest toast built, shared by every instance.
     */
    private static TextView notesToast;

    public NotesToast(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_toast_notes, null);
        notesToast = layout.findViewById(R.id.notesToast);
        setView(layout);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_SHORT);
    }

    public static NotesToast makeText(Context context, CharSequence msg){
        NotesToast result = new NotesToast(context);
        notesToast.setText(msg);
        return result;
    }

    public static NotesToast makeText(Context context, CharSequence msg, int duration){
        NotesToast result = new NotesToast(context);
        // The duration is set after construction, so it overrides the default short length.
        result.setDuration(duration);
        notesToast.setText(msg);
        return result;
    }

    public static NotesToast makeText(Context context, int resId)
            throws Resources.NotFoundException
    {
        // The locale must be applied before getText reads the string. An unknown id throws
        // NotFoundException.
        context.getResources().updateConfiguration(MyApplication.configuration, null);
        return NotesToast.makeText(context, context.getResources().getText(resId));
    }

    public static NotesToast makeText(Context context, int resId, int duration)
            throws Resources.NotFoundException {
        // Reads the string with the resources' current configuration, unchanged.
        return NotesToast.makeText(context, context.getResources().getText(resId), duration);
    }
}
