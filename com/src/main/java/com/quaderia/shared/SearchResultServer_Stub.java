/*
 * Acts as the client-side proxy for a remote search-result server: every call on a
 * SearchResultServerInterface method becomes a single RemoteRef.invoke on the inherited ref field,
 * which carries the call to the remote object and hands back its reply. When the class loads, the
 * static initializer looks up each interface method once by reflection and keeps the Method
 * objects in static fields, caching the Class objects it needs through class$ along the way. Each
 * forwarding method then boxes its primitive arguments into an Object array in parameter order,
 * passes the matching Method and a fixed long, and casts or unboxes the reply. Runtime and remote
 * exceptions pass through unchanged. Other checked exceptions are wrapped in UnexpectedException,
 * except in methods that declare Exception, where they propagate as thrown.
 */
package com.quaderia.shared;

import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.SuperFinderRequest;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Hashtable;

/**
 * Extending RemoteStub makes each instance a RemoteObject that holds a ref field and is
 * Serializable, so the proxy itself can be passed to another JVM and rebuilt there. Being final,
 * no subclass can change how calls are forwarded.
 */
public final class SearchResultServer_Stub
    extends RemoteStub
    implements SearchResultServerInterface, Remote
{
    /**
     * Fixed serialization version for the stub. Because RemoteStub is Serializable, a stub written
     * by one build can only be read by a class whose value is also 2; otherwise deserialization
     * fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Each of these fields holds the reflected interface Method for one remote operation. It is
     * filled once in the static initializer and passed on every call to RemoteRef.invoke; the
     * numeric suffix only keeps the names unique.
     */
    private static java.lang.reflect.Method $method_AreYouAlive_0;
    private static java.lang.reflect.Method $method_appendRSet_1;
    private static java.lang.reflect.Method $method_appendSFRset_2;
    private static java.lang.reflect.Method $method_appendWebSiteResults_3;
    private static java.lang.reflect.Method $method_deleteRecord_4;
    private static java.lang.reflect.Method $method_dumpHash_5;
    private static java.lang.reflect.Method $method_getZalrevoResults_6;
    private static java.lang.reflect.Method $method_getCookie_7;
    private static java.lang.reflect.Method $method_getCookies_8;
    /**
     * This second getCookies field takes a String array. It is kept apart from the single-argument
     * overload above because getMethod resolves each overload by its full parameter list.
     */
    private static java.lang.reflect.Method $method_getCookies_9;
    private static java.lang.reflect.Method $method_getDBCount_10;
    private static java.lang.reflect.Method $method_getDBIDForDate_11;
    private static java.lang.reflect.Method $method_getDBNumber_12;
    private static java.lang.reflect.Method $method_getExpandedRSet_13;
    private static java.lang.reflect.Method $method_getHLResults_14;
    private static java.lang.reflect.Method $method_getInfo_15;
    private static java.lang.reflect.Method $method_getLastDateCreated_16;
    private static java.lang.reflect.Method $method_getLuceneCriteria_17;
    private static java.lang.reflect.Method $method_getRSet_18;
    private static java.lang.reflect.Method $method_getRSetSize_19;
    private static java.lang.reflect.Method $method_getRecord_20;
    private static java.lang.reflect.Method $method_getResultsByDateRange_21;
    private static java.lang.reflect.Method $method_getSFResults_22;
    private static java.lang.reflect.Method $method_getServletAddress_23;
    private static java.lang.reflect.Method $method_getSession_24;
    private static java.lang.reflect.Method $method_getSessions_25;
    private static java.lang.reflect.Method $method_getTotalCount_26;
    private static java.lang.reflect.Method $method_getVMResults_27;
    private static java.lang.reflect.Method $method_isDbLucene_28;
    private static java.lang.reflect.Method $method_isZipcodeValid_29;
    private static java.lang.reflect.Method $method_mergeWebsiteResults_30;
    private static java.lang.reflect.Method $method_putCookie_31;
    private static java.lang.reflect.Method $method_putCookies_32;
    private static java.lang.reflect.Method $method_refreshDbDates_33;
    private static java.lang.reflect.Method $method_removeFromHL_34;
    private static java.lang.reflect.Method $method_removeSession_35;
    private static java.lang.reflect.Method $method_setRecord_36;
    private static java.lang.reflect.Method $method_shutdown_37;
    private static java.lang.reflect.Method $method_sortRSet_38;
    
    /**
     * These Class fields are filled lazily: each stays null until the static initializer first
     * needs it, is then set through class$, and is reused by later lookups, so each name goes
     * through Class.forName at most once.
     */
    static Class $type$com$quaderia$shared$SearchResultServerInterface;
    
    static Class $type$java$lang$String;
    
    static Class $type$com$quaderia$superfinder$RSet;
    
    static Class $type$com$quaderia$superfinder$SuperFinderRequest;
    
    /**
     * Holds the String array class, loaded under the JVM array name [Ljava.lang.String; because a
     * plain source-style name cannot denote an array type for Class.forName.
     */
    static Class $type$java$lang$String$1;
    
    static Class $type$com$quaderia$shared$SearchRequest;
    
    static Class $type$java$lang$Object;
    
    /**
     * Holds the Object array class, needed only for the last parameter of putCookies.
     */
    static Class $type$java$lang$Object$1;
    
    static Class $type$com$quaderia$superfinder$Record;
    
    static {
        // All lookups share one try, so the first signature that getMethod cannot find aborts the
        // whole initializer, and none of the later Method fields are set.
        try {
            // An empty Class array selects the no-argument AreYouAlive. The same conditional
            // pattern first fills the interface Class field and afterwards only reads it.
            $method_AreYouAlive_0 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("AreYouAlive", new Class[]{});
            // Parameter types must be listed in the declared order, with the declared primitive or
            // wrapper choice; long.class is not Long.class, and any mismatch ends in
            // NoSuchMethodException.
            $method_appendRSet_1 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("appendRSet", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String"))), (($type$com$quaderia$superfinder$RSet != null)?
$type$com$quaderia$superfinder$RSet:
($type$com$quaderia$superfinder$RSet = class$("com.quaderia.superfinder.RSet")))});
            // appendSFRset is looked up with ten parameter types; the one boolean sits in seventh
            // position and is looked up as boolean.class.
            $method_appendSFRset_2 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("appendSFRset", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String"))), int.class, int.class, int.class, (($type$com$quaderia$superfinder$RSet != null)?
$type$com$quaderia$superfinder$RSet:
($type$com$quaderia$superfinder$RSet = class$("com.quaderia.superfinder.RSet"))), boolean.class, int.class, int.class, int.class});
            $method_appendWebSiteResults_3 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("appendWebSiteResults", new Class[]{long.class, long.class, (($type$com$quaderia$superfinder$RSet != null)?
$type$com$quaderia$superfinder$RSet:
($type$com$quaderia$superfinder$RSet = class$("com.quaderia.superfinder.RSet"))), (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String")))});
            // The String class is already cached by an earlier lookup, so both String parameters
            // here reuse it without another Class.forName.
            $method_deleteRecord_4 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("deleteRecord", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String"))), (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String")))});
            $method_dumpHash_5 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("dumpHash", new Class[]{});
            $method_getZalrevoResults_6 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getZalrevoResults", new Class[]{(($type$com$quaderia$superfinder$SuperFinderRequest != null)?
