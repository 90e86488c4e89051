/*
 * Shows a dialog with a number field and three buttons, two labelled by the caller, built from
 * layout activity_my2dialog and reporting through OnInputListener4. newInstance stores both labels
 * in the arguments, onCreateView puts them on mt_2 and mt2 and wires every button, and onAttach
 * takes the hosting activity as the receiver. kg_2 sends the text through sendInput11, mt_2
 * through sendInput10 and mt2 through sendInput12, and every press closes the dialog.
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

public class CalculatorDialog_4 extends DialogFragment {

    private EditText mInput2;
    private OnInputListener4 onInputListener4;

    /**
     * The hosting activity implements this; each method receives the field's non-empty text, and
     * which one runs tells which button was pressed.
     */
    public interface OnInputListener4 {
        void sendInput10(String input10);
        void sendInput11(String input11);
        void sendInput12(String input12);
    }

    /**
     * Labels are kept under "buttonM" and "buttonM2", the keys onCreateView reads; the first goes
     * on mt_2, the second on mt2.
     */
    public static CalculatorDialog_4 newInstance(String buttonM1, String buttonM2) {
        CalculatorDialog_4 frag = new CalculatorDialog_4();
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
        // Digits-only keyboard with a decimal point, so values such as 0.5 can be entered.
        mInput2.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mt2.setText(nameOne);
        mt22.setText(nameTwo);
        kg2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // With an empty field no callback runs; typing 4 and pressing kg_2 calls
                // sendInput11("4") before closing.
                if(!mInput2.getText().toString().equals("")){
                    String input2 = mInput2.getText().toString();
                    onInputListener4.sendInput11(input2);
                }
                Objects.requireNonNull(getDialog()).dismiss();
            }
        });
        mt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(!mInput2.getText().toString().equals("")){
                    String input2 = mInput2.getText().toString();
                    onInputListener4.sendInput10(input2);
                }
                Objects.requireNonNull(getDialog()).dismiss();
            }
        });
        mt22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(!mInput2.getText().toString().equals("")){
                    String input2 = mInput2.getText().toString();
                    onInputListener4.sendInput12(input2);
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
            // The receiver is the hosting activity rather than the context argument.
            onInputListener4 = (OnInputListener4) getActivity();
        } catch (ClassCastException e) {

        }
    }

}
