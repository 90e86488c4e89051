/*
 * Shows every entry of the shared AssortmentActivity.documents list as a filled table with its own
 * Clear and Save buttons, and saves tables as JPEG files in the public DCIM/Camera folder.
 * onCreate builds the tables and keeps them in childs in list order. Per-table Save renders one
 * view through its drawing cache, while saveClickAll stacks all of them into one bitmap through
 * combineImageIntoOne. Each write first checks the storage permission and, if it is missing, only
 * asks for it. Changes to the list are shown by refresh, which restarts the activity so the views
 * are built again from the list.
 */
package raltevo.Document;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import info.raltevo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import raltevo.AssortmentActivity;
import raltevo.Localization.MyApplication;
import raltevo.Toast.CustomToast;

public class DocumentActivity extends AppCompatActivity {
    /**
     * Table views, without their button rows, in the same order as the documents list;
     * saveClickAll renders them top to bottom.
     */
    List<View> childs = new ArrayList<>();
    String PERMISSIONS[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code shared by all three permission requests; onRequestPermissionsResult reacts to
     * any reply without checking it.
     */
    private final int MY_PERMISSIONS_REQUEST_WRITE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layouts inflated below resolve their resources with
        // the shared configuration.
        getBaseContext().getResources().updateConfiguration(MyApplication.configuration,
                null);
        setContentView(R.layout.activity_document);
        // Asked at start so a later Save usually finds the permission granted; each save still
        // checks again before writing.
        requestPermissions(DocumentActivity.this, PERMISSIONS);

        LinearLayout table = findViewById(R.id.container);
        // Each document adds two children to the container, its table and then its button row, so
        // the container holds these pairs in list order.
        for (int i = 0; i < AssortmentActivity.documents.size(); i++) {
            final DocumentInfo info = AssortmentActivity.documents.get(i);
            // Inflated with a null parent, so the root's layout_* attributes in the XML are not
            // applied; addView gives it the container's default parameters instead.
            final View tableLayout = getLayoutInflater().inflate(R.layout.table_for_document, null);
            table.addView(tableLayout);
            View buttons = getLayoutInflater().inflate(R.layout.buttons_for_document, null);
            table.addView(buttons);
            Button btnClear = buttons.findViewById(R.id.btnClear);
            Button btnSave = buttons.findViewById(R.id.btnSave);
            // The index is frozen for both listeners; it stays in step with the list because each
            // removal goes through refresh, which rebuilds all listeners with fresh indices.
            final int finalI = i;
            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry from the shared static list, so it is gone for the whole
                    // app and not only from this screen.
                    AssortmentActivity.documents.remove(finalI);
                    refresh();
                }
            });
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast appears only when a file was written; a missing permission or a
                    // write error makes saveViewAsImage return false.
                    if (saveViewAsImage(tableLayout, AssortmentActivity.documents.get(finalI)))
                        CustomToast.makeText(getApplicationContext(), R.string.toast2).show();
                }
            });
            TextView title = tableLayout.findViewById(R.id.textTitle);
            TextView room = tableLayout.findViewById(R.id.textRoom);
            TextView certificate = tableLayout.findViewById(R.id.textCertificate);
            TextView label = tableLayout.findViewById(R.id.text_Label);
            TextView kg = tableLayout.findViewById(R.id.text_Kg);
            TextView kilogram = tableLayout.findViewById(R.id.text_Kilogram);
            TextView m2 = tableLayout.findViewById(R.id.text_M2);
            TextView meter2 = tableLayout.findViewById(R.id.text_Meter2);
            TextView mt = tableLayout.findViewById(R.id.textMt);
            TextView s3 = tableLayout.findViewById(R.id.textS3);
            TextView kg2 = tableLayout.findViewById(R.id.textKg);
            TextView s4 = tableLayout.findViewById(R.id.textS4);
            TextView mt2 = tableLayout.findViewById(R.id.textMt2);
            TextView s5 = tableLayout.findViewById(R.id.textS5);
            TextView tv11 = tableLayout.findViewById(R.id.textTV11);
            TextView tv12 = tableLayout.findViewById(R.id.textTV12);
            TextView tv13 = tableLayout.findViewById(R.id.textTV13);
            TextView tv14 = tableLayout.findViewById(R.id.textTV14);
            TextView tv15 = tableLayout.findViewById(R.id.textTV15);
            TextView tv16 = tableLayout.findViewById(R.id.textTV16);
            title.setText(info.getTitle());
            room.setText(info.getRoom());
            certificate.setText(info.getCertificate());
            label.setText(info.getLabel());
            kg.setText(info.getTVkg());
            kilogram.setText(info.getKilogram());
            m2.setText(info.getTVm2());
            meter2.setText(info.getMeter2());
            mt.setText(info.getMt());
            s3.setText(info.getS3());
            kg2.setText(info.getKg());
            s4.setText(info.getS4());
            mt2.setText(info.getMt2());
            s5.setText(info.getS5());
            tv11.setText(info.getTV11());
            tv12.setText(info.getTV12());
            tv13.setText(info.getTV13());
            tv14.setText(info.getTV14());
            tv15.setText(info.getTV15());
            tv16.setText(info.getTV16());
            // Only the table goes into childs, so the buttons never appear in the combined image.
            childs.add(tableLayout);
        }


    }

    public void homeClick(View view){
        getPreferences(MODE_PRIVATE);

        // Closes only this screen; the shared documents list keeps its entries.
        finish();
    }
    /**
     * Returns the public DCIM folder path, creating it and its Camera folder if they are absent.
     * Callers append "Camera" and the file name.
     */
    String getGalleryPath(){
        File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        new File(direct, "Camera").mkdirs();
        return  direct.getAbsolutePath();
    }
    /**
     * Renders every table and writes them as one JPEG. With no tables, nothing is written and no
     * toast is shown. Without the storage permission it only asks for it, as saveViewAsImage does.
     */
    public void saveClickAll(View view){
        if(!hasPermissions(DocumentActivity.this, PERMISSIONS)) {
            CustomToast.makeText(getApplicationContext(), R.string.toast3).show();
            ActivityCompat.requestPermissions(DocumentActivity.this, PERMISSIONS, MY_PERMISSIONS_REQUEST_WRITE);
            return;
        }
        // One bitmap per table, each taken from that view's drawing cache.
        ArrayList<Bitmap> imageList = new ArrayList<>();
        for(int i = 0; i  <childs.size(); i++){
            imageList.add(saveViewAsBitmap(childs.get(i)));
        }
        if(imageList.size()>0){
            Bitmap bitmap = null;
            // A single table is written as it is; two or more are stacked by combineImageIntoOne,
            // whose width calculation needs at least two bitmaps.
            if(imageList.size()>1){
                bitmap = combineImageIntoOne(imageList);
            }
            else{
                bitmap = imageList.get(0);
            }
            // nextInt(1000) yields 0 to 999, so n runs from 1 to 1000; for example, a draw of 41
            // gives a name ending in _42.
            int n = 1 + (new Random(System.currentTimeMillis()).nextInt(1000));
            // The combined file is named after the first document only, e.g. title A and label B
            // give A_B_42.jpg; the list is nonempty here because childs was built from it.
            String fullName= AssortmentActivity.documents.get(0).getTitle()+"_"+AssortmentActivity.documents.get(0).getLabel()+"_"+n;
            try {
                FileOutputStream fos = new FileOutputStream(
                        getGalleryPath() + File.separator
                                + "Camera" + File.separator
                                + fullName + ".jpg");

                // Quality 95 of 100; JPEG has no alpha channel, so transparent pixels of the views
                // are not kept.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // These broadcasts and the scanFile call below ask the media scanner to index the new
            // file so gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM))));

            MediaScannerConnection.scanFile(this,
                    new String[]{getGalleryPath() + File.separator + "Camera" + File.separator + fullName + ".jpg"},
                    new String[]{"image/jpeg"}, null);
            CustomToast.makeText(getApplicationContext(), R.string.toast2).show();


        }

    }

    private Bitmap combineImageIntoOne(ArrayList<Bitmap> bitmaps){
        int w = 0, h = 0;

        for (int i = 0; i < bitmaps.size(); i++) {
            if (i < bitmaps.size() - 1)
            {
                // Takes the wider of each neighbouring pair, which across all pairs is the widest
                // bitmap, e.g. widths 300, 500, 400 give 500. The last bitmap is only reached
                // through its pair with the one before, so a single bitmap leaves w at zero.
                w= Math.max(w, (bitmaps.get(i).getWidth() > bitmaps.get(i + 1).getWidth() ? bitmaps.get(i) : bitmaps.get(i + 1)).getWidth());
            }
            // Heights add up because the images are stacked, e.g. 200 + 150 + 250 gives 750.
            h+= bitmaps.get(i).getHeight();
        }

        // ARGB_8888 uses four bytes per pixel, so a 500 by 750 result takes 1,500,000 bytes.
        Bitmap temp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(temp);

        int top = 0;

        for (int i = 0; i < bitmaps.size(); i++) {
            Log.d("HTML", "Combine: " + i + "/" + bitmaps.size() + 1);
            // each image starts below the previous one
            top = (i==0 ? 0 : top+bitmaps.get(i - 1).getHeight());
            // Each image is drawn at the left edge; a narrower one leaves the rest of its band
            // transparent.
            canvas.drawBitmap(bitmaps.get(i), 0f, top, null);
        }
        return temp;
    }

    /**
     * Writes one table to DCIM/Camera as a JPEG and returns whether it was written. Without the
     * storage permission it only asks for it and writes nothing, so Save must be tapped again after
     * granting.
     */
    private boolean saveViewAsImage(View view, DocumentInfo info) {

        String fullName;
        if(!hasPermissions(DocumentActivity.this, PERMISSIONS)) {
            CustomToast.makeText(getApplicationContext(), R.string.toast3).show();
            ActivityCompat.requestPermissions(DocumentActivity.this, PERMISSIONS, MY_PERMISSIONS_REQUEST_WRITE);
            return false;
        }else{
            // The bitmap comes from the view's drawing cache, so it shows the table as it is
            // currently laid out on screen.
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = view.getDrawingCache();
            int n = 1 + (new Random(System.currentTimeMillis()).nextInt(1000));
            // Same naming scheme as saveClickAll, but taken from this table's own document.
            fullName= info.getTitle()+"_"+info.getLabel()+"_"+n;
            try {
                FileOutputStream fos = new FileOutputStream(
                        getGalleryPath() + File.separator
                                + "Camera" + File.separator
                                + fullName + ".jpg");

                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM))));

            MediaScannerConnection.scanFile(this,
                    new String[]{getGalleryPath() + File.separator + "Camera" + File.separator + fullName + ".jpg"},
                    new String[]{"image/jpeg"}, null);
            return true;
        }
    }
    /**
     * Leaves the drawing cache enabled, so the view keeps its cached bitmap after the call.
     */
    private Bitmap saveViewAsBitmap(View view){
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }

    public void clearClickAll(View view) {
        // Swaps in a new empty list rather than clearing the old one, so any code still holding
        // the old list keeps its entries.
        AssortmentActivity.documents = new ArrayList<>();
        refresh();
    }
    private void refresh() {
        // Finishing and then starting the same intent rebuilds the screen through onCreate from
        // the current list, which keeps each button's captured index in step with the list.
        finish();
        startActivity(getIntent());
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Asks again whenever the permission is still missing after a reply, so the prompt keeps
        // returning until it is granted or denied for good ("don't ask again").
        if(!hasPermissions(DocumentActivity.this, PERMISSIONS)
                && ActivityCompat.shouldShowRequestPermissionRationale(DocumentActivity.this, PERMISSIONS[0])) {
            ActivityCompat.requestPermissions(DocumentActivity.this, PERMISSIONS, MY_PERMISSIONS_REQUEST_WRITE);
        }
    }
    private void requestPermissions(Context context, String[] PERMISSIONS) {
        // Asks only when the permission is missing, so an already granted permission shows no
        // prompt.
        if (!hasPermissions(DocumentActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(DocumentActivity.this, PERMISSIONS, MY_PERMISSIONS_REQUEST_WRITE);
        }
    }
    /**
     * True only when each listed permission is granted; a null context or an empty list also
     * yields true.
     */
    public final boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