$type$com$quaderia$superfinder$SuperFinderRequest:
($type$com$quaderia$superfinder$SuperFinderRequest = class$("com.quaderia.superfinder.SuperFinderRequest")))});
            $method_getCookie_7 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getCookie", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String")))});
            $method_getCookies_8 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getCookies", new Class[]{long.class});
            // The String array class is cached here and reused later by the putCookies lookup, so
            // it is loaded only once.
            $method_getCookies_9 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getCookies", new Class[]{long.class, (($type$java$lang$String$1 != null)?
$type$java$lang$String$1:
($type$java$lang$String$1 = class$("[Ljava.lang.String;")))});
            $method_getDBCount_10 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getDBCount", new Class[]{});
            $method_getDBIDForDate_11 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getDBIDForDate", new Class[]{long.class});
            $method_getDBNumber_12 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getDBNumber", new Class[]{int.class});
            $method_getExpandedRSet_13 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getExpandedRSet", new Class[]{(($type$com$quaderia$superfinder$SuperFinderRequest != null)?
$type$com$quaderia$superfinder$SuperFinderRequest:
($type$com$quaderia$superfinder$SuperFinderRequest = class$("com.quaderia.superfinder.SuperFinderRequest"))), int.class});
            $method_getHLResults_14 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getHLResults", new Class[]{(($type$com$quaderia$superfinder$SuperFinderRequest != null)?
