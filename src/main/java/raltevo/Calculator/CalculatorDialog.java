/*
 * Shows a dialog with a number field and two buttons, and hands the typed text to the hosting
 * activity. newInstance stores the label for the mt button in the arguments, onCreateView reads it
 * back and wires both buttons, and onAttach takes the activity as the receiver. Pressing mt sends
 * the text through sendInput3, pressing kg through sendInput4, and either press closes the dialog.
 */
package raltevo.Calculator;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import info.raltevo.R;

import java.util.Objects;

public class CalculatorDialog extends DialogFragment {

   private EditText mInput;
   private OnInputListener onInputListener;

   /**
    * The activity that shows this dialog implements this; each method gets the field's non-empty
    * text as a string, and which one fires tells which button was pressed.
    */
   public interface OnInputListener {
    void sendInput3(String input3);
    void sendInput4(String input4);
}

    public static CalculatorDialog newInstance(String buttonM1) {
        CalculatorDialog frag = new CalculatorDialog();
        Bundle args = new Bundle();
        args.putString("buttonM", buttonM1);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reads the label stored by newInstance, so the dialog has to be built through that
        // factory for getArguments to hold it.
        String nameOne = getArguments().getString("buttonM");
        View view = inflater.inflate(R.layout.activity_mydialog, container, false);
        Button kg = view.findViewById(R.id.kg);
        Button mt = view.findViewById(R.id.mt);
        mInput = view.findViewById(R.id.input);
        // Digits-only keyboard that also allows a decimal point, so a value like 2.5 can be typed.
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mt.setText(nameOne);
        kg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // An empty field sends nothing and the press only closes the dialog; typing 2.5
                // and pressing kg calls sendInput4("2.5") first.
                if(!mInput.getText().toString().equals("")){
                    String input = mInput.getText().toString();
                    onInputListener.sendInput4(input);
                }
                Objects.requireNonNull(getDialog()).dismiss();
            }
        });
        mt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(!mInput.getText().toString().equals("")){
                    String input = mInput.getText().toString();
                    onInputListener.sendInput3(input);
                }
                Objects.requireNonNull(getDialog()).dismiss();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The receiver is the hosting activity, not the context argument.
            onInputListener = (OnInputListener) getActivity();
        } catch (ClassCastException e) {

        }
    }

}
