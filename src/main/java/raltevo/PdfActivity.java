/*
 * Displays one bundled PDF chosen by the "ViewType" string extra of the launching intent. onCreate
 * inflates activity_pdf, finds the PDFView, looks the extra up in pdfAssets to get an asset file
 * name, and loads that file with a scroll handle, per-page fitting and page spacing. homeClick
 * closes the screen.
 */
package raltevo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import info.raltevo.R;

import java.util.HashMap;

public class PdfActivity extends AppCompatActivity {
    PDFView pdfView;
    /**
     * Maps each ViewType key to a PDF file name in the app's assets. Keys must match the extra
     * exactly, including characters such as "*" or " (33)". Values need not be unique: "8509-93"
     * and "657-1-89*" both open pdf_5.pdf. The map is built as an anonymous HashMap subclass whose
     * initializer runs for every activity instance.
     */
    private HashMap<String, String> pdfAssets = new HashMap<String, String>(){{
        put("57837-2017","pdf_1.pdf");
        put("14-2-685-86","pdf_2.pdf");
        put("8240-97","pdf_3.pdf");
        put("8278-83","pdf_4.pdf");
        put("8509-93","pdf_5.pdf");
        put("657-1-89*","pdf_5.pdf");
        put("8510-86","pdf_6.pdf");
        put("19771-93","pdf_7.pdf");
        put("19772-93","pdf_8.pdf");
        put("13737-90","pdf_9.pdf");
        put("13738-91","pdf_10.pdf");
        put("8282-83","pdf_11.pdf");
        put("13229-78","pdf_12.pdf");
        put("pdf20","pdf_13.pdf");

        put("53629-2009","pdf_14.pdf");
        put("10704-91","pdf_15.pdf");
        put("8732-78","pdf_16_1.pdf");
        put("32528-2013","pdf_16.pdf");
        put("9567-75","pdf_17_1.pdf");
        put("3262-75","pdf_17.pdf");
        put("9941-81","pdf_18.pdf");
        put("617-2006","pdf_19.pdf");
        put("56403-2015","pdf_20.pdf");
        put("8639-82","pdf_21.pdf");
        put("8645-68","pdf_22.pdf");
        put("30245-2003","pdf_23.pdf");
        put("34028-2016","pdf_24.pdf");
        put("2590-2006","pdf_25.pdf");
        put("2591-2006","pdf_26.pdf");
        put("8560-78","pdf_27.pdf");
        put("8568-77","pdf_28.pdf");
        put("24045-2016","pdf_29.pdf");
        put("3826-82","pdf_30.pdf");
        put("8478-81","pdf_31.pdf");
        put("1276-001-53781405-2001","pdf_32.pdf");
        put("53866-2010","pdf_33.pdf");
        put("51685-2013","pdf_34.pdf");
        put("51045-2014","pdf_35.pdf");
        put("6726-53 (33)","pdf_36.pdf");
        put("6368-82","pdf_37.pdf");
        put("5876-82","pdf_38.pdf");
        put("55941-2014","pdf_39.pdf");
        put("11532-2014","pdf_40.pdf");
        put("8144-73","pdf_41.pdf");
        put("11530-2014","pdf_42.pdf");
        put("8141-56","pdf_43.pdf");
        put("19127-73","pdf_44.pdf");
        put("33184-2014","pdf_45.pdf");
        put("53664-2009","pdf_46.pdf");
        put("4014-2013","pdf_47.pdf");
        put("4032-2014","pdf_48.pdf");
        put("6942-98","pdf_49.pdf");
        put("9583-75","pdf_50.pdf");
        put("9698-86","pdf_51.pdf");
        put("33259-2015","pdf_52.pdf");
        put("10495-80","pdf_53.pdf");

        // Each gost_N key is its asset file name without the .pdf suffix, e.g. "gost_3" opens
        // gost_3.pdf.
        put("gost_1","gost_1.pdf");
        put("gost_2","gost_2.pdf");
        put("gost_3","gost_3.pdf");
        put("gost_4","gost_4.pdf");
        put("gost_5","gost_5.pdf");
        put("gost_6","gost_6.pdf");
        put("gost_7","gost_7.pdf");
    }};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        pdfView = findViewById(R.id.pdfView);

        // The extra is read only when an intent is present; without one, no PDF is loaded.
        if (getIntent() != null) {
            String TypeGost = getIntent().getStringExtra("ViewType");

            if (TypeGost == null || !TextUtils.isEmpty(TypeGost)) {
                // The extra is the lookup key, e.g. "8240-97" resolves to pdf_3.pdf, which
                // fromAsset reads from the app assets and load() then renders.
                pdfView.fromAsset(pdfAssets.get(TypeGost))
                        .scrollHandle(new DefaultScrollHandle(this))
                        .fitEachPage(true)
                        .spacing(2)
                        .load();
            }
        }
    }

    /**
     * Closes the viewer by finishing the activity, which returns the user to the activity below it
     * in the task.
     */
    public void homeClick(View v){
        getPreferences(MODE_PRIVATE);
        finish();
    }
}
