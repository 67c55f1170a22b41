/*
 * Debug logging helpers that act only while TeltaTix.DEBUG_MODE is set: they send a message to
 * Logcat under one shared tag and also append it to a log file from a background thread. debug,
 * info, warn and error follow the same pattern: start a LogWriterThread, then return the result of
 * the Logcat call, or 0 when debug mode is off. logJson also requires SHOW_JSON and pretty-prints
 * JSON objects or arrays. TeeOutputStream is a separate stream wrapper that copies each byte to
 * its target, to System.out and to a file in external storage.
 */
package com.teltatix.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.compose.foundation.y;

import app.services.LogFileWriter;

import com.teltatix.sdk.IntegrationChecker;
import com.teltatix.sdk.TeltaTix;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebugLog {
    
    public static String appName = "TeltaTix";
    public static String debugTag = y.p(new StringBuilder(), DebugLog.appName, "/DEBUG");
    public static String logFileName = y.p(new StringBuilder(), DebugLog.appName, ".txt");
    
    /**
     * Number of spaces per nesting level passed to toString when JSON is pretty-printed.
     */
    public static int jsonIndent = 4;
    
    public static int debug(Context context, String message) {
        if (TeltaTix.DEBUG_MODE) {
            writeToFile(context, message);
            // The file write runs on another thread, so it may finish after this method returns.
            return android.util.Log.d(debugTag, message);
        }
        
        return 0;
    }
    
    private static void logJsonContent(String tag, String jsonContent) {
        // TextUtils.isEmpty covers both null and the empty string, so the startsWith checks below
        // never receive null.
        if (TextUtils.isEmpty(jsonContent)) {
            android.util.Log.d(tag, "Empty/Null json content");
            return;
        }
      
        try {
          // Only the first character chooses the parser; text that starts with anything else,
          // including leading whitespace, is not logged at all.
          if (jsonContent.startsWith("{")) {
              JSONObject jsonObject = new JSONObject(jsonContent);
              android.util.Log.d(tag, jsonObject.toString(jsonIndent));
              return;
          
          }
          if (jsonContent.startsWith("[")) {
              JSONArray jsonArray = new JSONArray(jsonContent);
              android.util.Log.d(tag, jsonArray.toString(jsonIndent));
              return;
          }
        } 
        catch (JSONException e) {
            // Malformed JSON is logged as the parser's message, followed by the raw text on a new
            // line.
            android.util.Log.d(tag, e.getMessage() + "\n" + jsonContent);
          }
    }
    
    public static int info(Context context, String message) {
        if (TeltaTix.DEBUG_MODE) {
            writeToFile(context, message);
            return android.util.Log.i(debugTag, message);
        }
        
        return 0;
    }
    
    public static void logJson(Context context, String jsonContent) {
        if (TeltaTix.DEBUG_MODE) {
            if (TeltaTix.SHOW_JSON) {
                logJsonContent(debugTag, jsonContent);
                // The file receives the raw, unindented text, not the pretty-printed form.
                writeToFile(context, jsonContent);
            }
        }
    }
    
    public static int logObject(Object object, String message) {
        return 0;
    }
    
    public static int logObjectInfo(Object object, String message) {
        return 0;
    }
    
    public static int logTagged(String tag, String message) {
        return 0;
    }
    
    public static int logClass(Class<?> clazz, String message) {
        return 0;
    }
    
    public static int warn(Context context, String message) {
        if (TeltaTix.DEBUG_MODE) {
            writeToFile(context, message);
            return android.util.Log.w(debugTag, message);
        }
        
        return 0;
    }
    
    public static void logObjectWarning(Object object, String message) {
    }
    
    public static int error(Context context, String message) {
        if (TeltaTix.DEBUG_MODE) {
            writeToFile(context, message);
            return android.util.Log.e(debugTag, message);
        }
        
        return 0;
    }
    
    private static void writeToFile(Context context, String message) {
        // Each call starts its own thread, so messages from calls made close together can reach
        // the file in any order.
        Thread thread = new LogWriterThread(context, message);
        thread.start();
    }
    
    /**
     * Passes each byte to the target stream, echoes it to System.out and appends it to the log file.
     */
    public static class TeeOutputStream extends OutputStream {
        private OutputStream target;
        
        public TeeOutputStream(OutputStream target) {
            this.target = target;
        }

        @Override
        public void close() throws IOException {
            if (this.target != null) {
                this.target.close();
            }
        }

        @Override
        public void flush() throws IOException {
            if (this.target != null) {
                this.target.flush();
            }
        }

        @Override
        public void write(int b) throws IOException {
            // The target and System.out receive the byte before the file is touched, so a file
            // failure does not stop them.
            this.target.write(b);
            System.out.write(b);
            String fileName = logFileName;
            char character = (char) b;
            // For every byte the file is opened in append mode, written, flushed and closed while
            // holding the LogFileWriter class lock. This serializes the append with any other code
            // that locks the same class.
            synchronized (LogFileWriter.class) {
                File file = new File(Environment.getExternalStorageDirectory(), fileName);
                OutputStream fileWriter = null;
                BufferedOutputStream bufferedWriter = null;
                try {
                    fileWriter = new FileOutputStream(file, true);
                    bufferedWriter = new BufferedOutputStream(fileWriter);
                    bufferedWriter.write(b);
                    bufferedWriter.flush();
                } catch (Exception e) {
                    // File errors are passed to logClass and do not propagate, so the caller's
                    // write still succeeds.
                    logClass(LogFileWriter.class, "Exception: " + e.getMessage());
                } finally {
                    try {
                        if (bufferedWriter != null) {
                            bufferedWriter.close();
                        }
                        if (fileWriter != null) {
                            fileWriter.close();
                        }
                    } catch (IOException e) {
                        // closing errors are ignored
                    }
                }
            }
        }
    }
    
    public static class LogWriterThread extends Thread {
        public String message;
        public Context context;

        public LogWriterThread(Context context, String message) {
            super();
            
            this.context = context;
            this.message = message;
        }

        @Override
        public void run() {
            try {
                // Reads the app's declared permissions so the checker can decide whether storage
                // may be written; if it says no, nothing is written.
                PackageInfo pi = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_PERMISSIONS);
                IntegrationChecker checker = new IntegrationChecker(this.context);
                
                if (checker.checkStoragePermissions(pi)) {
                    
                    // ustalenie timestampu
                    long date = System.currentTimeMillis();
                    Date dateObj = new Date(date);
                    // A new formatter per run because SimpleDateFormat is not thread-safe; the
                    // SSS prints milliseconds padded to three digits, so 45 ms shows as .045.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    // The timestamp is taken when the thread runs, not when debug, info, warn or
                    // error was called.
                    this.message = formatter.format(dateObj) + ": " + this.message;

                    LogFileWriter.appendToFile(logFileName, message);
                }
            } catch (PackageManager.NameNotFoundException e) {
                com.android.installreferrer.api.a.b(e);
            }
        }
    }
}
