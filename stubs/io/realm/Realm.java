// Stand-in for Realm (Realm's runtime needs native code that has no JVM build): a small in-memory
// table store. There is one store per Realm path (default.realm in the app's files dir), kept for
// the life of the process and shared by every instance and thread of that path. Each model's table,
// class_<Model>, is made by its generated proxy, io.realm.<Model>RealmProxy, on first use, and the
// objects handed out are those proxies over table rows. A thread gets the same instance for a path
// until it has closed it as often as it asked for it; objects read through a closed instance are no
// longer valid. Query results are snapshots (see RealmResults).
package io.realm;

import android.content.Context;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    private static final Map<String, ImplicitTransaction> STORES = new HashMap<String, ImplicitTransaction>();
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<String, Realm>();
        }
    };

    final ImplicitTransaction transaction;
    private int references;
    private boolean inTransaction;

    private Realm(ImplicitTransaction transaction) {
        this.transaction = transaction;
    }

    public static Realm getInstance(Context context) {
        String path = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
        Map<String, Realm> instances = INSTANCES.get();
        Realm realm = instances.get(path);
        if (realm == null) {
            synchronized (STORES) {
                ImplicitTransaction transaction = STORES.get(path);
                if (transaction == null) {
                    transaction = new ImplicitTransaction(path);
                    STORES.put(path, transaction);
                }
                realm = new Realm(transaction);
            }
            instances.put(path, realm);
        }
        realm.references++;
        return realm;
    }

    /**
     * Closes the instance at its last reference on this thread; a write transaction still open then
     * ends with its changes kept. Closing a closed instance does nothing.
     */
    public void close() {
        if (references == 0) {
            return;
        }
        references--;
        if (references == 0) {
            INSTANCES.get().remove(getPath(), this);
            if (inTransaction) {
                inTransaction = false;
                transaction.commitAndContinueAsRead();
            }
        }
    }

    boolean isClosed() {
        return references == 0;
    }

    void checkIfValid() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkIfInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public String getPath() {
        return transaction.getPath();
    }

    /**
     * Waits while another thread is in a transaction on the same path.
     */
    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("Nested transactions are not allowed.");
        }
        transaction.promoteToWrite();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfInTransaction();
        inTransaction = false;
        transaction.commitAndContinueAsRead();
    }

    /**
     * Ends the write transaction with the data as it was at its start.
     */
    public void cancelTransaction() {
        checkIfInTransaction();
        inTransaction = false;
        transaction.rollbackAndContinueAsRead();
    }

    /**
     * Copies the object into its table, or updates the row that has its primary key.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfInTransaction();
        return copyOrUpdate(object, new HashMap<RealmObject, RealmObjectProxy>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfInTransaction();
        Map<RealmObject, RealmObjectProxy> cache = new HashMap<RealmObject, RealmObjectProxy>();
        List<E> realmObjects = new ArrayList<E>();
        for (E object : objects) {
            realmObjects.add(copyOrUpdate(object, cache));
        }
        return realmObjects;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyOrUpdate(E object, Map<RealmObject, RealmObjectProxy> cache) {
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        return (E) callProxy(clazz, "copyOrUpdate", new Class<?>[] {Realm.class, clazz, boolean.class, Map.class},
                this, object, true, cache);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfInTransaction();
        Table table = getTable(clazz);
        return get(clazz, table.getRow(table.addEmptyRow()));
    }

    /**
     * Adds a row whose primary key column holds primaryKey; throws IllegalArgumentException when a
     * row already has it.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        checkIfInTransaction();
        Table table = getTable(clazz);
        // A String primary key throws ClassCastException here, unlike Realm, which accepts String
        // keys.
        long value = ((Number) primaryKey).longValue();
        if (table.findFirstLong(table.getPrimaryKey(), value) != -1) {
            throw new IllegalArgumentException("Primary key value already exists: " + value);
        }
        Row row = table.getRow(table.addEmptyRow());
        row.setLong(table.getPrimaryKey(), value);
        return get(clazz, row);
    }

    /**
     * Returns the model's table; on first use in this store the proxy makes it and validates it,
     * which sets the column indices its accessors read.
     */
    Table getTable(Class<? extends RealmObject> clazz) {
        String name = "class_" + clazz.getSimpleName();
        synchronized (transaction) {
            if (!transaction.hasTable(name)) {
                callProxy(clazz, "initTable", new Class<?>[] {ImplicitTransaction.class}, transaction);
                callProxy(clazz, "validateTable", new Class<?>[] {ImplicitTransaction.class}, transaction);
            }
            return transaction.getTable(name);
        }
    }

    /**
     * Returns a new proxy of the model over the row, read through this instance.
     */
    <E extends RealmObject> E get(Class<E> clazz, Row row) {
        try {
            E object = clazz.cast(proxyClass(clazz).getDeclaredConstructor().newInstance());
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make the proxy of " + clazz.getSimpleName(), e);
        }
    }

    private static Object callProxy(Class<?> clazz, String method, Class<?>[] types, Object... args) {
        try {
            return proxyClass(clazz).getMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + method + " of " + clazz.getSimpleName(), e);
        }
    }

    private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
    }
}
