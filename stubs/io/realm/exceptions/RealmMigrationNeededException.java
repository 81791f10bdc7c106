// Stand-in for Realm's RealmMigrationNeededException (Realm's runtime needs native code that has no
// JVM build): thrown by a proxy's validateTable when a stored table does not match its model.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        // Realm keeps the path for getPath; here it is only added to the message.
        super(message + " (" + path + ")");
    }
}
