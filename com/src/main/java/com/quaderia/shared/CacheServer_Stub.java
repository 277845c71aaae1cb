/*
 * Client-side proxy for a cache server reached over Java RMI. Each CacheServerInterface call
 * becomes one RemoteRef.invoke, passing the matching reflected Method, the arguments boxed into an
 * Object array and a long hash for that method. The static block resolves all 44 Method objects
 * once, when the class loads, and every call only reads them afterwards. The server's reply comes
 * back as an Object and is cast or unboxed to the declared return type. Every method sorts
 * exceptions the same way, so a caller sees only runtime failures or a RemoteException.
 */
package com.quaderia.shared;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Comparator;

/**
 * Declared final and built on RemoteStub, whose inherited ref field holds the link to the server
 * object; implementing Remote lets RMI pass this stub wherever that object is expected.
 */
public final class CacheServer_Stub
    extends RemoteStub
    implements CacheServerInterface, Remote
{
    /**
     * The stub itself can be serialized, since RemoteObject is Serializable, and this fixed UID
     * keeps the sending and receiving copies of the class compatible.
     */
    private static final long serialVersionUID = 2;

    /**
     * There is one reflected Method per remote operation. Each is named for the method plus a
     * running index from 0 to 43, so overloads such as the three add forms stay apart. Each is
     * assigned once in the static block below and only read after that.
     */
    private static java.lang.reflect.Method $method_add_0;
    private static java.lang.reflect.Method $method_add_1;
    private static java.lang.reflect.Method $method_add_2;
    private static java.lang.reflect.Method $method_addAll_3;
    private static java.lang.reflect.Method $method_addAll_4;
    private static java.lang.reflect.Method $method_addUnreachableCandidate_5;
    private static java.lang.reflect.Method $method_clear_6;
    private static java.lang.reflect.Method $method_deleteUnreachableCandidate_7;
    private static java.lang.reflect.Method $method_dumpData_8;
    private static java.lang.reflect.Method $method_exists_9;
    private static java.lang.reflect.Method $method_get_10;
    private static java.lang.reflect.Method $method_get_11;
    private static java.lang.reflect.Method $method_get_12;
    private static java.lang.reflect.Method $method_get_13;
    private static java.lang.reflect.Method $method_get_14;
    private static java.lang.reflect.Method $method_getBackupLocation_15;
    private static java.lang.reflect.Method $method_getCacheType_16;
    private static java.lang.reflect.Method $method_getDateUpdated_17;
    private static java.lang.reflect.Method $method_getInfo_18;
    private static java.lang.reflect.Method $method_getKeys_19;
    private static java.lang.reflect.Method $method_getList_20;
    private static java.lang.reflect.Method $method_getListByRule_21;
    private static java.lang.reflect.Method $method_getListRange_22;
    private static java.lang.reflect.Method $method_getListRefined_23;
    private static java.lang.reflect.Method $method_getLocation_24;
    private static java.lang.reflect.Method $method_getRange_25;
    private static java.lang.reflect.Method $method_getSize_26;
    private static java.lang.reflect.Method $method_getUnreachableCandidatesHash_27;
    private static java.lang.reflect.Method $method_isAlive_28;
    private static java.lang.reflect.Method $method_isLatest_29;
    private static java.lang.reflect.Method $method_listItems_30;
    private static java.lang.reflect.Method $method_load_31;
    private static java.lang.reflect.Method $method_put_32;
    private static java.lang.reflect.Method $method_put_33;
    private static java.lang.reflect.Method $method_refresh_34;
    private static java.lang.reflect.Method $method_registerAsBackup_35;
    private static java.lang.reflect.Method $method_remove_36;
    private static java.lang.reflect.Method $method_remove_37;
    private static java.lang.reflect.Method $method_remove_38;
    private static java.lang.reflect.Method $method_remove_39;
    private static java.lang.reflect.Method $method_removeRange_40;
    private static java.lang.reflect.Method $method_sort_41;
    private static java.lang.reflect.Method $method_sort_42;
    private static java.lang.reflect.Method $method_sort_43;

    static {
        try {
            // getMethod receives the exact parameter types, with primitives as int.class and
            // long.class, so that the right overload is chosen. For example, add_0 is (String,
            // int, Object), while add_1 is (String, Object).
            $method_add_0 = CacheServerInterface.class.getMethod("add", new Class[] {String.class, int.class, Object.class});
            $method_add_1 = CacheServerInterface.class.getMethod("add", new Class[] {String.class, Object.class});
            $method_add_2 = CacheServerInterface.class.getMethod("add", new Class[] {String.class, String.class, Object.class});
            $method_addAll_3 = CacheServerInterface.class.getMethod("addAll", new Class[] {String.class, int.class, Object[].class});
            $method_addAll_4 = CacheServerInterface.class.getMethod("addAll", new Class[] {String.class, Object[].class});
            $method_addUnreachableCandidate_5 = CacheServerInterface.class.getMethod("addUnreachableCandidate", new Class[] {long.class, long.class, long.class});
            $method_clear_6 = CacheServerInterface.class.getMethod("clear", new Class[] {String.class});
            $method_deleteUnreachableCandidate_7 = CacheServerInterface.class.getMethod("deleteUnreachableCandidate", new Class[] {long.class, long.class});
            // dumpData, getBackupLocation, getLocation, isAlive and registerAsBackup are looked up
            // on NamedServerInterface rather than on CacheServerInterface.
            $method_dumpData_8 = NamedServerInterface.class.getMethod("dumpData", new Class[] {boolean.class});
            $method_exists_9 = CacheServerInterface.class.getMethod("exists", new Class[] {String.class});
            $method_get_10 = CacheServerInterface.class.getMethod("get", new Class[] {String.class});
            $method_get_11 = CacheServerInterface.class.getMethod("get", new Class[] {String.class, int.class});
            $method_get_12 = CacheServerInterface.class.getMethod("get", new Class[] {String.class, long.class});
            $method_get_13 = CacheServerInterface.class.getMethod("get", new Class[] {String.class, String.class});
            $method_get_14 = CacheServerInterface.class.getMethod("get", new Class[] {String.class, String[].class});
            // An empty Class array selects the no-argument form of the method.
            $method_getBackupLocation_15 = NamedServerInterface.class.getMethod("getBackupLocation", new Class[] {});
            $method_getCacheType_16 = CacheServerInterface.class.getMethod("getCacheType", new Class[] {String.class});
            $method_getDateUpdated_17 = CacheServerInterface.class.getMethod("getDateUpdated", new Class[] {String.class});
            $method_getInfo_18 = CacheServerInterface.class.getMethod("getInfo", new Class[] {});
            $method_getKeys_19 = CacheServerInterface.class.getMethod("getKeys", new Class[] {});
            $method_getList_20 = CacheServerInterface.class.getMethod("getList", new Class[] {String.class});
            $method_getListByRule_21 = CacheServerInterface.class.getMethod("getListByRule", new Class[] {String.class, String.class, int.class});
            $method_getListRange_22 = CacheServerInterface.class.getMethod("getListRange", new Class[] {String.class, int.class, int.class});
            $method_getListRefined_23 = CacheServerInterface.class.getMethod("getListRefined", new Class[] {String.class, String.class});
            $method_getLocation_24 = NamedServerInterface.class.getMethod("getLocation", new Class[] {});
            $method_getRange_25 = CacheServerInterface.class.getMethod("getRange", new Class[] {String.class, int.class, int.class});
            $method_getSize_26 = CacheServerInterface.class.getMethod("getSize", new Class[] {String.class});
            $method_getUnreachableCandidatesHash_27 = CacheServerInterface.class.getMethod("getUnreachableCandidatesHash", new Class[] {long.class});
            $method_isAlive_28 = NamedServerInterface.class.getMethod("isAlive", new Class[] {});
            $method_isLatest_29 = CacheServerInterface.class.getMethod("isLatest", new Class[] {String.class, long.class});
            $method_listItems_30 = CacheServerInterface.class.getMethod("listItems", new Class[] {String.class});
            $method_load_31 = CacheServerInterface.class.getMethod("load", new Class[] {String.class, CacheLoader.class, boolean.class});
            $method_put_32 = CacheServerInterface.class.getMethod("put", new Class[] {String.class, Object.class});
            $method_put_33 = CacheServerInterface.class.getMethod("put", new Class[] {String.class, Object.class, int.class});
            $method_refresh_34 = CacheServerInterface.class.getMethod("refresh", new Class[] {String.class, boolean.class});
            $method_registerAsBackup_35 = NamedServerInterface.class.getMethod("registerAsBackup", new Class[] {String.class});
            $method_remove_36 = CacheServerInterface.class.getMethod("remove", new Class[] {String.class});
            $method_remove_37 = CacheServerInterface.class.getMethod("remove", new Class[] {String.class, int.class});
            $method_remove_38 = CacheServerInterface.class.getMethod("remove", new Class[] {String.class, long.class});
            $method_remove_39 = CacheServerInterface.class.getMethod("remove", new Class[] {String.class, String.class});
            $method_removeRange_40 = CacheServerInterface.class.getMethod("removeRange", new Class[] {String.class, int.class, int.class});
            $method_sort_41 = CacheServerInterface.class.getMethod("sort", new Class[] {String.class});
            $method_sort_42 = CacheServerInterface.class.getMethod("sort", new Class[] {String.class, Comparator.class});
            $method_sort_43 = CacheServerInterface.class.getMethod("sort", new Class[] {String.class, String[].class, boolean.class});
        } catch (java.lang.NoSuchMethodException e) {
            // A missing signature turns NoSuchMethodException into NoSuchMethodError. Being an
            // Error, it leaves the static initializer unwrapped and the class fails to initialize.
            // Later uses of CacheServer_Stub then fail with NoClassDefFoundError, so a renamed or
            // retyped interface method shows up when the class loads rather than at the first
            // call.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    //constructors
    public CacheServer_Stub(RemoteRef ref) {
        // Keeps the reference in RemoteStub's ref field, which every method below calls through;
        // no call is made to the server until a method runs.
        super(ref);
    }

    //methods
    public void add(String param_1, int param_2, Object param_3)
        throws RemoteException
    {
        try {
            // Sends the call. The int is boxed to Integer because the params array holds objects.
            // The long is the hash RemoteRef.invoke takes to name this exact method to the server,
            // so it belongs to the signature add(String, int, Object) and must change along with
            // it.
            ref.invoke(this, $method_add_0, new java.lang.Object[] {param_1, new java.lang.Integer(param_2), param_3}, -6690110608529443356L);
        } catch (RuntimeException e) {
            // A RuntimeException passes through unchanged, whether it was thrown on the server or
            // by local handling such as a cast of the result.
            throw e;
        } catch (RemoteException e) {
            // A RemoteException, the declared failure of a remote call, also passes through
            // unchanged.
            throw e;
        } catch (Exception e) {
            // invoke is declared to throw Exception, and any checked exception other than
            // RemoteException cannot leave this method as declared. Such an exception is therefore
            // wrapped in UnexpectedException, itself a RemoteException, so callers only ever catch
            // RemoteException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void add(String param_1, Object param_2)
        throws RemoteException
    {
        try {
            // The arguments go in parameter order. A null param_2 is sent as null and reaches the
            // server as null.
            ref.invoke(this, $method_add_1, new java.lang.Object[] {param_1, param_2}, 5987955536423592329L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void add(String param_1, String param_2, Object param_3)
        throws RemoteException
    {
        try {
            // The order of the params array must follow the parameter order of $method_add_2: two
            // Strings, then the value.
            ref.invoke(this, $method_add_2, new java.lang.Object[] {param_1, param_2, param_3}, -1906781252160311544L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void addAll(String param_1, int param_2, Object[] param_3)
        throws RemoteException
    {
        try {
            // The Object[] travels as a single element of the params array rather than being
            // spread into it. Each of its elements is marshalled as well, so one that cannot be
            // marshalled makes the call fail with a RemoteException.
            ref.invoke(this, $method_addAll_3, new java.lang.Object[] {param_1, new java.lang.Integer(param_2), param_3}, -5339289767588485708L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void addAll(String param_1, Object[] param_2)
        throws RemoteException
    {
        try {
            // The same array argument without the int position used by the overload above.
            ref.invoke(this, $method_addAll_4, new java.lang.Object[] {param_1, param_2}, -5614321342376750778L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void addUnreachableCandidate(long param_1, long param_2, long param_3)
        throws RemoteException
    {
        try {
            // Each long is boxed to Long, and the three values are sent in the order given.
            ref.invoke(this, $method_addUnreachableCandidate_5, new java.lang.Object[] {new java.lang.Long(param_1), new java.lang.Long(param_2), new java.lang.Long(param_3)}, -3981627687205995795L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void clear(String param_1)
        throws RemoteException
    {
        try {
            ref.invoke(this, $method_clear_6, new java.lang.Object[] {param_1}, 7545105760904876619L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void deleteUnreachableCandidate(long param_1, long param_2)
        throws RemoteException
    {
        try {
            // Two boxed longs, matching the (long, long) signature resolved for
            // $method_deleteUnreachableCandidate_7.
            ref.invoke(this, $method_deleteUnreachableCandidate_7, new java.lang.Object[] {new java.lang.Long(param_1), new java.lang.Long(param_2)}, 7612183621947547537L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object dumpData(boolean param_1)
        throws RemoteException
    {
        try {
            // The boolean is sent as the shared Boolean.TRUE or Boolean.FALSE instead of a new
            // object. The result is returned exactly as the server sent it, with no cast.
            Object result = ref.invoke(this, $method_dumpData_8, new java.lang.Object[] {((param_1) ? Boolean.TRUE : Boolean.FALSE)}, 5439214914982731424L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean exists(String param_1)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_exists_9, new java.lang.Object[] {param_1}, -6879686744876122901L);
            // If the server sent null, booleanValue throws NullPointerException, and a reply of
            // another type fails the cast with ClassCastException. Both are RuntimeExceptions, so
            // the first catch passes them on unchanged.
            return ((java.lang.Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object get(String param_1)
        throws RemoteException
    {
        try {
            // Whatever object the server sends back is returned as is, null included; no cast is
            // needed because the declared type is Object.
            Object result = ref.invoke(this, $method_get_10, new java.lang.Object[] {param_1}, 8004904436093386247L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object get(String param_1, int param_2)
        throws RemoteException
    {
        try {
            // The int key is boxed. The int and long forms of get are separate remote methods, so
            // get("k", 5) reaches $method_get_11 while get("k", 5L) reaches $method_get_12.
            Object result = ref.invoke(this, $method_get_11, new java.lang.Object[] {param_1, new java.lang.Integer(param_2)}, -569005713357908430L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object get(String param_1, long param_2)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_get_12, new java.lang.Object[] {param_1, new java.lang.Long(param_2)}, -8353930643829033725L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object get(String param_1, String param_2)
        throws RemoteException
    {
        try {
            // Here the second key is a String, which selects the (String, String) overload and its
            // own hash.
            Object result = ref.invoke(this, $method_get_13, new java.lang.Object[] {param_1, param_2}, -7039520979635794323L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object get(String param_1, String[] param_2)
        throws RemoteException
    {
        try {
            // The String[] is sent as one argument; a null array is sent as null.
            Object result = ref.invoke(this, $method_get_14, new java.lang.Object[] {param_1, param_2}, 6919898789282186310L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getBackupLocation()
        throws RemoteException
    {
        try {
            // This method takes no arguments, so null is passed as the params array instead of an
            // empty one.
            Object result = ref.invoke(this, $method_getBackupLocation_15, null, 9170224541788956297L);
            return ((String) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getCacheType(String param_1)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getCacheType_16, new java.lang.Object[] {param_1}, -8297710958376913013L);
            // Unboxed from the Integer the server returns; a null reply ends in
            // NullPointerException, which the RuntimeException catch passes on.
            return ((java.lang.Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public long getDateUpdated(String param_1)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getDateUpdated_17, new java.lang.Object[] {param_1}, 7990860362321698833L);
            // Unboxed from Long in the same way, so the reply must be a Long and not an Integer.
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getInfo()
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getInfo_18, null, -992675412292576092L);
            return ((String) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String[] getKeys()
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getKeys_19, null, -8766509115178174665L);
            // The cast returns the server's String[] as is, whether it is empty or null.
            return ((String[]) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public ListEntry[] getList(String param_1)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getList_20, new java.lang.Object[] {param_1}, 1982025665376169594L);
            // The array cast requires the server to send an actual ListEntry[]. An Object[] that
            // merely holds ListEntry items would fail with ClassCastException.
            return ((ListEntry[]) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public ListEntry[] getListByRule(String param_1, String param_2, int param_3)
        throws RemoteException
    {
        try {
            // Two Strings and a boxed int are sent in parameter order; the reply is cast to
            // ListEntry[] as in getList.
            Object result = ref.invoke(this, $method_getListByRule_21, new java.lang.Object[] {param_1, param_2, new java.lang.Integer(param_3)}, 4351326073416168071L);
            return ((ListEntry[]) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public ListEntry[] getListRange(String param_1, int param_2, int param_3)
        throws RemoteException
    {
        try {
            // The two ints are boxed separately and keep their order, so swapping them at the call
            // site changes the request the server receives.
            Object result = ref.invoke(this, $method_getListRange_22, new java.lang.Object[] {param_1, new java.lang.Integer(param_2), new java.lang.Integer(param_3)}, -6794831989250844722L);
            return ((ListEntry[]) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public ListEntry[] getListRefined(String param_1, String param_2)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getListRefined_23, new java.lang.Object[] {param_1, param_2}, 9117695243805104718L);
            return ((ListEntry[]) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getLocation()
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getLocation_24, null, 2587264140709372528L);
            return ((String) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object[] getRange(String param_1, int param_2, int param_3)
        throws RemoteException
    {
        try {
            // Unlike the getList forms, the reply is cast only to Object[], so any object array
            // the server returns is accepted.
            Object result = ref.invoke(this, $method_getRange_25, new java.lang.Object[] {param_1, new java.lang.Integer(param_2), new java.lang.Integer(param_3)}, -3947107481156025211L);
            return ((Object[]) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getSize(String param_1)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getSize_26, new java.lang.Object[] {param_1}, -3303268877075246034L);
            return ((java.lang.Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public UnreachableCandidates getUnreachableCandidatesHash(long param_1)
        throws RemoteException
    {
        try {
            // The long is boxed, and the reply must be an UnreachableCandidates or null for the
            // cast to succeed.
            Object result = ref.invoke(this, $method_getUnreachableCandidatesHash_27, new java.lang.Object[] {new java.lang.Long(param_1)}, 2429205186487749370L);
            return ((UnreachableCandidates) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isAlive()
        throws RemoteException
    {
        try {
            // No arguments, so null is passed as the params array. A failed connection surfaces as
            // a RemoteException rather than a false result.
            Object result = ref.invoke(this, $method_isAlive_28, null, -7806089699036536482L);
            return ((java.lang.Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isLatest(String param_1, long param_2)
        throws RemoteException
    {
        try {
            // A String plus a boxed long; the Boolean reply is unboxed, and a null reply throws as
            // in exists.
            Object result = ref.invoke(this, $method_isLatest_29, new java.lang.Object[] {param_1, new java.lang.Long(param_2)}, -8390724068391939550L);
            return ((java.lang.Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String[] listItems(String param_1)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_listItems_30, new java.lang.Object[] {param_1}, 4459797063812372667L);
            return ((String[]) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void load(String param_1, CacheLoader param_2, boolean param_3)
        throws RemoteException
    {
        try {
            // The CacheLoader is marshalled like any other argument, so it must be serializable or
            // a remote object, or the call fails with a RemoteException. The boolean is sent as a
            // shared Boolean instance.
            ref.invoke(this, $method_load_31, new java.lang.Object[] {param_1, param_2, ((param_3) ? Boolean.TRUE : Boolean.FALSE)}, 1761883613019464949L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void put(String param_1, Object param_2)
        throws RemoteException
    {
        try {
            // put has no return value, so the result of invoke is ignored.
            ref.invoke(this, $method_put_32, new java.lang.Object[] {param_1, param_2}, 7028895738805385456L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void put(String param_1, Object param_2, int param_3)
        throws RemoteException
    {
        try {
            // The int is boxed, which sends this to the three-argument put and its own hash.
            ref.invoke(this, $method_put_33, new java.lang.Object[] {param_1, param_2, new java.lang.Integer(param_3)}, 3601616346968846929L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void refresh(String param_1, boolean param_2)
        throws RemoteException
    {
        try {
            // The boolean is mapped to Boolean.TRUE or Boolean.FALSE, as in dumpData and load.
            ref.invoke(this, $method_refresh_34, new java.lang.Object[] {param_1, ((param_2) ? Boolean.TRUE : Boolean.FALSE)}, 5737800274506909558L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void registerAsBackup(String param_1)
        throws RemoteException
    {
        try {
            // A single String argument, sent to the method looked up on NamedServerInterface.
            ref.invoke(this, $method_registerAsBackup_35, new java.lang.Object[] {param_1}, 7105340259819278766L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void remove(String param_1)
        throws RemoteException
    {
        try {
            // This remove returns nothing, unlike the three keyed forms below, which hand back the
            // server's result.
            ref.invoke(this, $method_remove_36, new java.lang.Object[] {param_1}, -6694938420078092760L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object remove(String param_1, int param_2)
        throws RemoteException
    {
        try {
            // The boxed int selects the int overload; the removed object, or null, is returned
            // uncast.
            Object result = ref.invoke(this, $method_remove_37, new java.lang.Object[] {param_1, new java.lang.Integer(param_2)}, 5929923690947465969L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object remove(String param_1, long param_2)
        throws RemoteException
    {
        try {
            // The boxed long selects the long overload, so remove("k", 5L) and remove("k", 5) are
            // separate remote calls.
            Object result = ref.invoke(this, $method_remove_38, new java.lang.Object[] {param_1, new java.lang.Long(param_2)}, 7243927930853109748L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object remove(String param_1, String param_2)
        throws RemoteException
    {
        try {
            // The String key selects the (String, String) overload; the reply is returned uncast.
            Object result = ref.invoke(this, $method_remove_39, new java.lang.Object[] {param_1, param_2}, -8009773918442880035L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int removeRange(String param_1, int param_2, int param_3)
        throws RemoteException
    {
        try {
            // The reply is unboxed from Integer, so a null reply throws NullPointerException,
            // which the next catch passes on.
            Object result = ref.invoke(this, $method_removeRange_40, new java.lang.Object[] {param_1, new java.lang.Integer(param_2), new java.lang.Integer(param_3)}, 848971562974504110L);
            return ((java.lang.Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void sort(String param_1)
        throws RemoteException
    {
        try {
            // A single String argument; sort returns nothing, so the reply is ignored.
            ref.invoke(this, $method_sort_41, new java.lang.Object[] {param_1}, -5953878284374960132L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void sort(String param_1, Comparator param_2)
        throws RemoteException
    {
        try {
            // The Comparator is marshalled to the server as an argument. If it cannot be
            // marshalled, the call fails with a RemoteException before anything runs there.
            ref.invoke(this, $method_sort_42, new java.lang.Object[] {param_1, param_2}, -4541215544262558690L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void sort(String param_1, String[] param_2, boolean param_3)
        throws RemoteException
    {
        try {
            // The String[] is sent as one argument and the boolean as a shared Boolean instance,
            // in parameter order.
            ref.invoke(this, $method_sort_43, new java.lang.Object[] {param_1, param_2, ((param_3) ? Boolean.TRUE : Boolean.FALSE)}, 4119364300661636658L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // The catch order matters in every method. RuntimeException and RemoteException are
            // both Exceptions, so each must be caught before this general clause, which keeps
            // wrapping for the remaining checked exceptions only.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