$type$com$quaderia$superfinder$SuperFinderRequest:
($type$com$quaderia$superfinder$SuperFinderRequest = class$("com.quaderia.superfinder.SuperFinderRequest")))});
            $method_getInfo_15 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getInfo", new Class[]{});
            $method_getLastDateCreated_16 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getLastDateCreated", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String")))});
            $method_getLuceneCriteria_17 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getLuceneCriteria", new Class[]{(($type$com$quaderia$superfinder$SuperFinderRequest != null)?
$type$com$quaderia$superfinder$SuperFinderRequest:
($type$com$quaderia$superfinder$SuperFinderRequest = class$("com.quaderia.superfinder.SuperFinderRequest"))), long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String")))});
            $method_getRSet_18 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getRSet", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String"))), int.class, int.class});
            $method_getRSetSize_19 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getRSetSize", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String")))});
            $method_getRecord_20 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getRecord", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String"))), (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String")))});
            $method_getResultsByDateRange_21 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getResultsByDateRange", new Class[]{(($type$com$quaderia$shared$SearchRequest != null)?
$type$com$quaderia$shared$SearchRequest:
($type$com$quaderia$shared$SearchRequest = class$("com.quaderia.shared.SearchRequest")))});
            $method_getSFResults_22 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getSFResults", new Class[]{(($type$com$quaderia$superfinder$SuperFinderRequest != null)?
$type$com$quaderia$superfinder$SuperFinderRequest:
($type$com$quaderia$superfinder$SuperFinderRequest = class$("com.quaderia.superfinder.SuperFinderRequest")))});
            $method_getServletAddress_23 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getServletAddress", new Class[]{int.class});
            $method_getSession_24 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getSession", new Class[]{long.class});
            $method_getSessions_25 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getSessions", new Class[]{});
            $method_getTotalCount_26 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getTotalCount", new Class[]{(($type$com$quaderia$superfinder$SuperFinderRequest != null)?
