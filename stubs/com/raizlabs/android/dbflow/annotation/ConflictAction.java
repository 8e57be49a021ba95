// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction { NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE }
