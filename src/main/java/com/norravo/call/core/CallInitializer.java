/*
 * `ContentProvider` used for its `onCreate`, which Android runs when the app process starts, to
 * pass the Application to `e.t` and log a startup line. Its query, insert, update, delete and type
 * methods do nothing and return null, 0 or an empty string.
 */
package com.norravo.call.core;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.camera.core.c_2;
import androidx.camera.core.impl.utils.e;

public class CallInitializer extends ContentProvider {
    public boolean onCreate() {
        // The cast relies on the provider's context being the `Application`.
        Application app = (Application) getContext();
        if (app != null) {
            c_2.l("------------------PrebuiltCallInitializer onCreate() called,App start------------------");
            e.t(app);
        }
        // Returns true even when the context is null, so the provider counts as loaded either way.
        return true;
    }

    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "";
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
