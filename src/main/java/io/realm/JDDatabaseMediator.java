/*
 * Dispatches each Realm mediator operation for eight model classes to the matching proxy class, so
 * the Realm runtime can build schemas, create and copy objects, insert in bulk and import JSON
 * without knowing the concrete types. Every method first settles on one model class, either from a
 * Class argument or from an object's runtime class, where a RealmObjectProxy instance stands for
 * its superclass. It then walks a single if-else chain of exact tests. A class outside that chain
 * makes the method throw the exception built by getMissingProxyClassException. The only shared
 * state is the unmodifiable MODEL_CLASSES set, filled once when the class loads and never changed
 * afterwards, so no call order between the methods is required.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The eight classes named in MODEL_CLASSES reappear in every dispatch chain below. Adding or
 * removing a model class therefore means editing the set and every chain together. A class present
 * in one place but absent from another would pass one lookup and then fail the next with the
 * missing-proxy exception.
 */
@RealmModule
class JDDatabaseMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator serves. It is built once in the static block and
     * returned unchanged by getModelClasses, and the if-else chains in the methods below mirror
     * its contents.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 8 is only a sizing hint and does not cap the set. With HashSet's
        // default 0.75 load factor the table holds six entries before it grows, so it resizes once
        // while the eight adds run. Iteration order is unspecified, so callers cannot expect it to
        // follow the order of these lines.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(8);
        // A set ignores a class added twice, so the set holds eight members only while each add
        // names a distinct class.
        modelClasses.add(com.valneno.smileback.data.JDUserChapter.class);
        modelClasses.add(com.valneno.smileback.data.JDUser.class);
        modelClasses.add(com.valneno.smileback.data.JDLauncherEntity.class);
        modelClasses.add(com.valneno.smileback.data.JDDataCourse.class);
        modelClasses.add(com.valneno.smileback.data.JDDataChapter.class);
        modelClasses.add(com.valneno.smileback.data.JDDataCatalogue.class);
        modelClasses.add(com.valneno.module.search.historyDB.JDSearchHistoryTable.class);
        modelClasses.add(com.valneno.module.search.historyDB.JDSearchHistoryItem.class);
        // The unmodifiable wrapper makes add or remove on the returned set throw
        // UnsupportedOperationException. The local HashSet reference never escapes this block, so
        // the wrapper is the only way to reach the contents.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, pairing each model class with the expected schema
     * description reported by its proxy class. A caller can change the returned map without
     * affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity again matches the eight puts below. A put left out here would drop that
        // class from the expected schema map even though it still appears in MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(8);
        // The keys are model classes, not proxy classes, which is the same kind of key the other
        // lookups in this mediator test against.
        infoMap.put(com.valneno.smileback.data.JDUserChapter.class, io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.valneno.smileback.data.JDUser.class, io.realm.com_valneno_smileback_data_JDUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.valneno.smileback.data.JDLauncherEntity.class, io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.valneno.smileback.data.JDDataCourse.class, io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.valneno.smileback.data.JDDataChapter.class, io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.valneno.smileback.data.JDDataCatalogue.class, io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.valneno.module.search.historyDB.JDSearchHistoryTable.class, io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.valneno.module.search.historyDB.JDSearchHistoryItem.class, io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column metadata for one model class by handing the schema info to that class's
     * proxy. Every branch tests exact class equality, so a subclass of a model class matches no
     * branch and falls through to the throw.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Any exception from checkClass is raised before the chain is consulted. Only a class that
        // gets past it and matches no branch reaches the throw at the end.
        checkClass(clazz);

        // Branch order does not change the result, because each test is exact equality against a
        // distinct class. The order only sets how many comparisons a class costs: JDUserChapter
        // takes one, and JDSearchHistoryItem takes eight.
        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            return io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            return io.realm.com_valneno_smileback_data_JDUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            return io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            return io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            return io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            return io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            return io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            return io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException only builds the exception and this line throws it, so
            // the method never returns null for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its name string. getClazzImpl must accept exactly the same strings, so
     * that a round trip such as JDUser.class to "JDUser" and back lands on the same class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Exact equals on the Class object means only the model class itself matches. Any
        // subclass, proxy or not, falls through to the throw.
        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            // The strings are the bare simple names even for the two classes from the second
            // package. Simple names must therefore stay unique across the eight classes for
            // getClazzImpl to tell them apart.
            return "JDUserChapter";
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            return "JDUser";
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            return "JDLauncherEntity";
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            return "JDDataCourse";
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            return "JDDataChapter";
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            return "JDDataCatalogue";
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            return "JDSearchHistoryTable";
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            return "JDSearchHistoryItem";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Turns a name string back into its model class, the inverse of getSimpleClassNameImpl. The
     * comparison is whole-string and case-sensitive, so "JDUser" does not match "JDUserChapter",
     * and "jduser" matches nothing.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs first. A name that gets past it but is none of the eight strings
        // reaches getMissingProxyClassException with the string rather than a Class.
        checkClassName(className);

        // equals is called on className, so a null name that got past checkClassName would throw
        // NullPointerException here.
        if (className.equals("JDUserChapter")) {
            return com.valneno.smileback.data.JDUserChapter.class;
        } else if (className.equals("JDUser")) {
            return com.valneno.smileback.data.JDUser.class;
        } else if (className.equals("JDLauncherEntity")) {
            return com.valneno.smileback.data.JDLauncherEntity.class;
        } else if (className.equals("JDDataCourse")) {
            return com.valneno.smileback.data.JDDataCourse.class;
        } else if (className.equals("JDDataChapter")) {
            return com.valneno.smileback.data.JDDataChapter.class;
        } else if (className.equals("JDDataCatalogue")) {
            return com.valneno.smileback.data.JDDataCatalogue.class;
        } else if (className.equals("JDSearchHistoryTable")) {
            return com.valneno.module.search.historyDB.JDSearchHistoryTable.class;
        } else if (className.equals("JDSearchHistoryItem")) {
            return com.valneno.module.search.historyDB.JDSearchHistoryItem.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a class has a primary key: true for six of the eight model classes, false
     * for JDUserChapter and JDSearchHistoryItem. Unlike the other lookups it uses
     * isAssignableFrom, so a subclass of a listed class also answers true. An unknown class
     * answers false instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Giving a model class a primary key means adding a term here. Without it, this method
        // answers false for that class while its other lookups still succeed.
        return com.valneno.smileback.data.JDUser.class.isAssignableFrom(clazz)
            || com.valneno.smileback.data.JDLauncherEntity.class.isAssignableFrom(clazz)
            || com.valneno.smileback.data.JDDataCourse.class.isAssignableFrom(clazz)
            || com.valneno.smileback.data.JDDataChapter.class.isAssignableFrom(clazz)
            || com.valneno.smileback.data.JDDataCatalogue.class.isAssignableFrom(clazz)
            || com.valneno.module.search.historyDB.JDSearchHistoryTable.class.isAssignableFrom(clazz);
    }

    /**
     * Creates a proxy object for clazz bound to the given realm, row and column info. The proxy
     * constructors are called with no arguments, so those values reach the new object only through
     * the shared object context, not through parameters.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and used in both the try block and the finally clause, so
        // the instance that is filled is the same one that is cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any constructor runs. baseRealm
            // arrives as Object and is cast here, so a value that is not a BaseRealm throws
            // ClassCastException before anything is stored; the finally clause still runs clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Because checkClass comes after set, a rejection here still leaves the finally clause
            // to clear the values just stored.
            checkClass(clazz);

            // clazz.cast types the new proxy as E without an unchecked warning. If the proxy were
            // not an instance of clazz, the cast would throw ClassCastException.
            if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
                return clazz.cast(new io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy());
            } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
                return clazz.cast(new io.realm.com_valneno_smileback_data_JDUserRealmProxy());
            } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
                return clazz.cast(new io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy());
            } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
                return clazz.cast(new io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy());
            } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
                return clazz.cast(new io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy());
            } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
                return clazz.cast(new io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy());
            } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
                return clazz.cast(new io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy());
            } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
                return clazz.cast(new io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs after a normal return and after every exception above. The
            // stored realm, row and column info therefore never outlive this call.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set instance on every call rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into the realm, or updates an existing object when update is true. The proxy
     * class receives the realm, that class's column info fetched from the realm schema, the
     * object, the flag, the caller's cache map and the import flags.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Worked case: a managed JDUser is a RealmObjectProxy whose superclass is JDUser, so
        // getSuperclass yields JDUser. An unmanaged JDUser is not a proxy, and its own class is
        // already JDUser. Both reach this chain as JDUser. No checkClass call precedes this chain.
        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            //noinspection UnnecessaryLocalVariable
            E realmObject = clazz.cast(io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.copyOrUpdate(realm, (io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.JDUserChapterColumnInfo) realm.getSchema().getColumnInfo(com.valneno.smileback.data.JDUserChapter.class), (com.valneno.smileback.data.JDUserChapter) obj, update, cache, flags));
            return realmObject;
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            //noinspection UnnecessaryLocalVariable
            E realmObject = clazz.cast(io.realm.com_valneno_smileback_data_JDUserRealmProxy.copyOrUpdate(realm, (io.realm.com_valneno_smileback_data_JDUserRealmProxy.JDUserColumnInfo) realm.getSchema().getColumnInfo(com.valneno.smileback.data.JDUser.class), (com.valneno.smileback.data.JDUser) obj, update, cache, flags));
            return realmObject;
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            //noinspection UnnecessaryLocalVariable
            E realmObject = clazz.cast(io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.copyOrUpdate(realm, (io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.JDLauncherEntityColumnInfo) realm.getSchema().getColumnInfo(com.valneno.smileback.data.JDLauncherEntity.class), (com.valneno.smileback.data.JDLauncherEntity) obj, update, cache, flags));
            return realmObject;
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            //noinspection UnnecessaryLocalVariable
            E realmObject = clazz.cast(io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.copyOrUpdate(realm, (io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.JDDataCourseColumnInfo) realm.getSchema().getColumnInfo(com.valneno.smileback.data.JDDataCourse.class), (com.valneno.smileback.data.JDDataCourse) obj, update, cache, flags));
            return realmObject;
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            //noinspection UnnecessaryLocalVariable
            E realmObject = clazz.cast(io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.copyOrUpdate(realm, (io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.JDDataChapterColumnInfo) realm.getSchema().getColumnInfo(com.valneno.smileback.data.JDDataChapter.class), (com.valneno.smileback.data.JDDataChapter) obj, update, cache, flags));
            return realmObject;
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            //noinspection UnnecessaryLocalVariable
            E realmObject = clazz.cast(io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.copyOrUpdate(realm, (io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.JDDataCatalogueColumnInfo) realm.getSchema().getColumnInfo(com.valneno.smileback.data.JDDataCatalogue.class), (com.valneno.smileback.data.JDDataCatalogue) obj, update, cache, flags));
            return realmObject;
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            //noinspection UnnecessaryLocalVariable
            E realmObject = clazz.cast(io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.copyOrUpdate(realm, (io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.JDSearchHistoryTableColumnInfo) realm.getSchema().getColumnInfo(com.valneno.module.search.historyDB.JDSearchHistoryTable.class), (com.valneno.module.search.historyDB.JDSearchHistoryTable) obj, update, cache, flags));
            return realmObject;
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            //noinspection UnnecessaryLocalVariable
            E realmObject = clazz.cast(io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.copyOrUpdate(realm, (io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.JDSearchHistoryItemColumnInfo) realm.getSchema().getColumnInfo(com.valneno.module.search.historyDB.JDSearchHistoryItem.class), (com.valneno.module.search.historyDB.JDSearchHistoryItem) obj, update, cache, flags));
            return realmObject;
        } else {
            // Reached for any class outside the eight, including a non-proxy subclass of a model
            // class, because getClass then returns the subclass itself.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy class and returns the long the proxy produces. The
     * caller's cache is passed down untouched by this method.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // Class resolution is the same as in copyOrUpdate, but no column info is looked up here.
        // Each proxy's insert receives only the realm, the cast object and the cache.
        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            return io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.insert(realm, (com.valneno.smileback.data.JDUserChapter) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            return io.realm.com_valneno_smileback_data_JDUserRealmProxy.insert(realm, (com.valneno.smileback.data.JDUser) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            return io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.insert(realm, (com.valneno.smileback.data.JDLauncherEntity) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            return io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.insert(realm, (com.valneno.smileback.data.JDDataCourse) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            return io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.insert(realm, (com.valneno.smileback.data.JDDataChapter) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            return io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.insert(realm, (com.valneno.smileback.data.JDDataCatalogue) object, cache);
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            return io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.insert(realm, (com.valneno.module.search.historyDB.JDSearchHistoryTable) object, cache);
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            return io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.insert(realm, (com.valneno.module.search.historyDB.JDSearchHistoryItem) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert. An empty collection returns without touching the realm. Otherwise the first
     * element picks the proxy class for the whole batch and is inserted on its own, and any
     * remaining elements go to that proxy's iterator overload.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The next() call below consumes the first element, so
        // the iterator overload starts at the second element and never sees the first again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object stays null unless the collection has an element, and it is not read after the
        // first-element dispatch.
        RealmModel object = null;
        // One cache map, presized to the collection size, is shared by the first-element insert
        // and the iterator insert, so both phases write to the same map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With an empty collection this test fails and the method ends. The cache is created but
        // then discarded.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Only the first element's class is examined; later elements pass to the proxy without
            // a class check here, so the batch is treated as a single model class. A null first
            // element fails the instanceof test and then throws NullPointerException at getClass.
            if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
                io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.insert(realm, (com.valneno.smileback.data.JDUserChapter) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
                io.realm.com_valneno_smileback_data_JDUserRealmProxy.insert(realm, (com.valneno.smileback.data.JDUser) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
                io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.insert(realm, (com.valneno.smileback.data.JDLauncherEntity) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
                io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.insert(realm, (com.valneno.smileback.data.JDDataCourse) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
                io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.insert(realm, (com.valneno.smileback.data.JDDataChapter) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
                io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.insert(realm, (com.valneno.smileback.data.JDDataCatalogue) object, cache);
            } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
                io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.insert(realm, (com.valneno.module.search.historyDB.JDSearchHistoryTable) object, cache);
            } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
                io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.insert(realm, (com.valneno.module.search.historyDB.JDSearchHistoryItem) object, cache);
            } else {
                // An unknown first class throws before this method writes any element.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection, hasNext is now false and the method ends after the
            // single insert. For three elements, the iterator insert below receives the second and
            // third.
            if (iterator.hasNext()) {
                // This chain tests the same clazz value in the same order as the one above, so it
                // always picks the same proxy class.
                if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
                    io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
                    io.realm.com_valneno_smileback_data_JDUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
                    io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
                    io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
                    io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
                    io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
                    io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
                    io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Uses the same dispatch as the single-object insert, but calls each proxy's insertOrUpdate
     * and returns its long result.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            return io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDUserChapter) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            return io.realm.com_valneno_smileback_data_JDUserRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDUser) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            return io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDLauncherEntity) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            return io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDDataCourse) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            return io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDDataChapter) object, cache);
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            return io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDDataCatalogue) object, cache);
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            return io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.insertOrUpdate(realm, (com.valneno.module.search.historyDB.JDSearchHistoryTable) object, cache);
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            return io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.insertOrUpdate(realm, (com.valneno.module.search.historyDB.JDSearchHistoryItem) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Follows the bulk insert shape exactly. Nothing happens for an empty collection. Otherwise
     * the first element decides the proxy class and is handled alone, then the shared iterator and
     * cache go to that proxy's iterator overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Worked case: for a list of two JDDataChapter objects, the first goes through the
        // single-object insertOrUpdate of the JDDataChapter proxy. The iterator, now at the second
        // object, then goes to that proxy's iterator overload.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // This call handles the first element only. The cache it receives is the same map
            // later given to the iterator overload.
            if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
                io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDUserChapter) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
                io.realm.com_valneno_smileback_data_JDUserRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDUser) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
                io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDLauncherEntity) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
                io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDDataCourse) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
                io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDDataChapter) object, cache);
            } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
                io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.insertOrUpdate(realm, (com.valneno.smileback.data.JDDataCatalogue) object, cache);
            } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
                io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.insertOrUpdate(realm, (com.valneno.module.search.historyDB.JDSearchHistoryTable) object, cache);
            } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
                io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.insertOrUpdate(realm, (com.valneno.module.search.historyDB.JDSearchHistoryItem) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held one element, so the iterator overload is called
            // only while at least one element remains.
            if (iterator.hasNext()) {
                // This repeats the earlier chain on the unchanged clazz, so the iterator overload
                // always belongs to the same proxy that handled the first element.
                if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
                    io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
                    io.realm.com_valneno_smileback_data_JDUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
                    io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
                    io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
                    io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
                    io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
                    io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
                    io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates one object of clazz from a JSONObject, or updates one when update is true, by
     * handing the realm, the JSON and the flag to the proxy class. A JSONException from the proxy
     * propagates to the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class comes from the argument rather than from an object, so no superclass step is
        // needed, and checkClass sees it before the chain.
        checkClass(clazz);

        // clazz.cast checks at run time that the proxy's result is an instance of clazz and
        // returns it typed as E.
        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            return clazz.cast(io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            return clazz.cast(io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds one object of clazz by reading from an android.util.JsonReader. This path has no
     * update flag, and an IOException from the reader propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checking happens in the same order as in the JSONObject path: checkClass first, then the
        // exact-equality chain, then the missing-proxy throw.
        checkClass(clazz);

        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            return clazz.cast(io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            return clazz.cast(io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            return clazz.cast(io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object through its proxy class. The proxy receives
     * the object, a starting depth of 0, maxDepth and the caller's cache.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass of a managed proxy generated by RealmProxy is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // getSuperclass is taken without the RealmObjectProxy test used in copyOrUpdate, so
        // realmObject must be a proxy instance. For an unmanaged JDUser the superclass is JDUser's
        // own parent, not JDUser, so no branch matches and the final throw is reached.
        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            //noinspection UnnecessaryLocalVariable
            E result = clazz.cast(io.realm.com_valneno_smileback_data_JDUserChapterRealmProxy.createDetachedCopy((com.valneno.smileback.data.JDUserChapter) realmObject, 0, maxDepth, cache));
            return result;
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            //noinspection UnnecessaryLocalVariable
            E result = clazz.cast(io.realm.com_valneno_smileback_data_JDUserRealmProxy.createDetachedCopy((com.valneno.smileback.data.JDUser) realmObject, 0, maxDepth, cache));
            return result;
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            //noinspection UnnecessaryLocalVariable
            E result = clazz.cast(io.realm.com_valneno_smileback_data_JDLauncherEntityRealmProxy.createDetachedCopy((com.valneno.smileback.data.JDLauncherEntity) realmObject, 0, maxDepth, cache));
            return result;
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            //noinspection UnnecessaryLocalVariable
            E result = clazz.cast(io.realm.com_valneno_smileback_data_JDDataCourseRealmProxy.createDetachedCopy((com.valneno.smileback.data.JDDataCourse) realmObject, 0, maxDepth, cache));
            return result;
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            //noinspection UnnecessaryLocalVariable
            E result = clazz.cast(io.realm.com_valneno_smileback_data_JDDataChapterRealmProxy.createDetachedCopy((com.valneno.smileback.data.JDDataChapter) realmObject, 0, maxDepth, cache));
            return result;
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            //noinspection UnnecessaryLocalVariable
            E result = clazz.cast(io.realm.com_valneno_smileback_data_JDDataCatalogueRealmProxy.createDetachedCopy((com.valneno.smileback.data.JDDataCatalogue) realmObject, 0, maxDepth, cache));
            return result;
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            //noinspection UnnecessaryLocalVariable
            E result = clazz.cast(io.realm.com_valneno_module_search_historyDB_JDSearchHistoryTableRealmProxy.createDetachedCopy((com.valneno.module.search.historyDB.JDSearchHistoryTable) realmObject, 0, maxDepth, cache));
            return result;
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            //noinspection UnnecessaryLocalVariable
            E result = clazz.cast(io.realm.com_valneno_module_search_historyDB_JDSearchHistoryItemRealmProxy.createDetachedCopy((com.valneno.module.search.historyDB.JDSearchHistoryItem) realmObject, 0, maxDepth, cache));
            return result;
        } else {
            // Also reached for a proxy of a class outside the eight, since its superclass then
            // matches no branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports each of the eight model classes as not embedded. An unknown class throws instead of
     * answering false, which differs from hasPrimaryKeyImpl.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Exact equals means a proxy class passed here instead of its model class reaches the
        // throw.
        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            return false;
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            return false;
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            return false;
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            return false;
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            return false;
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            return false;
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            return false;
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Never returns normally. Every known class throws the not-embedded exception, consistent with
     * isEmbedded answering false for all eight, and any other class throws the missing-proxy
     * exception.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc, E managedDst, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The superclass of a managed proxy generated by RealmProxy is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDst.getClass().getSuperclass();

        // The class comes from managedDst's superclass, so managedDst is taken to be a proxy
        // instance. realm, unmanagedSrc, cache and flags are not read on any branch.
        if (clazz.equals(com.valneno.smileback.data.JDUserChapter.class)) {
            // The message argument is the fully qualified class name, unlike the bare simple names
            // returned by getSimpleClassNameImpl.
            throw getNotEmbeddedClassException("com.valneno.smileback.data.JDUserChapter");
        } else if (clazz.equals(com.valneno.smileback.data.JDUser.class)) {
            throw getNotEmbeddedClassException("com.valneno.smileback.data.JDUser");
        } else if (clazz.equals(com.valneno.smileback.data.JDLauncherEntity.class)) {
            throw getNotEmbeddedClassException("com.valneno.smileback.data.JDLauncherEntity");
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCourse.class)) {
            throw getNotEmbeddedClassException("com.valneno.smileback.data.JDDataCourse");
        } else if (clazz.equals(com.valneno.smileback.data.JDDataChapter.class)) {
            throw getNotEmbeddedClassException("com.valneno.smileback.data.JDDataChapter");
        } else if (clazz.equals(com.valneno.smileback.data.JDDataCatalogue.class)) {
            throw getNotEmbeddedClassException("com.valneno.smileback.data.JDDataCatalogue");
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryTable.class)) {
            throw getNotEmbeddedClassException("com.valneno.module.search.historyDB.JDSearchHistoryTable");
        } else if (clazz.equals(com.valneno.module.search.historyDB.JDSearchHistoryItem.class)) {
            throw getNotEmbeddedClassException("com.valneno.module.search.historyDB.JDSearchHistoryItem");
        } else {
            // Reached when managedDst's superclass is none of the eight, for example when a
            // non-proxy model object is passed.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns true unconditionally; the answer depends on no model class and on no state of this
     * mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
