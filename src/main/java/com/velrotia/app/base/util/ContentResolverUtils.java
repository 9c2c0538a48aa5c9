package com.velrotia.app.base.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import com.velrotia.app.base.base.BaseApp;

import app.log.AppLogger;

/**
 * content
 *
 */
public class ContentResolverUtils {
    private static final String TAG = "ContentResolverUtils";

    /**
     * Returns null when the application object is not yet available, so every public method below
     * has a fallback result instead of throwing.
     */
    private static ContentResolver getContentResolver() {
        Context context = BaseApp.getApplication();
        if (context == null) {
            return null;
        }

        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return null;
        }
        return resolver;
    }

    /**
     * insert
     *
     * @param path  uri
     * @param value contentValues
     * @return uri
     */
    public static Uri insert(Uri path, ContentValues value) {
        ContentResolver resolver = getContentResolver();
        if (resolver == null) {
            return null;
        }

        // Any exception from the provider is logged and turned into null, so null means either no
        // application context or a failed insert.
        try {
            return resolver.insert(path, value);
        } catch (Exception e) {
            AppLogger.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * query
     *
     * @param uri           uri
     * @param projection    projection
     * @param selection     "name like ?"
     * @param selectionArgs String[]{"%" + name + "%"}
     * @param sortOrder     sortOrder
     * @return Cursor
     */
    public static Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentResolver resolver = getContentResolver();
        if (resolver == null) {
            return null;
        }

        // Only SecurityException is caught here; other provider exceptions reach the caller. A
        // non-null cursor belongs to the caller, who must close it.
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SecurityException e) {
            AppLogger.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * update
     *
     * @param path          uri
     * @param values        contentValues
     * @param selection     selection
     * @param selectionArgs selectionArgs
     * @return 更新的条数
     */
    public static int update(Uri path, ContentValues values, String selection, String[] selectionArgs) {
        ContentResolver resolver = getContentResolver();
        if (resolver == null) {
            return 0;
        }

        // A return of 0 does not separate "no rows matched" from "no resolver" or "update threw".
        try {
            return resolver.update(path, values, selection, selectionArgs);
        } catch (Exception e) {
            AppLogger.error(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * query
     *
     * @param uri           uri
     * @param projection    projection
     * @param selection     "name like ?"
     * @param selectionArgs String[]{"%" + name + "%"}
     * @param sortOrder     sortOrder
     * @param cancellationSignal CancellationSignal
     * @return Cursor
     */
    public static Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder, CancellationSignal cancellationSignal) {
        ContentResolver resolver = getContentResolver();
        if (resolver == null) {
            return null;
        }

        // If the signal is cancelled, the resolver throws OperationCanceledException, which is not
        // caught here and reaches the caller.
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
        } catch (SecurityException e) {
            AppLogger.error(TAG, e.getMessage());
            return null;
        }
    }
}
