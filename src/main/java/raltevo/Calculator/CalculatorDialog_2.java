/*
 * Shows a dialog with a number field and three buttons, two of them labelled by the caller, and
 * hands the typed text to the hosting activity. newInstance stores both labels in the arguments,
 * onCreateView puts them on mt_2 and mt2 and wires every button, and onAttach takes the activity
 * as the receiver. Each button has its own callback: kg_2 sends through sendInput6, mt_2 through
 * sendInput5 and mt2 through sendInput7, and every press closes the dialog.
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

public class CalculatorDialog_2 extends DialogFragment {

    private EditText mInput2;
    private OnInputListener2 onInputListener2;

    /**
     * The activity showing this dialog implements this; each method gets the field's non-empty
     * text, and which one fires tells which button was pressed.
     */
    public interface OnInputListener2 {
        void sendInput5(String input5);
        void sendInput6(String input6);
        void sendInput7(String input7);
    }

    /**
     * The labels go under "buttonM" and "buttonM2", the keys onCreateView reads back; the first
     * labels mt_2 and the second mt2.
     */
    public static CalculatorDialog_2 newInstance(String buttonM1, String buttonM2) {
        CalculatorDialog_2 frag = new CalculatorDialog_2();
        Bundle args = new Bundle();
        args.putString("buttonM", buttonM1);
        args.putString("buttonM2", buttonM2);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        String nameOne = getArguments().getString("buttonM");
        String nameTwo = getArguments().getString("buttonM2");
        View view = inflater.inflate(R.layout.activity_my2dialog, container, false);
        Button kg2 = view.findViewById(R.id.kg_2);
        Button mt2 = view.findViewById(R.id.mt_2);
        Button mt22 = view.findViewById(R.id.mt2);
        mInput2 = view.findViewById(R.id.input2);
        // Digits-only keyboard with a decimal point, so input such as 12.75 is possible.
        mInput2.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mt2.setText(nameOne);
        mt22.setText(nameTwo);
        kg2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // With an empty field no callback runs and the press only dismisses; typing 3 and
                // pressing mt2 calls sendInput7("3") and then closes.
                if(!mInput2.getText().toString().equals("")){
                    String input2 = mInput2.getText().toString();
                    onInputListener2.sendInput6(input2);
                }
                Objects.requireNonNull(getDialog()).dismiss();
            }
        });
        mt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(!mInput2.getText().toString().equals("")){
                    String input2 = mInput2.getText().toString();
                    onInputListener2.sendInput5(input2);
                }
                Objects.requireNonNull(getDialog()).dismiss();
            }
        });
        mt22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(!mInput2.getText().toString().equals("")){
                    String input2 = mInput2.getText().toString();
                    onInputListener2.sendInput7(input2);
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
            // The receiver is the hosting activity rather than the context argument, so callbacks
            // go to whichever activity hosts the fragment.
            onInputListener2 = (OnInputListener2) getActivity();
        } catch (ClassCastException e) {

        }
    }

}
