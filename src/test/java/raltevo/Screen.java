package raltevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import info.raltevo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Drives the main screen as a user does: a section button, a sub-section, its icon, a row. */
final class Screen {
    private Screen() {
    }

    static AssortmentActivity start() {
        return Robolectric.buildActivity(AssortmentActivity.class).setup().get();
    }

    /** Taps section button bt1-bt12 and picks entry {@code which} of its list. */
    static void section(AssortmentActivity a, int button, int which) {
        a.findViewById(a.getResources().getIdentifier("bt" + button, "id", "info.raltevo")).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    /** Taps the sub-section's icon; null when no icon or no popup is shown. */
    static PopupMenu popup(AssortmentActivity a) {
        TableRow icons = a.findViewById(R.id.tableR_1);
        if (icons.getChildCount() == 0) {
            return null;
        }
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        PopupMenu shown = ShadowPopupMenu.getLatestPopupMenu();
        return shown == before ? null : shown;
    }

    /** Opens the popup and chooses its row at {@code index}. */
    static void choose(AssortmentActivity a, int index) {
        PopupMenu popup = popup(a);
        MenuItem item = popup.getMenu().getItem(index);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void open(AssortmentActivity a, int button, int which, int row) {
        section(a, button, which);
        choose(a, row);
    }

    /** Taps the first view under {@code root} that shows {@code text}. */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    /** Text of the custom toast shown last, from its text view {@code id}. */
    static String toast(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    /**
     * Starts PdfActivity and names the PDFs that it loaded: PDFView copies the asset to the cache
     * as "<asset>-pdfview.pdf", then pdfium, which can't load on the JVM, fails and is logged.
     */
    static List<String> loadedPdfs(Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> loaded = new ArrayList<>();
        for (String name : pdf.getCacheDir().list()) {
            if (name.endsWith("-pdfview.pdf")) {
                loaded.add(name.substring(0, name.length() - "-pdfview.pdf".length()));
            }
        }
        return loaded;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
