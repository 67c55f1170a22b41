/*
 * Captures a WorkSpecDao_Impl and a connection so a later call with an androidx.collection.f_2 map
 * runs WorkSpecDao_Impl.q when caseId is 0, or WorkSpecDao_Impl.n for any other id, passing all
 * three along.
 */
package androidx.work.impl.model;

import kotlin.jvm.functions.Function1;

public final class k_2 implements Function1 {
    public final int caseId;
    public final WorkSpecDao_Impl dao;
    public final androidx.sqlite.a connection;

    public k_2(WorkSpecDao_Impl dao, androidx.sqlite.a connection, int caseId) {
        this.caseId = caseId;
        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        androidx.sqlite.a connection = this.connection;
        WorkSpecDao_Impl dao = this.dao;
        androidx.collection.f_2 map = (androidx.collection.f_2) obj;
        switch (caseId) {
            case 0:
                return WorkSpecDao_Impl.q(dao, connection, map);
            default:
                return WorkSpecDao_Impl.n(dao, connection, map);
        }
    }
}
