/*
 * Hooks into app startup through the content-provider lifecycle: when the system creates the
 * provider, onCreate hands the context to PreferenceStore.init. The provider serves no data, so
 * each query, insert, update, delete and getType call returns null or zero, and a null uri throws
 * from Intrinsics.checkNotNullParameter.
 */
package com.torritor.time.kv;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.storage.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class KvInitializer extends ContentProvider {

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null uri makes checkNotNullParameter throw a NullPointerException, so the plain throw
        // after it is not reached; any other uri deletes nothing and yields 0.
        if (uri == null) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            throw null;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        if (uri != null) {
            return null;
        }
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        if (uri != null) {
            return null;
        }
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw null;
    }

    @Override
    public boolean onCreate() {
        // Initializes the key-value store with the application context at startup
        Context context = getContext();
        // If getContext returns null, initialization is skipped but onCreate still reports
        // success.
        if (context != null) {
            PreferenceStore.init(context);
        }
        // Returning true tells the system the provider loaded.
        return true;
    }

    @Override
    public Cursor query(
        Uri uri,
        String[] projection,
        String selection,
        String[] selectionArgs,
        String sortOrder
    ) {
        if (uri != null) {
            return null;
        }
        Intrinsics.checkNotNullParameter(uri, "uri");
        throw null;
    }

    @Override
    public int update(
        Uri uri,
        ContentValues contentValues,
        String selection,
        String[] selectionArgs
    ) {
        if (uri == null) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            throw null;
        }
        return 0;
    }
}
