/*
 * Supplies cursors for SQLiteDatabase queries through one of two strategies fixed at construction.
 * Target is typed as Any so that it can hold either a SupportSQLiteQuery or a cursor-building
 * function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

// Mode 0 binds a SupportSQLiteQuery, any other mode delegates to a cursor-creating function
class QueryCursorFactory(val target: Any?, val mode: Int) : SQLiteDatabase.CursorFactory {

    @Suppress("UNCHECKED_CAST")
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor? {
        when (mode) {
            0 -> {
                val supportQuery = target as SupportSQLiteQuery
                // Arguments are bound before the cursor is built so that the query runs with them,
                // and a null query throws NullPointerException here.
                supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                val cursorFactory = target as (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor?
                return cursorFactory.invoke(db, masterQuery, editTable, query)
            }
        }
    }
}
