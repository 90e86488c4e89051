/*
 * Shows a dialog with a number field and two buttons, built from layout activity_mydialog, and
 * reports the typed text through OnInputListener3. newInstance stores the label for the mt button,
 * onCreateView applies it and wires both buttons, and onAttach takes the hosting activity as the
 * receiver. Pressing mt sends the text through sendInput8, pressing kg through sendInput9, and
 * either press closes the dialog.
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

public class CalculatorDialog_3 extends DialogFragment {

    private EditText mInput;
    private OnInputListener3 onInputListener3;

    /**
     * The hosting activity implements this; each method receives the field's non-empty text, and
     * which method runs identifies the button.
     */
    public interface OnInputListener3 {
        void sendInput8(String input8);
        void sendInput9(String input9);
    }

    public static CalculatorDialog_3 newInstance(String buttonM1) {
        CalculatorDialog_3 frag = new CalculatorDialog_3();
        Bundle args = new Bundle();
        args.putString("buttonM", buttonM1);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The label comes from the arguments set in newInstance, so the dialog has to be created
        // through that factory.
        String nameOne = getArguments().getString("buttonM");
        View view = inflater.inflate(R.layout.activity_mydialog, container, false);
        Button kg = view.findViewById(R.id.kg);
        Button mt = view.findViewById(R.id.mt);
        mInput = view.findViewById(R.id.input);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mt.setText(nameOne);
        kg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A blank field skips the callback; typing 7 and pressing mt calls
                // sendInput8("7"), then dismisses.
                if(!mInput.getText().toString().equals("")){
                    String input = mInput.getText().toString();
                    onInputListener3.sendInput9(input);
                }
                Objects.requireNonNull(getDialog()).dismiss();
            }
        });
        mt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(!mInput.getText().toString().equals("")){
                    String input = mInput.getText().toString();
                    onInputListener3.sendInput8(input);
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
            onInputListener3 = (OnInputListener3) getActivity();
        } catch (ClassCastException e) {

        }
    }

}
