/*
 * Lets the user browse reference rows stored in a local database, compute linked quantities and
 * prices for a chosen row, and save the results for a document screen. A section handler (button1
 * to button12) offers a list, calls Clip to reset the screen, then calls setParams. setParams adds
 * an icon whose tap lists the rows of a locale-suffixed table; picking a row runs Clip2 or Clip3,
 * wires the calculator buttons and fills the reference TextViews. Calculator dialogs report back
 * through the sendInput methods, which parse numbers from those TextViews and write S3, S4, S5 and
 * the price cells tV11 to tV16, so view text doubles as the working state. saveClick copies that
 * text into the static documents list, and changeLanguage swaps the shared configuration and
 * restarts the activity.
 */
package raltevo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import info.raltevo.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import raltevo.Calculator.CalculatorDialog;
import raltevo.Calculator.CalculatorDialog_2;
import raltevo.Calculator.CalculatorDialog_3;
import raltevo.Calculator.CalculatorDialog_4;
import raltevo.DB.AssetDatabaseOpenHelper;
import raltevo.DB.DataBaseHelper;
import raltevo.Document.DocumentActivity;
import raltevo.Document.DocumentInfo;
import raltevo.Localization.MyApplication;
import raltevo.Localization.SettingsHelper;
import raltevo.Toast.CustomToast;
import raltevo.Toast.NotesToast;

/**
 * Hosts the screen and receives calculator results through the four dialog listener interfaces,
 * whose callbacks are the sendInput methods below. Every callback writes into this activity's
 * views instead of returning a value.
 */