$type$com$quaderia$superfinder$SuperFinderRequest:
($type$com$quaderia$superfinder$SuperFinderRequest = class$("com.quaderia.superfinder.SuperFinderRequest")))});
            $method_getVMResults_27 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("getVMResults", new Class[]{(($type$com$quaderia$superfinder$SuperFinderRequest != null)?
$type$com$quaderia$superfinder$SuperFinderRequest:
($type$com$quaderia$superfinder$SuperFinderRequest = class$("com.quaderia.superfinder.SuperFinderRequest")))});
            $method_isDbLucene_28 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("isDbLucene", new Class[]{int.class});
            $method_isZipcodeValid_29 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("isZipcodeValid", new Class[]{(($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String")))});
            $method_mergeWebsiteResults_30 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("mergeWebsiteResults", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String")))});
            $method_putCookie_31 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("putCookie", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String"))), (($type$java$lang$Object != null)?
$type$java$lang$Object:
($type$java$lang$Object = class$("java.lang.Object")))});
            // putCookies needs both array classes, the String array from the cache and the Object
            // array loaded here for the first time.
            $method_putCookies_32 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("putCookies", new Class[]{long.class, (($type$java$lang$String$1 != null)?
$type$java$lang$String$1:
($type$java$lang$String$1 = class$("[Ljava.lang.String;"))), (($type$java$lang$Object$1 != null)?
$type$java$lang$Object$1:
($type$java$lang$Object$1 = class$("[Ljava.lang.Object;")))});
            $method_refreshDbDates_33 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("refreshDbDates", new Class[]{});
            $method_removeFromHL_34 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("removeFromHL", new Class[]{(($type$com$quaderia$superfinder$SuperFinderRequest != null)?
$type$com$quaderia$superfinder$SuperFinderRequest:
($type$com$quaderia$superfinder$SuperFinderRequest = class$("com.quaderia.superfinder.SuperFinderRequest")))});
            $method_removeSession_35 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("removeSession", new Class[]{long.class});
            // setRecord is the only lookup that needs Record, so its Class field is filled here.
            $method_setRecord_36 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("setRecord", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String"))), (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String"))), (($type$com$quaderia$superfinder$Record != null)?
$type$com$quaderia$superfinder$Record:
($type$com$quaderia$superfinder$Record = class$("com.quaderia.superfinder.Record")))});
            $method_shutdown_37 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("shutdown", new Class[]{});
            // Last lookup: sortRSet takes a long, a String and four ints, and its Method must
            // exist before any sortRSet call can be forwarded.
            $method_sortRSet_38 = ((($type$com$quaderia$shared$SearchResultServerInterface != null)?
$type$com$quaderia$shared$SearchResultServerInterface:
($type$com$quaderia$shared$SearchResultServerInterface = class$("com.quaderia.shared.SearchResultServerInterface")))).getMethod("sortRSet", new Class[]{long.class, (($type$java$lang$String != null)?
$type$java$lang$String:
($type$java$lang$String = class$("java.lang.String"))), int.class, int.class, int.class, int.class});
        } catch (java.lang.NoSuchMethodException e) {
            // NoSuchMethodException is checked and cannot leave a static initializer, so an Error
            // is thrown in its place. Because it is an Error it propagates as is, the class fails
            // to initialize, and later uses of the stub class throw NoClassDefFoundError.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }
    
    //constructors
    public SearchResultServer_Stub(RemoteRef ref) {
        // Hands the remote reference to RemoteStub, which keeps it in the protected ref field that
        // every forwarding method uses. The constructor itself does nothing else.
        super(ref);
    }
    
    //methods
    public boolean AreYouAlive()
        throws RemoteException
    {
        try {
            // No-argument calls pass null instead of an empty array. The long literal is the
            // operation-hash argument of RemoteRef.invoke, and each remote method here passes its
            // own value.
            Object result = ref.invoke(this, $method_AreYouAlive_0, null, -1137827296945092377L);
            // The boolean reply arrives boxed as a Boolean. A null reply throws
            // NullPointerException on unboxing, and a reply of another type throws
            // ClassCastException; both are caught by the RuntimeException clause below.
            return ((Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            // Runtime exceptions from invoke or from the cast above are rethrown unchanged, so
            // callers see the original type.
            throw e;
        } catch (RemoteException e) {
            // RemoteException is checked and declared by this method, so remote and transport
            // failures pass straight through. It must be caught before the general Exception
            // clause, or it would be wrapped.
            throw e;
        } catch (Exception e) {
            // invoke declares Exception, so any other checked exception reaching this point is not
            // declared by the method. It is wrapped in UnexpectedException, a RemoteException
            // subclass, which keeps the throws clause valid.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void appendRSet(long param_1, String param_2, RSet param_3)
        throws RemoteException
    {
        try {
            // The long is boxed as a new Long and placed first, followed by the String and the
            // RSet in declared order. The value invoke returns is discarded, so success means only
            // that no exception came back.
            ref.invoke(this, $method_appendRSet_1, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3}, 8696931770127949179L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int appendSFRset(long param_1, String param_2, int param_3, int param_4, int param_5, RSet param_6, boolean param_7, int param_8, int param_9, int param_10)
        throws RemoteException
    {
        try {
            // All ten arguments are packed in declared order: ints are boxed as Integer, and the
            // boolean maps onto the shared Boolean.TRUE or Boolean.FALSE constants. Swapping two
            // of the int entries would hand their values to the wrong parameters with no error,
            // since both are Integer.
            Object result = ref.invoke(this, $method_appendSFRset_2, new java.lang.Object[] {new java.lang.Long(param_1), param_2, new java.lang.Integer(param_3), new java.lang.Integer(param_4), new java.lang.Integer(param_5), param_6, ((param_7) ? Boolean.TRUE : Boolean.FALSE), new java.lang.Integer(param_8), new java.lang.Integer(param_9), new java.lang.Integer(param_10)}, 5163568971515767453L);
            // The Integer reply is unboxed; a null reply raises NullPointerException rather than
            // yielding zero.
            return ((java.lang.Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void appendWebSiteResults(long param_1, long param_2, RSet param_3, String param_4)
        throws RemoteException
    {
        try {
            // Two long values are boxed separately and must stay in this order, ahead of the RSet
            // and the String.
            ref.invoke(this, $method_appendWebSiteResults_3, new java.lang.Object[] {new java.lang.Long(param_1), new java.lang.Long(param_2), param_3, param_4}, -168858535012004288L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    
    /**
     * Loads a class by name for the static initializer's caches. Class.forName resolves the name
     * through the class loader that loaded this stub and initializes the class.
     */
    static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked and cannot leave the static initializer, so it
            // becomes NoClassDefFoundError. Only the message is carried over; the cause is not
            // attached.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    public boolean deleteRecord(long param_1, String param_2, String param_3)
        throws RemoteException
    {
        try {
            // Sends the boxed long and two Strings in order. Since both Strings share a type,
            // exchanging them would go unnoticed here.
            Object result = ref.invoke(this, $method_deleteRecord_4, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3}, -5917606110465589259L);
            // The Boolean reply is unboxed, so a null reply becomes a NullPointerException caught
            // by the RuntimeException clause.
            return ((java.lang.Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Hashtable dumpHash()
        throws RemoteException
    {
        try {
            // dumpHash takes no arguments. The reply is a deserialized Hashtable, a copy rather
            // than a live view of the server's table.
            Object result = ref.invoke(this, $method_dumpHash_5, null, -8165077919720807995L);
            // A reply of any other type makes this cast throw ClassCastException, which the
            // RuntimeException clause rethrows.
            return ((Hashtable) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * Unlike most methods here, this one declares Exception, so it has no try block and no
     * wrapping.
     */
    public Object getZalrevoResults(SuperFinderRequest param_1)
        throws Exception
    {
        // Any exception from invoke, checked or not, reaches the caller exactly as thrown. The
        // reply is returned uncast as an Object.
        Object result = ref.invoke(this, $method_getZalrevoResults_6, new java.lang.Object[] {param_1}, -7020365803063534832L);
        return result;
    }
    
    public Object getCookie(long param_1, String param_2)
        throws RemoteException
    {
        try {
            // The reply is returned without any cast, so null or any value the server sends
            // reaches the caller as is.
            Object result = ref.invoke(this, $method_getCookie_7, new java.lang.Object[] {new java.lang.Long(param_1), param_2}, -7610095199874293447L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public SessionProperties getCookies(long param_1)
        throws RemoteException
    {
        try {
            // This overload sends only the boxed long and casts the reply to SessionProperties. A
            // null reply passes the cast and is returned as null.
            Object result = ref.invoke(this, $method_getCookies_8, new java.lang.Object[] {new java.lang.Long(param_1)}, 1380174513807664572L);
            return ((SessionProperties) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Object[] getCookies(long param_1, String[] param_2)
        throws RemoteException
    {
        try {
            // The String array is sent as one element, not spread out, so invoke receives two
            // arguments: the boxed long and the whole array.
            Object result = ref.invoke(this, $method_getCookies_9, new java.lang.Object[] {new java.lang.Long(param_1), param_2}, -1358875872293644233L);
            // The reply is cast to an Object array. Its length and order are set by the remote
            // side and are not checked here.
            return ((Object[]) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int getDBCount()
        throws RemoteException
    {
        try {
            // No-argument count query; unboxing the Integer reply throws NullPointerException if
            // the reply is null.
            Object result = ref.invoke(this, $method_getDBCount_10, null, 7839719061676908631L);
            return ((Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int getDBIDForDate(long param_1)
        throws RemoteException
    {
        try {
            // The long is boxed as Long, matching long.class in the looked-up signature, and the
            // Integer reply is unboxed to int.
            Object result = ref.invoke(this, $method_getDBIDForDate_11, new java.lang.Object[] {new java.lang.Long(param_1)}, -7047808751354906510L);
            return ((Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int getDBNumber(int param_1)
        throws RemoteException
    {
        try {
            // The single argument is an int, boxed as Integer, and the reply is also an Integer.
            Object result = ref.invoke(this, $method_getDBNumber_12, new java.lang.Object[] {new java.lang.Integer(param_1)}, 1888095427585476007L);
            return ((Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Object getExpandedRSet(SuperFinderRequest param_1, int param_2)
        throws Exception
    {
        // Failures are not wrapped, because Exception is declared. The int is boxed and placed
        // after the request object, keeping the declared parameter order.
        Object result = ref.invoke(this, $method_getExpandedRSet_13, new java.lang.Object[] {param_1, new java.lang.Integer(param_2)}, 6993045749189178854L);
        return result;
    }
    
    public Object getHLResults(SuperFinderRequest param_1)
        throws Exception
    {
        // Sends the request object alone and returns the raw reply without a cast.
        Object result = ref.invoke(this, $method_getHLResults_14, new java.lang.Object[] {param_1}, -7664845465671199058L);
        return result;
    }
    
    public String getInfo()
        throws RemoteException
    {
        try {
            // The reply is cast to String; a null reply comes back as null.
            Object result = ref.invoke(this, $method_getInfo_15, null, -992675412292576092L);
            return ((String) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public long getLastDateCreated(long param_1, String param_2)
        throws RemoteException
    {
        try {
            // The reply is a boxed Long unboxed to long, and the long argument is boxed the same
            // way on the way out.
            Object result = ref.invoke(this, $method_getLastDateCreated_16, new java.lang.Object[] {new java.lang.Long(param_1), param_2}, 5625536913671685185L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public String getLuceneCriteria(SuperFinderRequest param_1, long param_2, String param_3)
        throws Exception
    {
        // There is no try here, because Exception is declared; any checked exception from invoke
        // propagates unwrapped.
        Object result = ref.invoke(this, $method_getLuceneCriteria_17, new java.lang.Object[] {param_1, new java.lang.Long(param_2), param_3}, 8745213941619594812L);
        // This cast is the only check on the reply. A value that is not a String throws
        // ClassCastException straight to the caller, since nothing catches it.
        return ((String) result);
    }
    
    public RSet getRSet(long param_1, String param_2, int param_3, int param_4)
        throws RemoteException
    {
        try {
            // Sends the long, the String and two ints, then casts the reply to RSet. The two ints
            // must keep their declared order: swapping them changes what the remote side receives
            // without any error.
            Object result = ref.invoke(this, $method_getRSet_18, new java.lang.Object[] {new java.lang.Long(param_1), param_2, new java.lang.Integer(param_3), new java.lang.Integer(param_4)}, -962536858405466290L);
            return ((RSet) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public int getRSetSize(long param_1, String param_2)
        throws RemoteException
    {
        try {
            // Sends the same long and String pair as getRSet and unboxes the Integer reply to int.
            Object result = ref.invoke(this, $method_getRSetSize_19, new java.lang.Object[] {new java.lang.Long(param_1), param_2}, -2666388960365334032L);
            return ((java.lang.Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Record getRecord(long param_1, String param_2, String param_3)
        throws RemoteException
    {
        try {
            // Two String arguments follow the boxed long, and the reply is cast to Record, so a
            // null reply is returned as null.
            Object result = ref.invoke(this, $method_getRecord_20, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3}, 6949770747104631448L);
            return ((Record) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Object getResultsByDateRange(SearchRequest param_1)
        throws RemoteException
    {
        try {
            // Although this method declares only RemoteException, the reply is returned as an
            // uncast Object, and the caller must decide its type.
            Object result = ref.invoke(this, $method_getResultsByDateRange_21, new java.lang.Object[] {param_1}, 4866394324747451214L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Object getSFResults(SuperFinderRequest param_1)
        throws Exception
    {
        // Exceptions are not caught, because Exception is declared; the raw reply is returned.
        Object result = ref.invoke(this, $method_getSFResults_22, new java.lang.Object[] {param_1}, -437716285334125240L);
        return result;
    }
    
    public String getServletAddress(int param_1)
        throws RemoteException
    {
        try {
            // The int argument is boxed as Integer, and the reply is cast to String.
            Object result = ref.invoke(this, $method_getServletAddress_23, new java.lang.Object[] {new java.lang.Integer(param_1)}, 342940447416249829L);
            return ((String) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public SessionProperties getSession(long param_1)
        throws RemoteException
    {
        try {
            // The reply type is the same as for the one-argument getCookies, but the call goes
            // through a different Method object, so it is dispatched as a distinct remote
            // operation.
            Object result = ref.invoke(this, $method_getSession_24, new java.lang.Object[] {new java.lang.Long(param_1)}, 2398609198388660537L);
            return ((SessionProperties) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public Hashtable getSessions()
        throws RemoteException
    {
        try {
            // No-argument call returning a Hashtable; like the dumpHash reply, it is a
            // deserialized copy.
            Object result = ref.invoke(this, $method_getSessions_25, null, -8111176220030218707L);
            return ((Hashtable) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public long getTotalCount(SuperFinderRequest param_1)
        throws Exception
    {
        // The request is the only argument, and nothing around this call catches exceptions.
        Object result = ref.invoke(this, $method_getTotalCount_26, new java.lang.Object[] {param_1}, 2654442759414040127L);
        // The Long reply is unboxed. With no try, a NullPointerException or ClassCastException
        // from this line goes directly to the caller.
        return ((java.lang.Long) result).longValue();
    }
    
    public Object getVMResults(SuperFinderRequest param_1)
        throws Exception
    {
        // Forwards the request and returns the raw reply. Failures propagate as thrown, since
        // Exception is declared.
        Object result = ref.invoke(this, $method_getVMResults_27, new java.lang.Object[] {param_1}, 4166734628968775400L);
        return result;
    }
    
    public boolean isDbLucene(int param_1)
        throws RemoteException
    {
        try {
            // The int is boxed as Integer, and the Boolean reply is unboxed.
            Object result = ref.invoke(this, $method_isDbLucene_28, new java.lang.Object[] {new java.lang.Integer(param_1)}, -2655093389562053638L);
            return ((java.lang.Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean isZipcodeValid(String param_1)
        throws RemoteException
    {
        try {
            // Only the String is sent. A null String becomes a null element of the argument array,
            // and the stub itself does not check it.
            Object result = ref.invoke(this, $method_isZipcodeValid_29, new java.lang.Object[] {param_1}, 2844284800811680007L);
            return ((java.lang.Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void mergeWebsiteResults(long param_1, String param_2)
        throws RemoteException
    {
        try {
            // Void call with a boxed long and a String; the reply is discarded.
            ref.invoke(this, $method_mergeWebsiteResults_30, new java.lang.Object[] {new java.lang.Long(param_1), param_2}, 2585253774856252912L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void putCookie(long param_1, String param_2, Object param_3)
        throws RemoteException
    {
        try {
            // The Object value is placed in the array unchanged, so invoke must be able to marshal
            // it. A failure there surfaces as a RemoteException subclass and passes through the
            // clause below.
            ref.invoke(this, $method_putCookie_31, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3}, 4725293907887734059L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void putCookies(long param_1, String[] param_2, Object[] param_3)
        throws RemoteException
    {
        try {
            // The two arrays travel as separate arguments, and nothing here compares their
            // lengths.
            ref.invoke(this, $method_putCookies_32, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3}, 795822582984170732L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void refreshDbDates()
        throws RemoteException
    {
        try {
            // No-argument void call; only an exception reports failure.
            ref.invoke(this, $method_refreshDbDates_33, null, -4169091895121455800L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean removeFromHL(SuperFinderRequest param_1)
        throws Exception, RemoteException
    {
        // The method declares both Exception and RemoteException, so no try is needed. The Boolean
        // reply is unboxed, and a null reply throws NullPointerException directly to the caller.
        Object result = ref.invoke(this, $method_removeFromHL_34, new java.lang.Object[] {param_1}, 8287715017716540789L);
        return ((java.lang.Boolean) result).booleanValue();
    }
    
    public void removeSession(long param_1)
        throws RemoteException
    {
        try {
            // The boxed long is the only argument, and the reply is ignored.
            ref.invoke(this, $method_removeSession_35, new java.lang.Object[] {new java.lang.Long(param_1)}, -3801695132964209544L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean setRecord(long param_1, String param_2, String param_3, Record param_4)
        throws RemoteException
    {
        try {
            // Sends four arguments in declared order, with the Record last. The Boolean reply is
            // unboxed, so a null reply raises NullPointerException.
            Object result = ref.invoke(this, $method_setRecord_36, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3, param_4}, -5300891640052744408L);
            return ((java.lang.Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void shutdown()
        throws RemoteException
    {
        try {
            // No-argument void call. The stub only forwards it, and any RemoteException raised
            // during the call passes through unchanged.
            ref.invoke(this, $method_shutdown_37, null, -7207851917985848402L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void sortRSet(long param_1, String param_2, int param_3, int param_4, int param_5, int param_6)
        throws RemoteException
    {
        try {
            // Sends six arguments: the boxed long, the String and four boxed ints. They must stay
            // in declared order, because the four ints share a type and a misordering would not be
            // detected.
            ref.invoke(this, $method_sortRSet_38, new java.lang.Object[] {new java.lang.Long(param_1), param_2, new java.lang.Integer(param_3), new java.lang.Integer(param_4), new java.lang.Integer(param_5), new java.lang.Integer(param_6)}, -126343707351557485L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    
}
