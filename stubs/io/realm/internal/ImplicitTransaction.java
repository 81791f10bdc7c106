// Stand-in for Realm's ImplicitTransaction (Realm's runtime needs native code that has no JVM
// build): the in-memory store of one Realm path, shared by every instance and thread of that path.
// It keeps the tables by name; its monitor guards every table read and write, and its write lock
// lets one transaction at a time change the data, whose rows at the start it keeps for a rollback.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Table, List<Object[]>> rowsAtStart = new HashMap<Table, List<Object[]>>();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * Returns the table of that name; a table that does not exist yet is made, with no columns.
     */
    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    /**
     * Waits until no other thread is in a write transaction, then starts one for this thread.
     */
    public void promoteToWrite() {
        writeLock.lock();
        synchronized (this) {
            for (Table table : tables.values()) {
                rowsAtStart.put(table, table.copyRows());
            }
        }
    }

    /**
     * Ends this thread's write transaction. Changes are made in place, so there is nothing to
     * write back.
     */
    public void commitAndContinueAsRead() {
        synchronized (this) {
            rowsAtStart.clear();
        }
        writeLock.unlock();
    }

    /**
     * Ends this thread's write transaction with every table's rows as they were at its start; a
     * table made during it is left empty.
     */
    public void rollbackAndContinueAsRead() {
        // Only rows go back; columns added during the transaction stay, while Realm's rollback
        // undoes them too.
        synchronized (this) {
            for (Table table : tables.values()) {
                List<Object[]> rows = rowsAtStart.get(table);
                table.setRows(rows == null ? new ArrayList<Object[]>() : rows);
            }
            rowsAtStart.clear();
        }
        writeLock.unlock();
    }
}