public class AssortmentActivity extends AppCompatActivity  implements CalculatorDialog.OnInputListener,
        CalculatorDialog_2.OnInputListener2, CalculatorDialog_4.OnInputListener4, CalculatorDialog_3.OnInputListener3{

    /**
     * Reference and result views. setParams fills the first group from a database row; the
     * calculator callbacks later parse them back as numbers. S3, S4 and S5 hold three linked
     * values computed from one another. tV11/tV12, tV13/tV14 and tV15/tV16 are rate-and-total
     * pairs built on S3, S4 and S5 respectively.
     */
    private TextView tvTitle, tvKilogram, tvNotes, tvMeter2, tvLabel, tvKg, tvM2, tvCertificate, tRoom, tvBook,
            tvMt, tv_Kg, tv_M2, tV11, tV12, tV13, tV14, tV15, tV16, S3, S4, S5;
    /**
     * bt1 to bt12 open the section lists: Clip turns them all white, and the chosen section's
     * handler marks its own button cyan. btn_save is toggled between clickable green and
     * non-clickable grey by the row, calculator and save handlers.
     */
    private Button bt1, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, bt10, bt11, bt12, btn_prise, btn_save, btn_print;
    /**
     * lLayout_1 gets a background in Clip, and Clip2 and Clip3 remove it again. Layout_Prise stays
     * invisible until a quantity callback reveals it.
     */
    private LinearLayout lLayout_1, Layout_Prise;
    /**
     * lLayout_5 and lLayout_6 form the area row, which Clip3 shows and Clip2 hides.
     * layout_Calculator holds the results and replaces open_Calculator once a value has been
     * entered.
     */
    LinearLayout lLayout_5, lLayout_6, layout_Calculator, layout_Notes, layout_Reference;
    RelativeLayout open_Calculator;
    ConstraintLayout main_Activity;
    /**
     * Loaded once in onCreate and reused: scale animates new section icons, scale2 the title and
     * result panels, and slide the notes panel.
     */
    Animation scale, scale2, slide;
    /**
     * tableR_1 is the row that receives the section icons; Clip empties it and each setParams call
     * appends one.
     */
    TableRow tableR_1, tableLanguages_ru, tableLanguages_sr, tableLanguages_uz, tableLanguages_uk;
    View divider5;
    FrameLayout fLayout;

    /**
     * Opened in onCreate over the database named by DB_NAME. Every row lookup in setParams goes
     * through it.
     */
    DataBaseHelper myDBHelper;
    String DB_NAME = "assortment", out;

    /**
     * Sets up the screen in this order: locale, layout, animations, database, then view lookups.
     * The view fields stay null until this method runs, so no handler may fire before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the shared MyApplication.configuration to this context's resources before
        // setContentView, so that the layout and later string lookups use the language chosen in
        // changeLanguage. The same locale also supplies the table-name suffix used in setParams.
        getBaseContext().getResources().updateConfiguration(MyApplication.configuration, null);
        setContentView(R.layout.activity_assortment);
        // Keeps the soft keyboard hidden on entry; numbers arrive through the calculator dialogs
        // instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        {
            main_Activity = findViewById(R.id.main_Activity);
        }


        {
            // Animation objects are shared, so starting one on a second view restarts it for both
            // views.
            scale = AnimationUtils.loadAnimation(this, R.anim.scale);
            scale2 = AnimationUtils.loadAnimation(this, R.anim.scale2);
            slide = AnimationUtils.loadAnimation(this, R.anim.right);
        }
        // saveDatabase runs before DataBaseHelper is built on the same name, so whatever it writes
        // from the app assets is in place before the first query.
        AssetDatabaseOpenHelper assetDatabaseOpenHelper = new AssetDatabaseOpenHelper(this, DB_NAME);
        assetDatabaseOpenHelper.saveDatabase();
        myDBHelper = new DataBaseHelper(this, DB_NAME);

        //LinearLayoutS
        lLayout_1 = findViewById(R.id.lLayout_1);
        // Look up every view once; the handlers below use these fields directly and assume the
        // layout defines each id.
        lLayout_5 = findViewById(R.id.lLayout_5);
        lLayout_6 = findViewById(R.id.lLayout_6);
        fLayout = findViewById(R.id.fLayout);
        layout_Reference  = findViewById(R.id.layout_Reference);
        layout_Notes  = findViewById(R.id.layout_Notes);
        Layout_Prise  = findViewById(R.id.Layout_Prise);
        layout_Calculator = findViewById(R.id.layout_Calculator);
        open_Calculator = findViewById(R.id.open_Calculator);


        //Buttons
        btn_prise = findViewById(R.id.btn_prise);
        btn_save = findViewById(R.id.btn_save);
        btn_print = findViewById(R.id.btn_print);
        bt1 = findViewById(R.id.bt1);
        bt2 = findViewById(R.id.bt2);
        bt3 = findViewById(R.id.bt3);
        bt4 = findViewById(R.id.bt4);
        bt5 = findViewById(R.id.bt5);
        bt6 = findViewById(R.id.bt6);
        bt7 = findViewById(R.id.bt7);
        bt8 = findViewById(R.id.bt8);
        bt9 = findViewById(R.id.bt9);
        bt10 = findViewById(R.id.bt10);
        bt11 = findViewById(R.id.bt11);
        bt12 = findViewById(R.id.bt12);


        //TableRow
        tableR_1 = findViewById(R.id.tableR_1);
        tableLanguages_ru = findViewById(R.id.tableLanguages_ru);
        tableLanguages_sr = findViewById(R.id.tableLanguages_sr);
        tableLanguages_uz = findViewById(R.id.tableLanguages_uz);
        tableLanguages_uk = findViewById(R.id.tableLanguages_uk);

        //View
        divider5 = findViewById(R.id.divider5);


        //TextViews
        tvTitle = findViewById(R.id.textTitle);
        tRoom = findViewById(R.id.textRoom);
        tvCertificate = findViewById(R.id.textCertificate);
        tvBook = findViewById(R.id.textBook);
        tvKilogram = findViewById(R.id.textKilogram);
        tvNotes = findViewById(R.id.textNotes);
        tvMeter2 = findViewById(R.id.textMeter2);
        tvLabel = findViewById(R.id.textLabel);
        tvKg = findViewById(R.id.textKg);
        tvM2 = findViewById(R.id.textM2);
        tvMt = findViewById(R.id.textMt);
        tv_Kg = findViewById(R.id.text_Kg);
        tv_M2 = findViewById(R.id.text_M2);
        tV11 = findViewById(R.id.textTV11);
        tV12 = findViewById(R.id.textTV12);
        tV13 = findViewById(R.id.textTV13);
        tV14 = findViewById(R.id.textTV14);
        tV15 = findViewById(R.id.textTV15);
        tV16 = findViewById(R.id.textTV16);
        S3 = findViewById(R.id.textS3);
        S4 = findViewById(R.id.textS4);
        S5 = findViewById(R.id.textS5);
    }

    /**
     * Shows a section's icon and, on tap, a menu of that section's rows. layoutKind selects the
     * layout and calculators. 2 uses Clip3, with the price button opening Calculator4 and the
     * calculator area opening CalculatorDialog. 3 uses Clip2, Calculator3 and CalculatorDialog. 4
     * uses Clip3, Calculator4 and CalculatorDialog_2. Any other value leaves the layout and
     * listeners as they were.
     */
    public void setParams(final int layoutKind, final String table, int draw_id) {
        // The table name depends on the current locale. For example, "beams_b" under Locale("en")
        // becomes "beams_b_en", and after switching to "uz" it becomes "beams_b_uz". Every
        // language therefore needs its own copy of each table.
        final String localcurrentTable = table + "_" + MyApplication.configuration.locale;

        // A new icon is created per call and never reused. Clip removes earlier icons, which is
        // why the section handlers call it before setParams.
        ImageView iv2 = new ImageView(this);
        iv2.setImageResource(draw_id);
        tableR_1.addView(iv2);
        iv2.startAnimation(scale);
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The table is queried anew on each icon tap, so the menu always reflects the
                // database rather than a cached list.
                Cursor cursor = myDBHelper.getAllData(localcurrentTable);
                // Anchoring to divider5 makes every section's menu open at the same place,
                // whichever icon was tapped.
                final PopupMenu popupMenu = new PopupMenu(AssortmentActivity.this, divider5);

                // An empty table shows no menu at all; the cursor is closed before returning so it
                // does not leak.
                if (cursor.getCount() == 0) {
                    cursor.close();
                    return;
                }
                // _id serves as both the item id and the sort order, and the "name" column becomes
                // the label. For example, a row with _id 7 and name "A" becomes item 7, placed
                // seventh. The listener below matches on this id.
                while (cursor.moveToNext()) {
                    popupMenu.getMenu().add(1, cursor.getInt(cursor.getColumnIndex("_id")), cursor.getInt(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("name")));
                }
                cursor.close();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (layoutKind) {
                            case 2:
                                out = Clip3();
                                // setOnClickListener replaces the previous listener, so after each
                                // row choice btn_prise and both calculator views call the dialogs
                                // of the latest layoutKind only.
                                btn_prise.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Calculator4Click();
                                    }
                                });
                                open_Calculator.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CalculatorClick();
                                    }
                                });
                                layout_Calculator.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CalculatorClick();
                                    }
                                });
                                break;
                            case 3:
                                out = Clip2();
                                btn_prise.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Calculator3Click();
                                    }
                                });
                                open_Calculator.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CalculatorClick();
                                    }
                                });
                                layout_Calculator.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CalculatorClick();
                                    }
                                });
                                break;
                            case 4:
                                out = Clip3();
                                btn_prise.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Calculator4Click();
                                    }
                                });
                                open_Calculator.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Calculator2Click();
                                    }
                                });
                                layout_Calculator.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Calculator2Click();
                                    }
                                });
                                break;
                        }
                        // The table is read again to find the chosen row, because only its _id
                        // travels with the MenuItem. The "title" column is read without a check,
                        // so every table used here must have one.
                        Cursor cursor1 = myDBHelper.getAllData(localcurrentTable);


                        while (cursor1.moveToNext()) {
                            if (item.getItemId() == cursor1.getInt(cursor1.getColumnIndex("_id"))) {
                                tvTitle.setText(cursor1.getString(cursor1.getColumnIndex("title")));
                                // Optional columns are written only when the table has them, and a
                                // missing column leaves the view's current text. Clip empties most
                                // of these views first, but tvMt, tv_Kg and tv_M2 are not cleared
                                // there and keep an earlier row's text.
                                if (cursor1.getColumnIndex("kilogram") != -1) tvKilogram.setText(cursor1.getString(cursor1.getColumnIndex("kilogram")));
                                if (cursor1.getColumnIndex("notes") != -1) tvNotes.setText(cursor1.getString(cursor1.getColumnIndex("notes")));
                                if (cursor1.getColumnIndex("meter2") != -1) tvMeter2.setText(cursor1.getString(cursor1.getColumnIndex("meter2")));
                                if (cursor1.getColumnIndex("label") != -1) tvLabel.setText(cursor1.getString(cursor1.getColumnIndex("label")));
                                if (cursor1.getColumnIndex("kg") != -1) tvKg.setText(cursor1.getString(cursor1.getColumnIndex("kg")));
                                if (cursor1.getColumnIndex("m2") != -1) tvM2.setText(cursor1.getString(cursor1.getColumnIndex("m2")));
                                if (cursor1.getColumnIndex("certificate") != -1) tvCertificate.setText(cursor1.getString(cursor1.getColumnIndex("certificate")));
                                if (cursor1.getColumnIndex("book") != -1) tvBook.setText(cursor1.getString(cursor1.getColumnIndex("book")));
                                if (cursor1.getColumnIndex("room") != -1) tRoom.setText(cursor1.getString(cursor1.getColumnIndex("room")));
                                if (cursor1.getColumnIndex("mt") != -1)tvMt.setText(cursor1.getString(cursor1.getColumnIndex("mt")));
                                // kg and m2 are copied into two views each: tvKg and tvM2 for the
                                // reference block, tv_Kg and tv_M2 for the calculator area and
                                // Calculator2Click/Calculator4Click.
                                if (cursor1.getColumnIndex("kg") != -1) tv_Kg.setText(cursor1.getString(cursor1.getColumnIndex("kg")));
                                if (cursor1.getColumnIndex("m2") != -1)tv_M2.setText(cursor1.getString(cursor1.getColumnIndex("m2")));
                                // The chosen row is filled, so its GOST control is shown.
                                fLayout.setVisibility(View.VISIBLE);
                                // Must run after the fields above are filled, because showNotes()
                                // reads tvKilogram and tvNotes.
                                out = showNotes();
                                cursor1.close();
                                return true;
                            }
                        }
                        cursor1.close();
                        // No row matched the chosen id, so the screen keeps what Clip2 or Clip3
                        // left and the menu reports the click as unhandled.
                        return false;
                    }
                });
                // The menu is built and shown on every tap; the listener above lives only as long
                // as this menu.
                popupMenu.show();

            }
        });

    }


    /**
     * Reacts to two markers in the freshly filled row. A kilogram value of "***" swaps the
     * calculator button for the notes panel. The last character of the notes text picks which note
     * toasts appear. Each check stands alone, but a string ends in only one digit, so at most one
     * branch runs. Digits 1 to 5 show the matching note, 6 shows notes 2 and 4, and 7 shows notes
     * 1 and 5; any other ending shows none. Returns null.
     */
    private String showNotes() {
        if (tvKilogram.getText().toString().equals("***")) {
            open_Calculator.setVisibility(View.GONE);
            layout_Notes.setVisibility(View.VISIBLE);
            layout_Notes.startAnimation(slide);
        }

        if (tvNotes.getText().toString().endsWith("1")) {
            NotesToast.makeText(getApplicationContext(), R.string.notes1).show();
        }
        if (tvNotes.getText().toString().endsWith("2")) {
            NotesToast.makeText(getApplicationContext(), R.string.notes2).show();
        }
        if (tvNotes.getText().toString().endsWith("3")) {
            NotesToast.makeText(getApplicationContext(), R.string.notes3).show();
        }
        if (tvNotes.getText().toString().endsWith("4")) {
            NotesToast.makeText(getApplicationContext(), R.string.notes4).show();
        }
        if (tvNotes.getText().toString().endsWith("5")) {
            NotesToast.makeText(getApplicationContext(), R.string.notes5).show();
        }
        if (tvNotes.getText().toString().endsWith("6")) {
            NotesToast.makeText(getApplicationContext(), R.string.notes2).show();
            NotesToast.makeText(getApplicationContext(), R.string.notes4).show();
        }
        if (tvNotes.getText().toString().endsWith("7")) {
            NotesToast.makeText(getApplicationContext(), R.string.notes1).show();
            NotesToast.makeText(getApplicationContext(), R.string.notes5).show();
        }
        // The title animates last, after any notes panel and toasts have been triggered.
        tvTitle.startAnimation(scale2);

        return null;


    }

    /**
     * Resets the screen when a new section is opened. It whitens all section buttons so the caller
     * can mark one cyan, clears the reference fields, removes every icon, and hides the GOST
     * frame, calculator and price panels. S3 to S5 and the price cells are left alone here; Clip2
     * and Clip3 reset them once a row is picked. Returns null.
     */
    private String Clip() {
        lLayout_1.setBackgroundResource(R.drawable.fon);
        bt1.setTextColor(Color.WHITE);
        bt2.setTextColor(Color.WHITE);
        bt3.setTextColor(Color.WHITE);
        bt4.setTextColor(Color.WHITE);
        bt5.setTextColor(Color.WHITE);
        bt6.setTextColor(Color.WHITE);
        bt7.setTextColor(Color.WHITE);
        bt8.setTextColor(Color.WHITE);
        bt9.setTextColor(Color.WHITE);
        bt10.setTextColor(Color.WHITE);
        bt11.setTextColor(Color.WHITE);
        bt12.setTextColor(Color.WHITE);
        tvTitle.setText(null);
        tRoom.setText(null);
        tvKilogram.setText(null);
        tvNotes.setText(null);
        tvMeter2.setText(null);
        tvLabel.setText(null);
        tvKg.setText(null);
        tvM2.setText(null);
        tvCertificate.setText(null);
        tvBook.setText(null);
        tableR_1.removeAllViews();
        fLayout.setVisibility(View.INVISIBLE);
        open_Calculator.setVisibility(View.INVISIBLE);
        layout_Calculator.setVisibility(View.GONE);
        Layout_Prise.setVisibility(View.INVISIBLE);

        return null;
    }

    /**
     * Layout for layoutKind 3. The area row (lLayout_5, lLayout_6, tvM2) is hidden and
     * tv_M2 is emptied. The S3, S4 and S5 results are reset to R.string.screen and the price cells
     * are cleared. Saving is re-enabled. Returns null.
     */
    private String Clip2() {
        // setAnimation only attaches scale2 as the reference panel's next animation.
        // open_Calculator below uses startAnimation, which plays immediately.
        layout_Reference.setAnimation(scale2);
        lLayout_5.setVisibility(View.GONE);
        lLayout_6.setVisibility(View.GONE);
        layout_Notes.setVisibility(View.GONE);
        Layout_Prise.setVisibility(View.INVISIBLE);
        layout_Calculator.setVisibility(View.GONE);
        // The calculator button becomes the entry point; layout_Calculator stays hidden until a
        // quantity callback swaps the two.
        open_Calculator.setVisibility(View.VISIBLE);
        open_Calculator.startAnimation(scale2);
        tvM2.setVisibility(View.INVISIBLE);
        tv_M2.setText(null);
        tV11.setText(null);
        tV12.setText(null);
        tV13.setText(null);
        tV14.setText(null);
        tV15.setText(null);
        tV16.setText(null);
        // sendInput8 to sendInput12 parse S3, S4 or S5 as numbers, so they rely on a quantity
        // callback having replaced this placeholder first.
        S3.setText(R.string.screen);
        S4.setText(R.string.screen);
        S5.setText(R.string.screen);
        // saveClick greys this button out after a save. Picking a row or receiving any calculator
        // result makes it clickable again.
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
        // Resource id 0 removes the background that Clip put on lLayout_1.
        lLayout_1.setBackgroundResource(0);


        return null;
    }

    /**
     * For layoutKind 2 and 4. Same as Clip2, except the area row and tvM2 stay visible and tv_M2
     * is not cleared. Returns null.
     */
    private String Clip3() {
        // Same sequence as Clip2 except for the area row, so the two must be kept in step when
        // either changes.
        layout_Reference.setAnimation(scale2);
        lLayout_5.setVisibility(View.VISIBLE);
        lLayout_6.setVisibility(View.VISIBLE);
        layout_Notes.setVisibility(View.GONE);
        Layout_Prise.setVisibility(View.INVISIBLE);
        layout_Calculator.setVisibility(View.GONE);
        open_Calculator.setVisibility(View.VISIBLE);
        open_Calculator.startAnimation(scale2);
        tvM2.setVisibility(View.VISIBLE);
        S3.setText(R.string.screen);
        S4.setText(R.string.screen);
        S5.setText(R.string.screen);
        tV11.setText(null);
        tV12.setText(null);
        tV13.setText(null);
        tV14.setText(null);
        tV15.setText(null);
        tV16.setText(null);
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
        lLayout_1.setBackgroundResource(0);


        return null;
    }

    /**
     * Shows the help layout in a dialog styled DialogToolsAnimation. The null inflate root is
     * acceptable because the dialog supplies the parent, hence the suppressed lint warning.
     */
    public void helpClick(View view) {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View mView = layoutInflaterAndroid.inflate(R.layout.activity_dialog_help, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this, R.style.DialogToolsAnimation);
        alertDialogBuilderUserInput.setView(mView);
        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    /**
     * Static, so saved entries outlive this activity instance. They also survive the restart done
     * by changeLanguage, and are shared with any class that reads AssortmentActivity.documents.
     * Entries are only ever added here.
     */
    public static List<DocumentInfo> documents = new ArrayList<>();

    /**
     * Takes a snapshot of the current view text as one DocumentInfo, in the constructor's argument
     * order. Reordering these reads would shift every field. M_2 and s4_M2 are both read from
     * tvM2, and s3_Kg from tv_Kg. Placeholder or empty text is saved as it stands.
     */
    public void saveClick(View view) {

        String title = tvTitle.getText().toString();
        String room = tRoom.getText().toString();
        String certificate = tvCertificate.getText().toString();
        String label = tvLabel.getText().toString();
        String Kg = tvKg.getText().toString();
        String Kilogram = tvKilogram.getText().toString();
        String M_2 = tvM2.getText().toString();
        String Meter2 = tvMeter2.getText().toString();
        String Mt = tvMt.getText().toString();
        String S3_ = S3.getText().toString();
        String s3_Kg = tv_Kg.getText().toString();
        String  S4_ = S4.getText().toString();
        String  s4_M2 = tvM2.getText().toString();
        String  S5_ = S5.getText().toString();
        String  s11 = tV11.getText().toString();
        String  s12 = tV12.getText().toString();
        String  s13 = tV13.getText().toString();
        String  s14 = tV14.getText().toString();
        String  s15 = tV15.getText().toString();
        String  s16 = tV16.getText().toString();

        DocumentInfo documentInfo = new
                DocumentInfo(title, room, certificate, label, Kg, Kilogram, M_2, Meter2, Mt, S3_, s3_Kg, S4_, s4_M2, S5_, s11, s12, s13, s14, s15, s16);
        // Each press appends a new entry. Saving again after a calculator re-enables the button
        // adds another entry rather than replacing the last one.
        documents.add(documentInfo);

        // Blocks a second save of the same state and enables printing, now that documents holds at
        // least one entry.
        btn_save.setClickable(false);
        btn_save.setTextColor(Color.GRAY);
        btn_print.setEnabled(true);
        btn_print.setTextColor(Color.GREEN);

        CustomToast.makeText(getApplicationContext(), R.string.toast).show();

    }


    /**
     * Opens DocumentActivity without extras; no saved data travels in the Intent.
     */
    public void printClick(View view) {
        Intent intent = new Intent(this, DocumentActivity.class);
        startActivity(intent);
    }

    public void pdfClick(View view) {

        // Sends the chosen row's certificate text to PdfActivity under the "ViewType" key, which
        // the infoGost handlers also use. If no row was picked, Clip has left this text empty.
        final TextView textCertificate = findViewById(R.id.textCertificate);
        String certificate = textCertificate.getText().toString();
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("ViewType", certificate);
        startActivity(intent);
    }

    //dialog_beam
    public void button1(View view){
        // which is the zero-based position in R.array.beam. Only positions 1 to 6 and 8 to 10 act;
        // any other position leaves the screen unchanged. Each acting branch runs Clip first,
        // because Clip removes all icons and would otherwise delete the one setParams adds. It
        // then marks bt1 and loads a table with layoutKind 2. For example, position 1 loads
        // "beams_b" with icon iv_d1.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.beam, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    out = Clip();
                    bt1.setTextColor(Color.CYAN);
                    setParams(2, "beams_b", R.drawable.iv_d1);
                } else if (which == 2) {
                    out = Clip();
                    bt1.setTextColor(Color.CYAN);
                    setParams(2, "beams_sh", R.drawable.iv_d2);
                }
                else if (which == 3) {
                    out = Clip();
                    bt1.setTextColor(Color.CYAN);
                    setParams(2, "beams_k", R.drawable.iv_d3);
                }
                else if (which == 4) {
                    out = Clip();
                    bt1.setTextColor(Color.CYAN);
                    setParams(2, "beams_db", R.drawable.iv_d4);
                }
                else if (which == 5) {
                    out = Clip();
                    bt1.setTextColor(Color.CYAN);
                    setParams(2, "beams_dk", R.drawable.iv_d3);
                }
                else if (which == 6) {
                    out = Clip();
                    bt1.setTextColor(Color.CYAN);
                    setParams(2, "beams_s", R.drawable.iv_d5);
                }

                else if (which == 8) {
                    out = Clip();
                    bt1.setTextColor(Color.CYAN);
                    setParams(2, "beams_tb", R.drawable.iv_d6);
                }
                else if (which == 9) {
                    out = Clip();
                    bt1.setTextColor(Color.CYAN);
                    setParams(2, "beams_tsh", R.drawable.iv_d6);
                }
                else if (which == 10) {
                    out = Clip();
                    bt1.setTextColor(Color.CYAN);
                    setParams(2, "beams_tk", R.drawable.iv_d6);
                }
            }
        });
        dialog.create().show();
    }
    //dialog_channel
    public void button2(View view){
        // Positions 1 to 7 of R.array.channel each load a layoutKind 2 table. Positions 2 and 5
        // share icon iv_ch2, and positions 6 and 7 share iv_ch5. Position 0 does nothing.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.channel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    out = Clip();
                    bt2.setTextColor(Color.CYAN);
                    setParams(2, "channel_y", R.drawable.iv_ch1);
                } else if (which == 2) {
                    out = Clip();
                    bt2.setTextColor(Color.CYAN);
                    setParams(2, "channel_p", R.drawable.iv_ch2);
                }
                else if (which == 3) {
                    out = Clip();
                    bt2.setTextColor(Color.CYAN);
                    setParams(2, "channel_e", R.drawable.iv_ch3);
                }
                else if (which == 4) {
                    out = Clip();
                    bt2.setTextColor(Color.CYAN);
                    setParams(2, "channel_l", R.drawable.iv_ch4);
                }
                else if (which == 5) {
                    out = Clip();
                    bt2.setTextColor(Color.CYAN);
                    setParams(2, "channel_c", R.drawable.iv_ch2);
                }
                else if (which == 6) {
                    out = Clip();
                    bt2.setTextColor(Color.CYAN);
                    setParams(2, "channel_g6", R.drawable.iv_ch5);
                }
                else if (which == 7) {
                    out = Clip();
                    bt2.setTextColor(Color.CYAN);
                    setParams(2, "channel_g7", R.drawable.iv_ch5);
                }
            }
        });
        dialog.create().show();
    }
    //dialog_angle
    public void button3(View view){
        // Unlike the other sections, Clip and the cyan mark run as soon as the list opens, before
        // and regardless of any choice. Positions 1 to 7 use layoutKind 2 and positions 8 and 9
        // use layoutKind 3. Because Clip has already emptied the icon row, the chosen icon lands
        // in an empty row.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.corner, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1)  setParams(2, "corner_1", R.drawable.iv_cr1);
                else if (which == 2)  setParams(2, "corner_2", R.drawable.iv_cr1);
                else if (which == 3)  setParams(2, "corner_3", R.drawable.iv_cr2);
                else if (which == 4)  setParams(2, "corner_g4", R.drawable.iv_cr3);
                else if (which == 5)  setParams(2, "corner_g5", R.drawable.iv_cr3);
                else if (which == 6)  setParams(2, "corner_g6", R.drawable.iv_cr4);
                else if (which == 7)  setParams(2, "corner_g7", R.drawable.iv_cr4);
                else if (which == 8)  setParams(3, "corner_a8", R.drawable.iv_cr5);
                else if (which == 9)  setParams(3, "corner_a9", R.drawable.iv_cr5);
            }
        });
        dialog.create().show();
        out = Clip();
        bt3.setTextColor(Color.CYAN);
    }
    //dialog_profile
    public void button4(View view){
            // Positions 1 to 6 of R.array.brand load layoutKind 2 profile tables, and 8 and 9 load
            // layoutKind 3 tables. Positions 0 and 7 do nothing.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
            dialog.setItems(R.array.brand, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 1) {
                        out = Clip();
                        bt4.setTextColor(Color.CYAN);
                        setParams(2, "profile_c", R.drawable.iv_pf1);
                    } else if (which == 2) {
                        out = Clip();
                        bt4.setTextColor(Color.CYAN);
                        setParams(2, "profile_z1", R.drawable.iv_pf2);
                    }
                    else if (which == 3) {
                        out = Clip();
                        bt4.setTextColor(Color.CYAN);
                        setParams(2, "profile_z2", R.drawable.iv_pf2);
                    }
                    else if (which == 4) {
                        out = Clip();
                        bt4.setTextColor(Color.CYAN);
                        setParams(2, "profile_z3", R.drawable.iv_pf2);
                    }
                    else if (which == 5) {
                        out = Clip();
                        bt4.setTextColor(Color.CYAN);
                        setParams(2, "profile_z4", R.drawable.iv_pf2);
                    }
                    else if (which == 6) {
                        out = Clip();
                        bt4.setTextColor(Color.CYAN);
                        setParams(2, "profile_s", R.drawable.iv_pf3);
                    }

                    else if (which == 8) {
                        out = Clip();
                        bt4.setTextColor(Color.CYAN);
                        setParams(3, "tongue2", R.drawable.iv_pf4);
                    }
                    else if (which == 9) {
                        out = Clip();
                        bt4.setTextColor(Color.CYAN);
                        setParams(3, "tongue3", R.drawable.iv_pf4);
                    }
                }
            });
            dialog.create().show();
    }
    //dialog_round_pipe
    public void button5(View view){
        // Positions 1 to 7 all use icon iv_pp1 with layoutKind 2, so only the table name tells
        // them apart. Positions 8 and 9 switch to layoutKind 3 with their own icons.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.round_pipe, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    out = Clip();
                    bt5.setTextColor(Color.CYAN);
                    setParams(2, "pipe_vg", R.drawable.iv_pp1);
                } else if (which == 2) {
                    out = Clip();
                    bt5.setTextColor(Color.CYAN);
                    setParams(2, "pipe_nf", R.drawable.iv_pp1);
                }
                else if (which == 3) {
                    out = Clip();
                    bt5.setTextColor(Color.CYAN);
                    setParams(2, "pipe_p", R.drawable.iv_pp1);
                }
                else if (which == 4) {
                    out = Clip();
                    bt5.setTextColor(Color.CYAN);
                    setParams(2, "pipe_b2", R.drawable.iv_pp1);
                }
                else if (which == 5) {
                    out = Clip();
                    bt5.setTextColor(Color.CYAN);
                    setParams(2, "pipe_b", R.drawable.iv_pp1);
                }
                else if (which == 6) {
                    out = Clip();
                    bt5.setTextColor(Color.CYAN);
                    setParams(2, "pipe_pz2", R.drawable.iv_pp1);
                }
                else if (which == 7) {
                    out = Clip();
                    bt5.setTextColor(Color.CYAN);
                    setParams(2, "pipe_pz", R.drawable.iv_pp1);
                }
                else if (which == 8) {
                    out = Clip();
                    bt5.setTextColor(Color.CYAN);
                    setParams(3, "pipe_s", R.drawable.iv_pp2);
                }
                else if (which == 9) {
                    out = Clip();
                    bt5.setTextColor(Color.CYAN);
                    setParams(3, "pipe_m", R.drawable.iv_pp3);
                }
            }
        });
        dialog.create().show();
    }
    //dialog_square_pipe
    public void button6(View view){
        // All four positions use layoutKind 2, alternating icons iv_pk1 and iv_pk2.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.square_pipe, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    out = Clip();
                    bt6.setTextColor(Color.CYAN);
                    setParams(2, "profile_t1", R.drawable.iv_pk1);
                } else if (which == 2) {
                    out = Clip();
                    bt6.setTextColor(Color.CYAN);
                    setParams(2, "profile_t2", R.drawable.iv_pk2);
                }
                else if (which == 3) {
                    out = Clip();
                    bt6.setTextColor(Color.CYAN);
                    setParams(2, "profile_t3", R.drawable.iv_pk1);
                }
                else if (which == 4) {
                    out = Clip();
                    bt6.setTextColor(Color.CYAN);
                    setParams(2, "profile_t4", R.drawable.iv_pk2);
                }
            }
        });
        dialog.create().show();
    }
    //dialog_round_metal
    public void button7(View view){
        // Position 1 uses layoutKind 3, which hides the area row. Positions 2 to 4 use layoutKind
        // 2.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.round_metal, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    out = Clip();
                    bt7.setTextColor(Color.CYAN);
                    setParams(3, "rod_1", R.drawable.iv_rd1);
                } else if (which == 2) {
                    out = Clip();
                    bt7.setTextColor(Color.CYAN);
                    setParams(2, "rod_2", R.drawable.iv_rd2);
                }
                else if (which == 3) {
                    out = Clip();
                    bt7.setTextColor(Color.CYAN);
                    setParams(2, "rod_3", R.drawable.iv_rd3);
                }
                else if (which == 4) {
                    out = Clip();
                    bt7.setTextColor(Color.CYAN);
                    setParams(2, "rod_4", R.drawable.iv_rd4);
                }
            }
        });
        dialog.create().show();
    }
    //dialog_metal_sheet
    public void button8(View view){
        // This list acts from position 0, unlike the other sections. Positions 2, 4 and 5 use
        // layoutKind 4, which pairs Clip3 with CalculatorDialog_2; positions 0, 1 and 3 use
        // layoutKind 3.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.metal_sheet, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    out = Clip();
                    bt8.setTextColor(Color.CYAN);
                    setParams(3, "sheet_1", R.drawable.iv_m1);
                } else if (which == 1) {
                    out = Clip();
                    bt8.setTextColor(Color.CYAN);
                    setParams(3, "sheet_2", R.drawable.iv_m1);
                }
                else if (which == 2) {
                    out = Clip();
                    bt8.setTextColor(Color.CYAN);
                    setParams(4, "sheet_3", R.drawable.iv_m3);
                }
                else if (which == 3) {
                    out = Clip();
                    bt8.setTextColor(Color.CYAN);
                    setParams(3, "mech_1", R.drawable.iv_m5);
                }
                else if (which == 4) {
                    out = Clip();
                    bt8.setTextColor(Color.CYAN);
                    setParams(4, "mech_2", R.drawable.iv_m4);
                }
                else if (which == 5) {
                    out = Clip();
                    bt8.setTextColor(Color.CYAN);
                    setParams(4, "mech_3", R.drawable.iv_m2);
                }
            }
        });
        dialog.create().show();
    }
    //dialog_rail
    public void button9(View view){
        // Positions 1 to 9 all use layoutKind 3. The first five share icon iv_rl.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.rail, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    out = Clip();
                    bt9.setTextColor(Color.CYAN);
                    setParams(3, "rail_1", R.drawable.iv_rl);
                } else if (which == 2) {
                    out = Clip();
                    bt9.setTextColor(Color.CYAN);
                    setParams(3, "rail_2", R.drawable.iv_rl);
                }
                else if (which == 3) {
                    out = Clip();
                    bt9.setTextColor(Color.CYAN);
                    setParams(3, "rail_3", R.drawable.iv_rl);
                }
                else if (which == 4) {
                    out = Clip();
                    bt9.setTextColor(Color.CYAN);
                    setParams(3, "rail_4", R.drawable.iv_rl);
                }
                else if (which == 5) {
                    out = Clip();
                    bt9.setTextColor(Color.CYAN);
                    setParams(3, "rail_5", R.drawable.iv_rl);
                }
                else if (which == 6) {
                    out = Clip();
                    bt9.setTextColor(Color.CYAN);
                    setParams(3, "rail_6", R.drawable.iv_rl1);
                }
                else if (which == 7) {
                    out = Clip();
                    bt9.setTextColor(Color.CYAN);
                    setParams(3, "nut_1", R.drawable.iv_rl2);
                }
                else if (which == 8) {
                    out = Clip();
                    bt9.setTextColor(Color.CYAN);
                    setParams(3, "screw_1", R.drawable.iv_rl3);
                }
                else if (which == 9) {
                    out = Clip();
                    bt9.setTextColor(Color.CYAN);
                    setParams(3, "gasket", R.drawable.iv_rl4);
                }
            }
        });
        dialog.create().show();
    }
    //dialog_bolt_nut
    public void button10(View view){
        // Positions 1 to 5 all use layoutKind 3, so these tables get the layout without the area
        // row.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.bolt_nut, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    out = Clip();
                    bt10.setTextColor(Color.CYAN);
                    setParams(3, "screw_2", R.drawable.iv_bn1);
                } else if (which == 2) {
                    out = Clip();
                    bt10.setTextColor(Color.CYAN);
                    setParams(3, "screw_3", R.drawable.iv_bn1);
                }
                else if (which == 3) {
                    out = Clip();
                    bt10.setTextColor(Color.CYAN);
                    setParams(3, "nut_2", R.drawable.iv_n1);
                }
                else if (which == 4) {
                    out = Clip();
                    bt10.setTextColor(Color.CYAN);
                    setParams(3, "screw_4", R.drawable.iv_bn2);
                }
                else if (which == 5) {
                    out = Clip();
                    bt10.setTextColor(Color.CYAN);
                    setParams(3, "nut_3", R.drawable.iv_bn3);
                }
            }
        });
        dialog.create().show();
    }
    //dialog_cast_iron
    public void button11(View view){
        // Positions 1 to 4 use layoutKind 4 and positions 5 and 6 use layoutKind 3. Every position
        // except 6 shares icon iv_bn4.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.cast_iron, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    out = Clip();
                    bt11.setTextColor(Color.CYAN);
                    setParams(4, "iron_1", R.drawable.iv_bn4);
                } else if (which == 2) {
                    out = Clip();
                    bt11.setTextColor(Color.CYAN);
                    setParams(4, "iron_2", R.drawable.iv_bn4);
                }
                else if (which == 3) {
                    out = Clip();
                    bt11.setTextColor(Color.CYAN);
                    setParams(4, "iron_3", R.drawable.iv_bn4);
                }
                else if (which == 4) {
                    out = Clip();
                    bt11.setTextColor(Color.CYAN);
                    setParams(4, "iron_4", R.drawable.iv_bn4);
                }
                else if (which == 5) {
                    out = Clip();
                    bt11.setTextColor(Color.CYAN);
                    setParams(3, "iron_5", R.drawable.iv_bn4);
                }
                else if (which == 6) {
                    out = Clip();
                    bt11.setTextColor(Color.CYAN);
                    setParams(3, "iron_6", R.drawable.iv_bn5);
                }
            }
        });
        dialog.create().show();
    }
    //dialog_flange_taps
    public void button12(View view){
        // Positions 1 to 5 each load a layoutKind 3 table with its own icon.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.YDialog);
        dialog.setItems(R.array.flange_taps, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    out = Clip();
                    bt12.setTextColor(Color.CYAN);
                    setParams(3, "taps_s", R.drawable.iv_bn7);
                } else if (which == 2) {
                    out = Clip();
                    bt12.setTextColor(Color.CYAN);
                    setParams(3, "taps_i", R.drawable.iv_bn8);
                }
                else if (which == 3) {
                    out = Clip();
                    bt12.setTextColor(Color.CYAN);
                    setParams(3, "taps_b", R.drawable.iv_bn9);
                }
                else if (which == 4) {
                    out = Clip();
                    bt12.setTextColor(Color.CYAN);
                    setParams(3, "flange", R.drawable.iv_bn6);
                }
                else if (which == 5) {
                    out = Clip();
                    bt12.setTextColor(Color.CYAN);
                    setParams(3, "nut_4", R.drawable.iv_bn10);
                }

            }
        });
        dialog.create().show();
    }

    //Calculator_Arrays
    public void CalculatorClick(){
        // Used by layoutKind 2 and 3. The dialog receives only tvMt's text under "buttonM", so
        // tvMt must already hold the chosen row's value.
        CalculatorDialog calculatorDialog = new CalculatorDialog();
        String buttonM = tvMt.getText().toString();

        Bundle args = new Bundle();
        args.putString("buttonM", buttonM);
        calculatorDialog.setArguments(args);
        calculatorDialog.show(this.getSupportFragmentManager(), "Calculator");
    }
    /**
     * Working values are shared by every calculator callback and overwritten on each call: a
     * quantity (count, weight or area), the rates per unit it is multiplied or divided by, and the
     * results.
     */
    double quantity, result, secondRate, rate, areaTotal, secondTotal, output, output1;
    /**
     * Static, so they hold the last rounded results from any instance and are visible to other
     * classes. Every quantity callback overwrites them.
     */
    public static BigDecimal bd, bd1;
    public static double res;


    /**
     * The entered quantity goes into S3 and is multiplied by the kilogram rate to give S4. When
     * the row has a meter2 value, the quantity is also multiplied by meter2 to give S5. For
     * example, 12 × 21.0 gives S4 "252.00", and 12 × 0.5 gives S5 "6.00". String.valueOf keeps
     * both decimals. Without meter2, S5 keeps its earlier text.
     */
    @Override
    public void sendInput3(String input) {
        // The two branches differ only in the area column. The else-if condition is simply the
        // complement, so exactly one branch runs.
        if (tvMeter2.getText().length() == 0) {
            S3.setText(input);
            quantity = Double.parseDouble(S3.getText().toString());
            rate = Double.parseDouble(tvKilogram.getText().toString());
            result = quantity * rate;
            // new BigDecimal(double) takes the exact binary value before rounding. A result
            // printed as 2.675 is stored slightly below it, so it becomes 2.67 rather than 2.68.
            bd = new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP);
            S4.setText(String.valueOf(bd));
        }
        else if(tvMeter2.getText().length()!= 0) {
            S3.setText(input);
            quantity = Double.parseDouble(S3.getText().toString());
            rate = Double.parseDouble(tvKilogram.getText().toString());
            secondRate = Double.parseDouble(tvMeter2.getText().toString());
            areaTotal = secondRate * quantity;
            result = quantity * rate;
            bd = new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP);
            S4.setText(String.valueOf(bd));
            bd1 = new BigDecimal(areaTotal).setScale(2, BigDecimal.ROUND_HALF_UP);
            S5.setText(String.valueOf(bd1));
        }
        // After any quantity entry, the results panel and price row replace the calculator button.
        // Old prices are cleared because they were computed from the previous S3 to S5.
        open_Calculator.setVisibility(View.GONE);
        layout_Calculator.setVisibility(View.VISIBLE);
        layout_Calculator.startAnimation(scale2);
        Layout_Prise.setVisibility(View.VISIBLE);
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
        tV11.setText(null);
        tV12.setText(null);
        tV13.setText(null);
        tV14.setText(null);
        tV15.setText(null);
        tV16.setText(null);
    }

    /**
     * The reverse of sendInput3: the entered weight goes into S4 and is divided by the kilogram
     * rate to give S3. stripTrailingZeros with toPlainString shows 252 / 21 as "12", not "12.00",
     * and never switches to exponent form such as "1.2E+1".
     */
    @Override
    public void sendInput4(String input4) {
        if (tvMeter2.getText().length() == 0) {
            S4.setText(input4);
            quantity = Double.parseDouble(S4.getText().toString());
            rate = Double.parseDouble(tvKilogram.getText().toString());
            result = quantity / rate;
            bd = new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            S3.setText(bd.toPlainString());
        }
        else if (tvMeter2.getText().length() != 0) {
            S4.setText(input4);
            quantity = Double.parseDouble(S4.getText().toString());
            rate = Double.parseDouble(tvKilogram.getText().toString());
            secondRate = Double.parseDouble(tvMeter2.getText().toString());
            result = quantity / rate;
            // S5 is computed from the unrounded quotient, not from the displayed S3. For example,
            // weight 10, rate 3 and meter2 3 give S3 "3.33" but S5 "10", not 9.99.
            secondTotal = quantity / rate * secondRate;
            bd = new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            S3.setText(bd.toPlainString());
            bd1 = new BigDecimal(secondTotal).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            S5.setText(bd1.toPlainString());
        }
        open_Calculator.setVisibility(View.GONE);
        layout_Calculator.setVisibility(View.VISIBLE);
        layout_Calculator.startAnimation(scale2);
        Layout_Prise.setVisibility(View.VISIBLE);
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
        tV11.setText(null);
        tV12.setText(null);
        tV13.setText(null);
        tV14.setText(null);
        tV15.setText(null);
        tV16.setText(null);
    }


    //Calculator_Profile_Pipe
    public void Calculator2Click(){
        // Used by layoutKind 4. The dialog receives both tvMt and tv_M2, so it can offer length
        // and area options for the chosen row.
        CalculatorDialog_2 calculatorDialog_2 = new CalculatorDialog_2();
        String buttonM = tvMt.getText().toString();
        String buttonM2 = tv_M2.getText().toString();

        Bundle args = new Bundle();
        args.putString("buttonM", buttonM);
        args.putString("buttonM2", buttonM2);
        calculatorDialog_2.setArguments(args);
        calculatorDialog_2.show(this.getSupportFragmentManager(), "Calculator_2");
    }

    /**
     * Works like sendInput3's area branch. When tvMeter2 is empty, no value is written, yet the
     * panels still switch and the price cells are cleared.
     */
    @Override
    public void sendInput5(String input5) {
        if (tvMeter2.getText().length() != 0) {
            S3.setText(input5);
            quantity = Double.parseDouble(S3.getText().toString());
            rate = Double.parseDouble(tvKilogram.getText().toString());
            secondRate = Double.parseDouble(tvMeter2.getText().toString());
            areaTotal = secondRate * quantity;
            result = quantity * rate;
            bd = new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP);
            S4.setText(String.valueOf(bd));
            bd1 = new BigDecimal(areaTotal).setScale(2, BigDecimal.ROUND_HALF_UP);
            S5.setText(String.valueOf(bd1));
        }
        open_Calculator.setVisibility(View.GONE);
        layout_Calculator.setVisibility(View.VISIBLE);
        layout_Calculator.startAnimation(scale2);
        Layout_Prise.setVisibility(View.VISIBLE);
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
        tV11.setText(null);
        tV12.setText(null);
        tV13.setText(null);
        tV14.setText(null);
        tV15.setText(null);
        tV16.setText(null);
    }

    /**
     * Works like sendInput4's area branch: weight in, S3 and S5 out. It writes nothing when the
     * row has no meter2 value.
     */
    @Override
    public void sendInput6(String input6) {
        if (tvMeter2.getText().length() != 0) {
            S4.setText(input6);
            quantity = Double.parseDouble(S4.getText().toString());
            rate = Double.parseDouble(tvKilogram.getText().toString());
            secondRate = Double.parseDouble(tvMeter2.getText().toString());
            result = quantity / rate;
            secondTotal = quantity / rate * secondRate;
            bd = new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            S3.setText(bd.toPlainString());
            bd1 = new BigDecimal(secondTotal).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            S5.setText(bd1.toPlainString());
        }
        open_Calculator.setVisibility(View.GONE);
        layout_Calculator.setVisibility(View.VISIBLE);
        layout_Calculator.startAnimation(scale2);
        Layout_Prise.setVisibility(View.VISIBLE);
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
        tV11.setText(null);
        tV12.setText(null);
        tV13.setText(null);
        tV14.setText(null);
        tV15.setText(null);
        tV16.setText(null);
    }

    /**
     * Area is the input here, so the roles swap: rate is meter2 and secondRate is kilogram. For
     * example, area 6 with meter2 0.5 and kilogram 21 gives S3 "12" and S4 "252". S4 comes from
     * the unrounded S3.
     */
    @Override
    public void sendInput7(String input7) {
        if (tvMeter2.getText().length() != 0) {
            S5.setText(input7);
            quantity = Double.parseDouble(S5.getText().toString());
            rate = Double.parseDouble(tvMeter2.getText().toString());
            secondRate = Double.parseDouble(tvKilogram.getText().toString());
            result = quantity / rate;
            secondTotal = quantity / rate * secondRate;
            bd = new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            S3.setText(bd.toPlainString());
            bd1 = new BigDecimal(secondTotal).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            S4.setText(bd1.toPlainString());
        }
        open_Calculator.setVisibility(View.GONE);
        layout_Calculator.setVisibility(View.VISIBLE);
        layout_Calculator.startAnimation(scale2);
        Layout_Prise.setVisibility(View.VISIBLE);
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
        tV11.setText(null);
        tV12.setText(null);
        tV13.setText(null);
        tV14.setText(null);
        tV15.setText(null);
        tV16.setText(null);
    }

    //Calculator_Arrays_Sheets
    private void Calculator3Click() {
        // Used by layoutKind 3 for prices. Only tvMt is passed, since that layout has no area row.
        CalculatorDialog_3 calculatorDialog_3 = new CalculatorDialog_3();
        String buttonM = tvMt.getText().toString();

        Bundle args = new Bundle();
        args.putString("buttonM", buttonM);
        calculatorDialog_3.setArguments(args);
        calculatorDialog_3.show(this.getSupportFragmentManager(), "Calculator_3");
    }

    /**
     * Prices the S3 quantity: the entered rate goes into tV11 and S3 × rate into tV12. Each cell
     * is parsed while it still holds plain digits and formatted only afterwards, because
     * parseDouble cannot read grouped text such as "1,246.5". Unlike the quantity callbacks, this
     * leaves the panels as they are.
     */
    @Override
    public void sendInput8(String input8) {
        tV11.setText(input8);
        quantity = Double.parseDouble(S3.getText().toString());
        rate = Double.parseDouble(tV11.getText().toString());
        result = quantity * rate;
        tV12.setText(Double.toString(result));
        output = Double.parseDouble(tV12.getText().toString());
        // The format "###,###,###.##" groups thousands and keeps at most 2 decimals, using
        // DecimalFormat's default HALF_EVEN rounding. For example, 3 × 415.5 = 1246.5 shows as
        // "1,246.5" under an English locale. Separators follow the default locale set in
        // changeLanguage.
        tV12.setText(new DecimalFormat("###,###,###.##").format(output));
        output1 = Double.parseDouble(tV11.getText().toString());
        tV11.setText(new DecimalFormat("###,###,###.##").format(output1));
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
    }

    /**
     * Prices the S4 value. For example, S4 "252.00" at rate 2.5 gives tV14 "630". Parse and format
     * follow the same order as in sendInput8.
     */
    @Override
    public void sendInput9(String input9) {
        tV13.setText(input9);
        quantity = Double.parseDouble(S4.getText().toString());
        rate = Double.parseDouble(tV13.getText().toString());
        result = quantity * rate;
        tV14.setText(Double.toString(result));
        output = Double.parseDouble(tV14.getText().toString());
        tV14.setText(new DecimalFormat("###,###,###.##").format(output));
        output1 = Double.parseDouble(tV13.getText().toString());
        tV13.setText(new DecimalFormat("###,###,###.##").format(output1));
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
    }

    //Calculator_Profile_Pipe_Sheet
    public void Calculator4Click(){
        CalculatorDialog_4 calculatorDialog_4 = new CalculatorDialog_4();
        String buttonM = tvMt.getText().toString();
        String buttonM2 = tv_M2.getText().toString();

        Bundle args = new Bundle();
        args.putString("buttonM", buttonM);
        args.putString("buttonM2", buttonM2);
        calculatorDialog_4.setArguments(args);
        calculatorDialog_4.show(this.getSupportFragmentManager(), "Calculator_4");
    }

    /**
     * Same computation as sendInput8, reached from CalculatorDialog_4 for layoutKind 2 and 4.
     */
    @Override
    public void sendInput10(String input10) {
        tV11.setText(input10);
        quantity = Double.parseDouble(S3.getText().toString());
        rate = Double.parseDouble(tV11.getText().toString());
        result = quantity * rate;
        tV12.setText(Double.toString(result));
        output = Double.parseDouble(tV12.getText().toString());
        tV12.setText(new DecimalFormat("###,###,###.##").format(output));
        output1 = Double.parseDouble(tV11.getText().toString());
        tV11.setText(new DecimalFormat("###,###,###.##").format(output1));
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
    }

    /**
     * Same computation as sendInput9: S4 × rate, written to tV13 and tV14.
     */
    @Override
    public void sendInput11(String input11) {
        tV13.setText(input11);
        quantity = Double.parseDouble(S4.getText().toString());
        rate = Double.parseDouble(tV13.getText().toString());
        result = quantity * rate;
        tV14.setText(Double.toString(result));
        output = Double.parseDouble(tV14.getText().toString());
        tV14.setText(new DecimalFormat("###,###,###.##").format(output));
        output1 = Double.parseDouble(tV13.getText().toString());
        tV13.setText(new DecimalFormat("###,###,###.##").format(output1));
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
    }

    /**
     * Prices the area in S5, a cell only the area layouts fill. For example, 6 × 10.25 gives tV16
     * "61.5" after formatting drops the trailing zero.
     */
    @Override
    public void sendInput12(String input12) {
        tV15.setText(input12);
        quantity = Double.parseDouble(S5.getText().toString());
        rate = Double.parseDouble(tV15.getText().toString());
        result = quantity * rate;
        tV16.setText(Double.toString(result));
        output = Double.parseDouble(tV16.getText().toString());
        tV16.setText(new DecimalFormat("###,###,###.##").format(output));
        output1 = Double.parseDouble(tV15.getText().toString());
        tV15.setText(new DecimalFormat("###,###,###.##").format(output1));
        btn_save.setClickable(true);
        btn_save.setTextColor(Color.GREEN);
    }


    //infoClick
    public void infoClick(View v){
        // Shows the info layout in the same dialog style as helpClick, inflated without a parent.
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView = layoutInflaterAndroid.inflate(R.layout.activity_dialog_info, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this, R.style.DialogToolsAnimation);
        alertDialogBuilderUserInput.setView(mView);
        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    //pdfGost_1-7
    public void infoGost_1 (View view) {
        // The seven infoGost handlers differ only in the fixed key sent as "ViewType". PdfActivity
        // receives the same extra name from pdfClick.
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("ViewType", "gost_1");
        startActivity(intent);
    }

    public void infoGost_2 (View view) {
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("ViewType", "gost_2");
        startActivity(intent);
    }

    public void infoGost_3 (View view) {
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("ViewType", "gost_3");
        startActivity(intent);
    }

    public void infoGost_4 (View view) {
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("ViewType", "gost_4");
        startActivity(intent);
    }

    public void infoGost_5 (View view) {
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("ViewType", "gost_5");
        startActivity(intent);
    }

    public void infoGost_6 (View view) {
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("ViewType", "gost_6");
        startActivity(intent);
    }

    public void infoGost_7 (View view) {
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("ViewType", "gost_7");
        startActivity(intent);
    }


    public void languagesClick(View view) {
        // Shows the language layout in a dialog; the Languages_ handlers below carry out the
        // switch.
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView = layoutInflaterAndroid.inflate(R.layout.activity_dialog_languages, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this, R.style.DialogToolsAnimation);
        alertDialogBuilderUserInput.setView(mView);
        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    public void Languages_Ru (View view) {
        // Each language handler stores the code through SettingsHelper, then switches with
        // changeLanguage. The toast is shown via the application context, so it still appears after
        // this activity finishes.
        String lang = getResources().getString(R.string.lang_ru);
        SettingsHelper.getInstance(getBaseContext()).setCurrentLangCode(lang);
        changeLanguage(lang);

        CustomToast.makeText(getApplicationContext(), "Русский язык").show();
    }

    public void Languages_Sr (View view) {
        String lang = getResources().getString(R.string.lang_sr);
        SettingsHelper.getInstance(getBaseContext()).setCurrentLangCode(lang);
        changeLanguage(lang);

        CustomToast.makeText(getApplicationContext(), "Српски језик").show();
    }

    public void Languages_Uz(View view) {
        String lang = getResources().getString(R.string.lang_uz);
        SettingsHelper.getInstance(getBaseContext()).setCurrentLangCode(lang);
        changeLanguage(lang);

        CustomToast.makeText(getApplicationContext(), "O'zbek tili").show();
    }

    public void Languages_En(View view) {
        String lang = getResources().getString(R.string.lang_en);
        SettingsHelper.getInstance(getBaseContext()).setCurrentLangCode(lang);
        changeLanguage(lang);

        CustomToast.makeText(getApplicationContext(), "English language").show();
    }

    /**
     * Order matters here. The default locale is set first, which also sets the separators of
     * DecimalFormat. The shared configuration is replaced before the restart, so the new
     * instance's onCreate and setParams read the new locale. The fresh Configuration carries only
     * the locale. finish then drops this instance together with its picked row and calculator
     * values.
     */
    private void changeLanguage(String langCode) {
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        MyApplication.configuration = new Configuration();
        MyApplication.configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(MyApplication.configuration, null);
        // Starting a new instance reruns onCreate, which inflates the layout and resolves strings
        // again under the new locale.
        startActivity(new Intent(this, AssortmentActivity.class));
        finish();
    }



    public void assortmentClick(View view) {
        // Shows the version layout in the shared dialog style.
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(this);
        View mView = layoutInflaterAndroid.inflate(R.layout.activity_dialog_version, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(this, R.style.DialogToolsAnimation);
        alertDialogBuilderUserInput.setView(mView);
        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }


    public void developer(View view) {
        // Hands a fixed web address to whichever app handles ACTION_VIEW.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.assortment-app.example/contacts"));
        startActivity(browse);
    }
    public void author(View view) {

        // A DialogFragment shown through the support fragment manager, so it survives
        // configuration changes under the tag "CardDialog".
        CardDialog dialogMessenger = new CardDialog();
        dialogMessenger.show(getSupportFragmentManager(), "CardDialog");

    }

    /**
     * Back asks for confirmation first. Cancel only dismisses the dialog, and OK performs the
     * normal back action.
     */
    @Override
    public void onBackPressed() {

        Dialog confirm = new AlertDialog.Builder(this)
                .setTitle(R.string.close)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        // AssortmentActivity.super reaches the base class from inside the
                        // anonymous listener. Calling this class's onBackPressed instead would
                        // open the confirmation again.
                        AssortmentActivity.super.onBackPressed();
                    }
                }).create();
        confirm.show();
    }

}
