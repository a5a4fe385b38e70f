/*
 * Shows a statement PDF whose URL comes in the launching intent's "pdf_url" extra, and lets the
 * user save it. onCreate reads the URL, shows the loading view and starts PdfLoadTask. That task
 * fetches the file with OkHttp on a background thread and leaves the response body stream in
 * pdfStream. onPostExecute then runs on the main thread, hides the loading view, and either
 * renders the stream and reveals a Save button wired to ExportClickListener, or shows the network
 * error dialog. downloadPdf, reached from exportStatement or a granted permission result, hands
 * the same URL to the system DownloadManager, which downloads it a second time.
 */
package th.co.melleren.Statement

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.errors.ErrorDialogs
import app.ui.ids.BaseActivity
import app.ui.ids.ViewIds
import app.statement.BackClickListener
import app.statement.ExportClickListener
import com.github.barteksc.pdfviewer.PDFView
import okhttp3.OkHttpClient
import okhttp3.Request
import th.co.melleren.R
import th.co.melleren.UI.LoadingView
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class StatementActivity : BaseActivity() {
    /**
     * Set in onCreate before the task starts, then read by both the background fetch and
     * downloadPdf.
     */
    var pdfUrl:String? = null
    /**
     * Written on the background thread and read in onPostExecute after the task finishes; it holds
     * the open response body that the PDFView reads from.
     */
    var pdfStream:InputStream? = null

    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only a permission result carrying this code triggers downloadPdf.
     */
    @JvmField val permissionRequestCode = 1

    /**
     * Enqueues the download with the system DownloadManager and returns at once. The title and the
     * file name in the public Downloads folder both follow the pattern Statement_dd-MM-yyyy.pdf,
     * and a notification appears when the download completes.
     */
    fun downloadPdf() {
        val downloadmanager:DownloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri: Uri = Uri.parse(pdfUrl)
        val request = DownloadManager.Request(uri)
        val simpleDateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy")
        val calendar = Calendar.getInstance()
        simpleDateFormat.format(calendar.time)

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle("Statement_" + simpleDateFormat.format(calendar.time)+ ".pdf")
        request.setAllowedOverMetered(true)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
            "Statement_" + simpleDateFormat.format(calendar.time) + ".pdf"
        )
        // Guesses the MIME type from the URL's extension: a URL ending in .pdf gives
        // application/pdf, and a URL with no recognizable extension gives null.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(pdfUrl))
        request.setMimeType(mimeType)
        downloadmanager.enqueue(request)

    }

    /** Save: the statement goes to the Downloads folder. */
    fun exportStatement() {
        // Goes straight to downloadPdf, with no permission check here.
        downloadPdf()
    }

    /** Tells why saving asks for storage before the system's permission prompt. */
    fun showPermissionRationale(requestCode: Int) {
        Toast.makeText(this, R.string.statement_permission_rationale, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById lookups below, or they find nothing.
        setContentView(R.layout.activity_statement)
        findViewById<ImageView>(ViewIds.imvBack)?.setOnClickListener(BackClickListener(this))
        // If the "pdf_url" extra is absent, no request is built and pdfStream stays null, so the
        // network error dialog is shown.
        pdfUrl = intent.getStringExtra("pdf_url")

        // Stays visible until onPostExecute hides it on either branch.
        findViewById<LoadingView?>(ViewIds.loading_StatementAct)?.apply {
            visibility = View.VISIBLE

        }
        PdfLoadTask().execute()
    }

    /**
     * Inner, so it can read pdfUrl and write pdfStream on the activity; it returns nothing and
     * passes its result only through pdfStream.
     */
    inner class PdfLoadTask : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void?): Void? {
            val client: OkHttpClient = try {
                // Trusts the platform's default certificate authorities; OkHttp needs the
                // X509TrustManager alongside the socket factory.
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers2 = trustManagerFactory.trustManagers
                // Anything other than exactly one X509TrustManager is rejected; the exception is
                // rethrown below and leaves doInBackground, so onPostExecute does not run.
                if (trustManagers2.size != 1 || trustManagers2[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(
                        trustManagers2
                    ))
                }
                val trustManager = trustManagers2[0] as X509TrustManager
                val sslSocketFactory: SSLSocketFactory = SSLContext.getInstance("SSL").apply {
                    init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                }.socketFactory
                // With 600-second timeouts, a stalled server can keep the loading view up for up
                // to ten minutes per phase.
                OkHttpClient().newBuilder()
                    .connectTimeout(600,TimeUnit.SECONDS)
                    .readTimeout(600,TimeUnit.SECONDS)
                    .writeTimeout(600,TimeUnit.SECONDS)
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .build()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }

            // Null when pdfUrl is null, so no call is made.
            val request: Request? = pdfUrl?.let { Request.Builder().url(it).build() }
            try {
                val response = request?.let { client.newCall(it).execute() }
                // Only a 2xx response keeps its body; any other status sets pdfStream to null.
                pdfStream = if (response?.isSuccessful == true) response?.body?.byteStream() else null
            } catch (e: Exception) {
                // On failure pdfStream stays null, so onPostExecute shows the network error instead.
                e.printStackTrace()
            }
            return null
        }

        /**
         * Runs on the main thread, so the view changes below are allowed here.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // The Save button is revealed only when a stream arrived; otherwise the network error
            // dialog is shown.
            if (pdfStream != null) {
                findViewById<TextView>(ViewIds.txvSave_StatementAct)?.visibility = View.VISIBLE
                findViewById<LoadingView?>(ViewIds.loading_StatementAct)?.visibility = View.GONE
                findViewById<PDFView>(ViewIds.pdfView).fromStream(pdfStream).load()
                findViewById<TextView>(ViewIds.txvSave_StatementAct).setOnClickListener(ExportClickListener(this@StatementActivity))
            } else {
                findViewById<LoadingView?>(ViewIds.loading_StatementAct)?.visibility = View.GONE
                ErrorDialogs.showNetworkError(this@StatementActivity, null)
            }
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // A cancelled request delivers empty results
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                downloadPdf()

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
