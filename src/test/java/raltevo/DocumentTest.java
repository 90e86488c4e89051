/*
 * Tests DocumentActivity, which lays out one table per entry of the static
 * AssortmentActivity.documents list. It can also write tables as JPEG files into DCIM/Camera or
 * remove entries. Most tests fill the list with DocumentInfo values directly instead of going
 * through the calculator, then build the activity with Robolectric. WRITE_EXTERNAL_STORAGE is
 * granted or denied on the shadow application, before or after the activity starts, to choose
 * which storage path is tested. Written files are found by listing the Camera folder.
 */
package raltevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Parcel;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import info.raltevo.R;
import raltevo.Document.DocumentActivity;
import raltevo.Document.DocumentInfo;

import java.io.File;
import java.util.ArrayList;

/** The saved results as tables, each saved as a JPEG or cleared, or all at once. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

    @Before
    public void noSavedResults() {
        // Reset so each test sees only the entries it adds itself.
        AssortmentActivity.documents = new ArrayList<>();
    }

    /**
     * A saved result with the figures of 3 m of the 20Б1 beam (67.20 kg, 2.37 m², 12,5 a metre
     * giving 37,5) under the given title and label; the arguments follow the order that the parcel
     * test pins down.
     */
    static DocumentInfo result(String title, String label) {
        return new DocumentInfo(title, "С255", "57837-2017", label, "кг", "22.4", "м²", "0.789", "м",
                "3", "кг", "67.20", "м²", "2.37", "12,5", "37,5", "", "", "", "");
    }

    static DocumentActivity documents() {
        // setup() takes the activity through create, start and resume, so its tables are built
        // from the list as it stands at this call.
        return Robolectric.buildActivity(DocumentActivity.class).setup().get();
    }

    static String[] saved() {
        // File.list gives null when DCIM/Camera is missing or is not a directory, and that case
        // counts as no saved files.
        String[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").list();
        return files == null ? new String[0] : files;
    }

    static void grantStorage() {
        // Granted on the shadow application, so permission checks made by the activity see it as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void printOpensOneTablePerSavedResult() {
        AssortmentActivity a = Screen.start();
        Screen.open(a, 1, 1, 0);
        a.findViewById(R.id.btn_save).performClick();
        // The first row was saved above; choosing the second row of the same section lets the
        // second save add 30Б1.
        Screen.choose(a, 1);
        a.findViewById(R.id.btn_save).performClick();
        a.findViewById(R.id.btn_print).performClick();
        // Print starts DocumentActivity, and the started intent is then used to build it.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), intent.getComponent().getClassName());

        DocumentActivity d = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        LinearLayout tables = d.findViewById(R.id.container);
        // Two saved results give four children, with the titles found in children 0 and 2.
        assertEquals(4, tables.getChildCount());
        assertEquals("Двутавр 20Б1", ((TextView) tables.getChildAt(0).findViewById(R.id.textTitle)).getText().toString());
        assertEquals("Двутавр 30Б1", ((TextView) tables.getChildAt(2).findViewById(R.id.textTitle)).getText().toString());
        assertEquals("32.9", ((TextView) tables.getChildAt(2).findViewById(R.id.text_Kilogram)).getText().toString());
    }

    @Test
    public void saveWritesItsTableAsJpegInDcimCamera() {
        grantStorage();
        AssortmentActivity.documents.add(result("Двутавр 20Б1", "20Б1"));
        DocumentActivity d = documents();
        d.findViewById(R.id.btnSave).performClick();
        String[] files = saved();
        assertEquals(1, files.length);
        // The name joins title, label and a run of digits with underscores and ends in .jpg; the
        // file name is the failure message.
        assertTrue(files[0], files[0].matches("Двутавр 20Б1_20Б1_\\d+\\.jpg"));
        assertEquals(d.getString(R.string.toast2), Screen.toast(R.id.textView1));
    }

    @Test
    public void saveWithoutPermissionAsksForItAndWritesNothing() {
        // Granting before the activity starts keeps its start-up from asking, so the request
        // checked below comes from the save tap alone.
        grantStorage();
        AssortmentActivity.documents.add(result("Двутавр 20Б1", "20Б1"));
        DocumentActivity d = documents();
        // Denied only after setup, so the save path is reached with no permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.findViewById(R.id.btnSave).performClick();
        assertEquals(0, saved().length);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(d).getLastRequestedPermission().requestedPermissions);

        // Save all without permission also writes nothing, and it shows toast3.
        Screen.tap(d.getWindow().getDecorView(), d.getString(R.string.save_all));
        assertEquals(0, saved().length);
        assertEquals(d.getString(R.string.toast3), Screen.toast(R.id.textView1));
    }

    @Test
    public void permissionDeniedForGoodIsNotAskedForAgain() {
        AssortmentActivity.documents.add(result("Двутавр 20Б1", "20Б1"));
        DocumentActivity d = documents();
        // Without a grant the activity asks at start; that request object is kept to compare
        // identity later.
        Object asked = shadowOf(d).getLastRequestedPermission();
        // A denial reported with request code 1 must not trigger a second request, so the last
        // request stays the same object.
        d.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(d).getLastRequestedPermission());
    }

    @Test
    public void saveThatCannotOpenItsFileReportsNoSuccess() throws Exception {
        grantStorage();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        // A plain file named Camera takes the place of the folder, so no JPEG can be created in
        // it.
        new File(dcim, "Camera").createNewFile();
        AssortmentActivity.documents.add(result("Двутавр 20Б1", "20Б1"));
        DocumentActivity d = documents();
        d.findViewById(R.id.btnSave).performClick();
        Screen.tap(d.getWindow().getDecorView(), d.getString(R.string.save_all));
        // Neither save reports success: no toast is shown and no path is passed to the media
        // scanner.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void saveAllStacksEveryTableInOneJpeg() {
        grantStorage();
        AssortmentActivity.documents.add(result("Двутавр 20Б1", "20Б1"));
        AssortmentActivity.documents.add(result("Двутавр 30Б1", "30Б1"));
        DocumentActivity d = documents();
        // Save all writes a single JPEG for both tables, named after the first entry.
        Screen.tap(d.getWindow().getDecorView(), d.getString(R.string.save_all));
        String[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0], files[0].startsWith("Двутавр 20Б1_20Б1_"));
    }

    @Test
    public void clearRemovesItsTableClearAllEmptiesTheListHomeCloses() {
        AssortmentActivity.documents.add(result("Двутавр 20Б1", "20Б1"));
        AssortmentActivity.documents.add(result("Двутавр 30Б1", "30Б1"));
        DocumentActivity d = documents();
        // The first btnClear belongs to the first table, so 20Б1 is removed and 30Б1 is left.
        d.findViewById(R.id.btnClear).performClick();
        assertEquals(1, AssortmentActivity.documents.size());
        assertEquals("Двутавр 30Б1", AssortmentActivity.documents.get(0).getTitle());
        // Clearing starts DocumentActivity again, so its tables follow the shortened list.
        assertEquals(DocumentActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        d = documents();
        // Clear all empties the list; a new activity built afterwards has no tables.
        Screen.tap(d.getWindow().getDecorView(), d.getString(R.string.clear_all));
        assertTrue(AssortmentActivity.documents.isEmpty());
        d = documents();
        assertEquals(0, ((LinearLayout) d.findViewById(R.id.container)).getChildCount());
        Screen.tap(d.getWindow().getDecorView(), d.getString(R.string.home));
        assertTrue(d.isFinishing());
    }

    @Test
    public void parcelKeepsAllTwentyFieldsInOrder() {
        // Twenty distinct values, so a swapped, lost or repeated field makes the arrays differ.
        String[] fields = new String[20];
        for (int i = 0; i < 20; i++) {
            fields[i] = "f" + i;
        }
        DocumentInfo info = new DocumentInfo(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5],
                fields[6], fields[7], fields[8], fields[9], fields[10], fields[11], fields[12], fields[13],
                fields[14], fields[15], fields[16], fields[17], fields[18], fields[19]);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewound so the creator reads from the first value written.
        parcel.setDataPosition(0);
        DocumentInfo back = DocumentInfo.CREATOR.createFromParcel(parcel);
        String[] read = {back.getTitle(), back.getRoom(), back.getCertificate(), back.getLabel(), back.getTVkg(),
                back.getKilogram(), back.getTVm2(), back.getMeter2(), back.getMt(), back.getS3(), back.getKg(),
                back.getS4(), back.getMt2(), back.getS5(), back.getTV11(), back.getTV12(), back.getTV13(),
                back.getTV14(), back.getTV15(), back.getTV16()};
        assertArrayEquals(fields, read);
    }
}
