/*
 * Builds centred toasts from a custom layout that shows an info icon beside a message. Each
 * constructor inflates the layout and stores its text view in a static field. Each makeText
 * factory first constructs the toast and then sets the message through that field, so the text
 * goes onto the toast just built. The resource-id factory without a duration first applies
 * MyApplication.configuration, so the string resolves in the chosen locale.
 */
package raltevo.Toast;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.raltevo.R;

import raltevo.Localization.MyApplication;

public class CustomToast extends Toast {
    /**
     * Points at the text view of the most recently constructed toast and is shared by all
     * instances.
     */
    private static TextView toastText;
    public CustomToast(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_toast, null);
        ImageView toastImage = layout.findViewById(R.id.imageView1);
        toastImage.setImageResource(R.mipmap.ic_info_foreground);
        toastText = layout.findViewById(R.id.textView1);
        setView(layout);
        setGravity(Gravity.CENTER, 0, 0);
        // Short is the default; the factories that take a duration replace it after construction.
        setDuration(Toast.LENGTH_SHORT);
    }

    public static CustomToast makeText(Context context, CharSequence msg){
        CustomToast result = new CustomToast(context);
        toastText.setText(msg);
        return result;
    }

    public static CustomToast makeText(Context context, CharSequence msg, int duration){
        CustomToast result = new CustomToast(context);
        result.setDuration(duration);
        toastText.setText(msg);
        return result;
    }

    /**
     * Switching the resources to the stored locale must happen before getText, or the string would
     * come from the previous configuration. NotFoundException propagates if the id is unknown.
     */
    public static Toast makeText(Context context, int resId)
            throws Resources.NotFoundException
    {
        context.getResources().updateConfiguration(MyApplication.configuration, null);
        return CustomToast.makeText(context, context.getResources().getText(resId));
    }

    /**
     * Resolves the text with whatever configuration the resources currently have.
     */
    public static Toast makeText(Context context, int resId, int duration)
            throws Resources.NotFoundException {
        return CustomToast.makeText(context, context.getResources().getText(resId), duration);
    }
}
