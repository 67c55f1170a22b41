/*
 * Singleton that lists the tables and views of mDb and formats each one as pipe-separated text
 * lines: a header row of column names followed by one line per row.
 */
package com.rallelix.android.weather.dump;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DumpSQLiteDB {
    private static DumpSQLiteDB instance;
    private SQLiteDatabase mDb;
    private List<String> mTableNames = new ArrayList<String>();

    /**
     * The table name list is filled once here, so it is a snapshot taken at the first getInstance
     * call.
     */
    private DumpSQLiteDB() {
        Cursor cursor = fetchTableNames();
        Log.w("", "count: " + cursor.getCount());
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String tableName = cursor.getString(cursor.getColumnIndex("name"));
            mTableNames.add(tableName);
            cursor.moveToNext();
        }
        cursor.close();
    }

    public static DumpSQLiteDB getInstance() {
        if (instance == null) {
            instance = new DumpSQLiteDB();
        }
        return instance;
    }

    public void logTableNames() {
        for (String tableNames : mTableNames) {
        }
    }

    /**
     * A background thread starts each table's thread and joins it before moving on, so tables are
     * processed one at a time, off the caller's thread; an interrupt only skips waiting for that
     * table.
     */
    public void logAllTableContent() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String tableNames : mTableNames) {
                    try {
                        Thread t = DumpSQLiteDB.this.logTable(tableNames, "");
                        t.start();
                        t.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * sqlite_master holds the schema entries; filtering on type keeps tables and views and drops
     * indexes and triggers.
     */
    private Cursor fetchTableNames() {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT name FROM sqlite_master ");
        sb.append("WHERE type IN ('table','view')");

        Cursor cursor = mDb.rawQuery(sb.toString(), null);

        return cursor;
    }

    /**
     * The returned thread is not started; the caller must start it, as logAllTableContent does.
     */
    public Thread logTable(final String tableName, final String logPrefix) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The header line comes first, so row lines follow it in cursor order.
                List<String> table = logTableHeader(tableName, logPrefix);
                table.addAll(logTableContent(tableName));

                if (table != null) {
                    for (String string : table) {
                    }
                }
            }
        });

        return thread;
    }

    private List<String> logTableHeader(String tableName, String logPrefix) {
        List<String> strings = new ArrayList<String>();

        // All-null arguments select every column with no filter; only the column names are read
        // before the cursor is closed.
        Cursor dbCursor = mDb.query(tableName, null, null, null, null, null, null);

        String[] columnNames = dbCursor.getColumnNames();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < columnNames.length; i++) {
            // For columns id and name this yields " id | name |".
            sb.append(" " + columnNames[i] + " |");
        }

        dbCursor.close();

        strings.add(sb.toString());

        return strings;
    }

    /**
     * Cursor.getType needs API 11, which is why the lint check is suppressed here.
     */
    @SuppressLint("NewApi")
    private List<String> logTableContent(final String tableName) {
        List<String> strings = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM " + tableName;
        Cursor cursor = mDb.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // A row (5, null, "x") becomes " 5 | NULL | x |"; blobs are shown as a
                    // placeholder rather than their bytes.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            sb.append(" NULL |");
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            sb.append(" " + cursor.getLong(i) + " |");
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            sb.append(" " + cursor.getFloat(i) + " |");
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            sb.append(" " + cursor.getString(i) + " |");
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            sb.append(" <BLOB> |");
                            break;
                    }
                }

                strings.add(sb.toString());

            } while (cursor.moveToNext());
        }

        cursor.close();

        return strings;
    }
}
