/*
 * Robolectric tests of StatementActivity as a signed-in member. One reaches the screen from the
 * main page's statement icon and follows Save through the storage permission to DownloadManager.
 * It then does the download service's fetch itself and checks the file in Downloads. The other
 * builds the screen straight from an unserved pdf_url and expects the connection error.
 */
package th.co.melleren.Statement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.melleren.AppTestSupport.waitUntil;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import th.co.melleren.AppTestSupport;
import th.co.melleren.R;

@RunWith(RobolectricTestRunner.class)
public class StatementActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.signIn("demo");
    }

    /**
     * The main page's statement icon gets the member's statement from the back end, the
     * screen shows the PDF from its address, and Save (once storage is allowed) puts it into
     * Downloads as Statement_dd-MM-yyyy.pdf.
     */
    @Test
    public void showsTheStatementAndSavesItToDownloads() throws Exception {
        StatementActivity statement = AppTestSupport.fromMainPage(StatementActivity.class, R.id.imvExport_MainPageAct);
        TextView save = statement.findViewById(R.id.txvSave_StatementAct);
        waitUntil("the statement", () -> save.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, statement.findViewById(R.id.loading_StatementAct).getVisibility());
        // The stub PDFView prints a summary instead of pages; "1 page" means the fetched bytes
        // were a PDF with one page object.
        assertTrue(((TextView) statement.findViewById(R.id.pdfView)).getText().toString().startsWith("PDF document: 1 page, "));

        save.performClick();
        // Save asks for storage first, and Robolectric records the request without answering it.
        ShadowActivity.PermissionsRequest asked = shadowOf(statement).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Granting before replaying the result keeps the permission state in step with the
        // PERMISSION_GRANTED passed to the handler.
        shadowOf(statement.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        statement.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // Robolectric's DownloadManager only records the request; the download service's part
        // (fetching the address into the destination) is done here.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) statement.getSystemService(DownloadManager.class));
        // Exactly one download must be queued per Save.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        File file = new File(request.getDestination().getPath());
        // Files.copy refuses an existing target, so a leftover file from an earlier run in the
        // same storage would fail here.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        // The name uses today's date: on 5 March 2024 it is Statement_05-03-2024.pdf.
        File expected = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Statement_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + ".pdf");
        assertTrue(expected.exists());
        // The first four bytes, read one character per byte, must be the PDF signature.
        assertEquals("%PDF", new String(Files.readAllBytes(expected.toPath()), 0, 4, "ISO-8859-1"));
    }

    /**
     * A statement address that the back end does not serve ends the wait with the connection
     * error, and nothing can be saved.
     */
    @Test
    public void aStatementThatCannotBeFetchedShowsTheConnectionError() {
        // The back end's file lookup has no statement-missing.pdf, so fetching this address finds
        // nothing.
        Intent intent = new Intent(AppTestSupport.app(), StatementActivity.class)
                .putExtra("pdf_url", "https://api.example/files/statement-missing.pdf");
        StatementActivity statement = Robolectric.buildActivity(StatementActivity.class, intent).setup().get();
        // Waits for the dialog both to exist and to be showing, since loading ends asynchronously.
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(statement.getString(R.string.networkerror),
                ((TextView) error.findViewById(R.id.AppTextView_Dialog_Message)).getText().toString());
        assertEquals(View.GONE, statement.findViewById(R.id.loading_StatementAct).getVisibility());
        // Save stays hidden because there is no document to save.
        assertEquals(View.GONE, statement.findViewById(R.id.txvSave_StatementAct).getVisibility());
    }
}
