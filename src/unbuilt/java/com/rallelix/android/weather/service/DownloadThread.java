/*
 * Makes one HTTP GET request for a URI and saves the response body as a named file in the app's
 * private files directory, or in a subdirectory of it. run does the whole job. It rejects any
 * response that is not 200, picks an image or generic store routine from the ".png" suffix, logs
 * failures through FileLogger and closes the stream at the end.
 */
package com.rallelix.android.weather.service;

import android.content.Context;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.util.FileLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Thread which downloads a file and stores it into the application's files directory.
 */
public class DownloadThread extends Thread {
    private static FileLogger.Logger logger = FileLogger.getLogger(DownloadThread.class.getSimpleName());

    private final DefaultHttpClient httpClient;
    private final HttpGet httpget;
    private String fileDir;
    private String fileName;
    private Context context;

    public DownloadThread(Context ctx, DefaultHttpClient client, URI uri, String fileDir, String fileName) {
        super();
        this.httpClient = client;
        // The request is built once here so that the RuntimeException handler in run can abort the
        // same request.
        this.httpget = new HttpGet(uri);
        this.fileDir = fileDir;
        this.fileName = fileName;
        this.context = ctx;
    }

    @Override
    public void run() {
        InputStream is = null;
        try {
            HttpResponse response = httpClient.execute(httpget);

            // Anything other than 200 is treated as a failure.
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                // A non-200 status goes to the same IOException handler as network errors. For
                // example, a 404 is logged as "error: java.io.IOException: HTTP status: 404".
                throw new IOException("HTTP status: " + Integer.toString(statusCode));
            }

            is = response.getEntity().getContent();
            if (is != null) {
                // fileDir is concatenated straight onto the absolute path, so it needs a leading
                // separator: "/maps" gives ".../files/maps".
                if (fileDir != null) {
                	// The suffix check is case-sensitive, so a ".PNG" name takes the generic store
                	// path.
                	if(fileName.endsWith(".png")) {
                		Common.storeImageTempContent(new File(context.getFilesDir().getAbsolutePath() + fileDir), is, fileName);
                    }
                	else { 
                		Common.storeTempContent(new File(context.getFilesDir().getAbsolutePath() + fileDir), is, fileName);
                    }
                } else {
                	if(fileName.endsWith(".png")) {
                		Common.storeImageTempContent(context.getFilesDir(), is, fileName);
                    }
                	else { 
                		Common.storeTempContent(context.getFilesDir(), is, fileName);
                    }
                }
            }
        } catch (IOException ioe) {
            if (ioe instanceof HttpResponseException) {
                String code = "Error response code: " + ((HttpResponseException)ioe).getStatusCode();
                logger.e(code);
            } else {
            	logger.e("error: " + ioe);
            }
        } catch (RuntimeException ex) {
            // Should not happen, some problem in the code...
            httpget.abort();
            logger.e("error: " + ex);
        } finally {
            try {
                // If the request failed before the stream was obtained, is is null, and the
                // resulting exception is swallowed by the empty catch.
                is.close();
            } catch (Exception ignore) {
            }
        }
    }
}
