/*
 * Client-side proxy for a remote session server. Each method packs its arguments into an Object
 * array and passes them, with a cached reflective Method and a fixed long key, to the RemoteRef
 * that RemoteStub holds. It then converts the reply back to the declared return type. The Method
 * objects are resolved once in the static block and shared by every instance, so the class cannot
 * initialize unless SessionServerInterface and NamedServerInterface still declare every signature
 * looked up there. Every method handles errors the same way: runtime and remote exceptions pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.quaderia.shared;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Final, and implements both SessionServerInterface and Remote. Its only instance state is the
 * RemoteRef handed to the constructor, so all behaviour lives in the shared static Method fields
 * and that reference.
 */
public final class SessionServer_Stub
    extends RemoteStub
    implements SessionServerInterface, Remote
{
    /**
     * The stub is itself serialized when it is passed between JVMs, so both sides must agree on
     * this value. If they differ, deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2;

    /**
     * One cached Method per remote operation, numbered 0 to 33 in sorted method-name order. The
     * suffix keeps overloads apart: _7 and _8 are the two AuthenticateSession forms, _25 and _26
     * the two logoutSession forms, and _27 and _28 the two putCookie forms. Each field is assigned
     * only in the static block.
     */
    private static java.lang.reflect.Method $method_AreYouAlive_0;
    private static java.lang.reflect.Method $method_AuthenticateJobanzaCandidateFacebookLogin_1;
    private static java.lang.reflect.Method $method_AuthenticateJobanzaCandidateGooglePlusLogin_2;
    private static java.lang.reflect.Method $method_AuthenticateLogin_3;
    private static java.lang.reflect.Method $method_AuthenticateLoginTeam_4;
    private static java.lang.reflect.Method $method_AuthenticateMobileLogin_5;
    private static java.lang.reflect.Method $method_AuthenticatePrivateCandidateLogin_6;
    private static java.lang.reflect.Method $method_AuthenticateSession_7;
    /**
     * Same name as the field above, but resolved with an extra String parameter. Swapping the two
     * fields would send calls to the wrong overload.
     */
    private static java.lang.reflect.Method $method_AuthenticateSession_8;
    private static java.lang.reflect.Method $method_AuthenticateSupplierLogin_9;
    private static java.lang.reflect.Method $method_AuthenticateVMSEmployeeLogin_10;
    private static java.lang.reflect.Method $method_AuthenticateVMSManagerLogin_11;
    private static java.lang.reflect.Method $method_AuthenticateVMSSupplierLogin_12;
    private static java.lang.reflect.Method $method_AuthenticateZalrevoCandidateLogin_13;
    private static java.lang.reflect.Method $method_AuthenticateZalrevoEmployerLogin_14;
    private static java.lang.reflect.Method $method_createSession_15;
    private static java.lang.reflect.Method $method_dumpData_16;
    private static java.lang.reflect.Method $method_getBackupLocation_17;
    private static java.lang.reflect.Method $method_getCookie_18;
    private static java.lang.reflect.Method $method_getCookies_19;
    private static java.lang.reflect.Method $method_getIdleTime_20;
    private static java.lang.reflect.Method $method_getInfo_21;
    private static java.lang.reflect.Method $method_getLocation_22;
    private static java.lang.reflect.Method $method_getStatistics_23;
    private static java.lang.reflect.Method $method_isAlive_24;
    private static java.lang.reflect.Method $method_logoutSession_25;
    /**
     * This logoutSession overload takes a String; the one above takes a long.
     */
    private static java.lang.reflect.Method $method_logoutSession_26;
    private static java.lang.reflect.Method $method_putCookie_27;
    /**
     * This putCookie overload returns a long and has no leading long parameter, unlike the one
     * above.
     */
    private static java.lang.reflect.Method $method_putCookie_28;
    private static java.lang.reflect.Method $method_putCookies_29;
    private static java.lang.reflect.Method $method_refreshDbDates_30;
    private static java.lang.reflect.Method $method_registerAsBackup_31;
    private static java.lang.reflect.Method $method_registerCacheServer_32;
    private static java.lang.reflect.Method $method_shutdownCacheServer_33;

    static {
        // All lookups run once, when the class is first initialized. Later calls only read the
        // fields, so no reflection cost is paid per call.
        try {
            // An empty Class array matches only a method with no parameters.
            $method_AreYouAlive_0 = SessionServerInterface.class.getMethod("AreYouAlive", new Class[] {});
            $method_AuthenticateJobanzaCandidateFacebookLogin_1 = SessionServerInterface.class.getMethod("AuthenticateJobanzaCandidateFacebookLogin", new Class[] {String.class, String.class});
            $method_AuthenticateJobanzaCandidateGooglePlusLogin_2 = SessionServerInterface.class.getMethod("AuthenticateJobanzaCandidateGooglePlusLogin", new Class[] {String.class, String.class});
            $method_AuthenticateLogin_3 = SessionServerInterface.class.getMethod("AuthenticateLogin", new Class[] {String.class, String.class, String.class});
            // long.class, not Long.class, is needed here. getMethod matches parameter types
            // exactly, so a boxed type would throw NoSuchMethodException and abort initialization.
            $method_AuthenticateLoginTeam_4 = SessionServerInterface.class.getMethod("AuthenticateLoginTeam", new Class[] {long.class, String.class, String.class, String.class});
            $method_AuthenticateMobileLogin_5 = SessionServerInterface.class.getMethod("AuthenticateMobileLogin", new Class[] {String.class, String.class, String.class});
            $method_AuthenticatePrivateCandidateLogin_6 = SessionServerInterface.class.getMethod("AuthenticatePrivateCandidateLogin", new Class[] {long.class, String.class, String.class, String.class});
            // The two AuthenticateSession lookups differ only in their parameter arrays. That
            // difference is what selects one overload over the other.
            $method_AuthenticateSession_7 = SessionServerInterface.class.getMethod("AuthenticateSession", new Class[] {long.class, int.class});
            $method_AuthenticateSession_8 = SessionServerInterface.class.getMethod("AuthenticateSession", new Class[] {long.class, int.class, String.class});
            $method_AuthenticateSupplierLogin_9 = SessionServerInterface.class.getMethod("AuthenticateSupplierLogin", new Class[] {long.class, String.class, String.class, String.class});
            $method_AuthenticateVMSEmployeeLogin_10 = SessionServerInterface.class.getMethod("AuthenticateVMSEmployeeLogin", new Class[] {long.class, String.class, String.class, String.class});
            $method_AuthenticateVMSManagerLogin_11 = SessionServerInterface.class.getMethod("AuthenticateVMSManagerLogin", new Class[] {long.class, String.class, String.class, String.class});
            $method_AuthenticateVMSSupplierLogin_12 = SessionServerInterface.class.getMethod("AuthenticateVMSSupplierLogin", new Class[] {long.class, String.class, String.class, String.class});
            $method_AuthenticateZalrevoCandidateLogin_13 = SessionServerInterface.class.getMethod("AuthenticateZalrevoCandidateLogin", new Class[] {String.class, String.class, String.class});
            $method_AuthenticateZalrevoEmployerLogin_14 = SessionServerInterface.class.getMethod("AuthenticateZalrevoEmployerLogin", new Class[] {String.class, String.class, String.class});
            $method_createSession_15 = SessionServerInterface.class.getMethod("createSession", new Class[] {String.class, AuthenticationToken.class, String.class});
            // dumpData, getBackupLocation, getLocation, isAlive and registerAsBackup are resolved
            // on NamedServerInterface rather than SessionServerInterface, so that interface must
            // keep declaring them.
            $method_dumpData_16 = NamedServerInterface.class.getMethod("dumpData", new Class[] {boolean.class});
            $method_getBackupLocation_17 = NamedServerInterface.class.getMethod("getBackupLocation", new Class[] {});
            $method_getCookie_18 = SessionServerInterface.class.getMethod("getCookie", new Class[] {long.class, String.class});
            // String[].class is the array type itself. A method declared with separate String
            // parameters or with varargs of another type would not match.
            $method_getCookies_19 = SessionServerInterface.class.getMethod("getCookies", new Class[] {long.class, String[].class});
            $method_getIdleTime_20 = SessionServerInterface.class.getMethod("getIdleTime", new Class[] {});
            $method_getInfo_21 = SessionServerInterface.class.getMethod("getInfo", new Class[] {long.class});
            $method_getLocation_22 = NamedServerInterface.class.getMethod("getLocation", new Class[] {});
            $method_getStatistics_23 = SessionServerInterface.class.getMethod("getStatistics", new Class[] {});
            $method_isAlive_24 = NamedServerInterface.class.getMethod("isAlive", new Class[] {});
            $method_logoutSession_25 = SessionServerInterface.class.getMethod("logoutSession", new Class[] {long.class});
            $method_logoutSession_26 = SessionServerInterface.class.getMethod("logoutSession", new Class[] {String.class});
            $method_putCookie_27 = SessionServerInterface.class.getMethod("putCookie", new Class[] {long.class, String.class, Object.class});
            $method_putCookie_28 = SessionServerInterface.class.getMethod("putCookie", new Class[] {String.class, Object.class});
            $method_putCookies_29 = SessionServerInterface.class.getMethod("putCookies", new Class[] {long.class, String[].class, Object[].class});
            $method_refreshDbDates_30 = SessionServerInterface.class.getMethod("refreshDbDates", new Class[] {});
            $method_registerAsBackup_31 = NamedServerInterface.class.getMethod("registerAsBackup", new Class[] {String.class});
            $method_registerCacheServer_32 = SessionServerInterface.class.getMethod("registerCacheServer", new Class[] {String.class});
            $method_shutdownCacheServer_33 = SessionServerInterface.class.getMethod("shutdownCacheServer", new Class[] {String.class});
        } catch (java.lang.NoSuchMethodException e) {
            // Because NoSuchMethodError is an Error, it leaves the static initializer as is. The
            // class is then unusable, and later attempts to use it fail with NoClassDefFoundError.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    //constructors
    public SessionServer_Stub(RemoteRef ref) {
        // RemoteStub keeps this reference in its protected ref field, which every method below
        // uses for the call. A null reference would surface only at the first invoke.
        super(ref);
    }

    //methods
    public boolean AreYouAlive()
        throws RemoteException
    {
        // Every method follows this try shape: invoke, convert the result, then three catch
        // clauses whose order decides what the caller sees.
        try {
            // A null argument array stands for a call with no parameters. The long is the key the
            // RemoteRef sends so the server can select the method. It must stay paired with this
            // exact signature.
            Object result = ref.invoke(this, $method_AreYouAlive_0, null, -1137827296945092377L);
            // The boolean comes back boxed. If the server replies with something other than a
            // Boolean, the ClassCastException is a RuntimeException and is rethrown unchanged by
            // the first catch.
            return ((java.lang.Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            // Unchecked exceptions, including those raised while converting the result locally,
            // are rethrown as they are. This clause must come before the catch of Exception, or
            // they would be wrapped.
            throw e;
        } catch (RemoteException e) {
            // RemoteException is the declared checked exception, so it passes through unchanged.
            // That includes subclasses such as MarshalException or ConnectException raised by the
            // RemoteRef.
            throw e;
        } catch (Exception e) {
            // What remains is a checked exception that the method does not declare. Wrapping it in
            // UnexpectedException, itself a RemoteException, lets it leave through the throws
            // clause and keeps the original as the cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Both parameters are objects, so they go into the array without boxing. The long result is
     * unboxed from the Long the server returns.
     */
    public long AuthenticateJobanzaCandidateFacebookLogin(String param_1, String param_2)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateJobanzaCandidateFacebookLogin_1, new java.lang.Object[] {param_1, param_2}, 6982127015656972137L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public long AuthenticateJobanzaCandidateGooglePlusLogin(String param_1, String param_2)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateJobanzaCandidateGooglePlusLogin_2, new java.lang.Object[] {param_1, param_2}, 1025574012610099326L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Three Strings are sent in declaration order. The positions in the array must match the
     * parameter order of the looked-up Method.
     */
    public long AuthenticateLogin(String param_1, String param_2, String param_3)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateLogin_3, new java.lang.Object[] {param_1, param_2, param_3}, 8454365055149916740L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * This is the first of the four-argument logins: a leading long, then three Strings, with a
     * long result. The same shape repeats in the supplier, VMS and private-candidate variants.
     */
    public long AuthenticateLoginTeam(long param_1, String param_2, String param_3, String param_4)
        throws RemoteException
    {
        try {
            // invoke takes only objects, so the primitive long is wrapped in a Long before being
            // placed at index 0.
            Object result = ref.invoke(this, $method_AuthenticateLoginTeam_4, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3, param_4}, -8248795678940996850L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public long AuthenticateMobileLogin(String param_1, String param_2, String param_3)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateMobileLogin_5, new java.lang.Object[] {param_1, param_2, param_3}, -5522217141827577592L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same marshalling as AuthenticateLoginTeam, but its own Method and key send it to a different
     * server method.
     */
    public long AuthenticatePrivateCandidateLogin(long param_1, String param_2, String param_3, String param_4)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticatePrivateCandidateLogin_6, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3, param_4}, 6165688752550431507L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The void form ignores whatever invoke returns. It completes normally only when the remote
     * call finished without an exception.
     */
    public void AuthenticateSession(long param_1, int param_2)
        throws RemoteException
    {
        try {
            // The long and the int are boxed separately into Long and Integer, matching the
            // long.class and int.class lookup for this overload.
            ref.invoke(this, $method_AuthenticateSession_7, new java.lang.Object[] {new java.lang.Long(param_1), new java.lang.Integer(param_2)}, 9185595042684408059L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * This overload appends a String after the same two numbers. Its Method and key differ from
     * those of the two-argument form.
     */
    public void AuthenticateSession(long param_1, int param_2, String param_3)
        throws RemoteException
    {
        try {
            ref.invoke(this, $method_AuthenticateSession_8, new java.lang.Object[] {new java.lang.Long(param_1), new java.lang.Integer(param_2), param_3}, -55630827292955086L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Four-argument login with the same shape and result conversion as the others. Only the Method
     * and the key change.
     */
    public long AuthenticateSupplierLogin(long param_1, String param_2, String param_3, String param_4)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateSupplierLogin_9, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3, param_4}, -3032605780777297216L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Same shape as the other four-argument logins. A null String argument is sent as null; this
     * stub performs no check on it.
     */
    public long AuthenticateVMSEmployeeLogin(long param_1, String param_2, String param_3, String param_4)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateVMSEmployeeLogin_10, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3, param_4}, 4485780597868932956L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public long AuthenticateVMSManagerLogin(long param_1, String param_2, String param_3, String param_4)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateVMSManagerLogin_11, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3, param_4}, -3067368782661172163L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The last of the four-argument logins. Like the rest, its long result is unboxed with a cast
     * to Long.
     */
    public long AuthenticateVMSSupplierLogin(long param_1, String param_2, String param_3, String param_4)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateVMSSupplierLogin_12, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3, param_4}, -7064279169034927858L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Three-String login, marshalled like AuthenticateLogin but dispatched through its own Method
     * and key.
     */
    public long AuthenticateZalrevoCandidateLogin(String param_1, String param_2, String param_3)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateZalrevoCandidateLogin_13, new java.lang.Object[] {param_1, param_2, param_3}, -5010024141098716446L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public long AuthenticateZalrevoEmployerLogin(String param_1, String param_2, String param_3)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_AuthenticateZalrevoEmployerLogin_14, new java.lang.Object[] {param_1, param_2, param_3}, 2893179572577754155L);
            return ((java.lang.Long) result).longValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The AuthenticationToken is put into the array as is. RMI must be able to marshal it, which
     * requires it to be Serializable or Remote, or the call fails with a RemoteException.
     */
    public long createSession(String param_1, AuthenticationToken param_2, String param_3)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_createSession_15, new java.lang.Object[] {param_1, param_2, param_3}, 8396428595271634106L);
            return ((java.lang.Long) result).longValue();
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
            // The flag is boxed through the shared Boolean.TRUE and Boolean.FALSE constants rather
            // than a new instance.
            Object result = ref.invoke(this, $method_dumpData_16, new java.lang.Object[] {((param_1) ? Boolean.TRUE : Boolean.FALSE)}, 5439214914982731424L);
            // The reply is returned as a plain Object without any cast, so its type is whatever
            // the server sends.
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
            Object result = ref.invoke(this, $method_getBackupLocation_17, null, 9170224541788956297L);
            // Casting null to String yields null, so an empty reply reaches the caller as null
            // rather than as an exception.
            return ((String) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Looks up one value by a long and a String. The reply is returned uncast, so null or any
     * serializable type can come back.
     */
    public Object getCookie(long param_1, String param_2)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getCookie_18, new java.lang.Object[] {new java.lang.Long(param_1), param_2}, -7610095199874293447L);
            return result;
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
            // The whole String array is sent as a single argument, not spread into separate
            // parameters.
            Object result = ref.invoke(this, $method_getCookies_19, new java.lang.Object[] {new java.lang.Long(param_1), param_2}, -1358875872293644233L);
            // A reply that is not an Object array raises ClassCastException, which the first catch
            // rethrows unchanged.
            return ((Object[]) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public int getIdleTime()
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getIdleTime_20, null, -4536838243739459175L);
            // A null reply would make the unboxing throw NullPointerException. That is also a
            // RuntimeException, so it reaches the caller unwrapped.
            return ((java.lang.Integer) result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object getInfo(long param_1)
        throws RemoteException
    {
        try {
            // The single long argument is boxed. The result is returned uncast, like getCookie.
            Object result = ref.invoke(this, $method_getInfo_21, new java.lang.Object[] {new java.lang.Long(param_1)}, -4013875293003399895L);
            return result;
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
            Object result = ref.invoke(this, $method_getLocation_22, null, 2587264140709372528L);
            // Same conversion as getBackupLocation, but a separate Method on NamedServerInterface
            // and a separate key.
            return ((String) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public SessionServerStatistics getStatistics()
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_getStatistics_23, null, 8676080477733847094L);
            // The reply is cast to SessionServerStatistics. That class must be loadable on the
            // client for the reply to be unmarshalled.
            return ((SessionServerStatistics) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Separate from AreYouAlive, with its own Method and key even though both take no arguments
     * and return a boolean. This one is resolved on NamedServerInterface.
     */
    public boolean isAlive()
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_isAlive_24, null, -7806089699036536482L);
            return ((java.lang.Boolean) result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void logoutSession(long param_1)
        throws RemoteException
    {
        try {
            // Sends a single boxed long. The void result means success is signalled only by the
            // absence of an exception.
            ref.invoke(this, $method_logoutSession_25, new java.lang.Object[] {new java.lang.Long(param_1)}, 3168808994949184871L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void logoutSession(String param_1)
        throws RemoteException
    {
        try {
            // The String overload of logoutSession. The Method chosen in the static block, not the
            // argument's runtime type, decides which remote method runs.
            ref.invoke(this, $method_logoutSession_26, new java.lang.Object[] {param_1}, -2212266116605208867L);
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
            // The value is placed in the array uncast as an Object, so it must be marshallable or
            // the call fails with a RemoteException.
            ref.invoke(this, $method_putCookie_27, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3}, 4725293907887734059L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public long putCookie(String param_1, Object param_2)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_putCookie_28, new java.lang.Object[] {param_1, param_2}, 2034541847388523587L);
            // Unlike the three-argument form, this putCookie expects a Long back and unboxes it.
            return ((java.lang.Long) result).longValue();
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
            // The two arrays are sent as given. This stub does not compare their lengths or
            // contents.
            ref.invoke(this, $method_putCookies_29, new java.lang.Object[] {new java.lang.Long(param_1), param_2, param_3}, 795822582984170732L);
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
            // A call with no arguments and no result. Only exceptions report problems.
            ref.invoke(this, $method_refreshDbDates_30, null, -4169091895121455800L);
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
            // The String goes through unchanged to the method declared on NamedServerInterface.
            ref.invoke(this, $method_registerAsBackup_31, new java.lang.Object[] {param_1}, 7105340259819278766L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void registerCacheServer(String param_1)
        throws RemoteException
    {
        try {
            // This call and shutdownCacheServer below both send one String and return nothing.
            // They differ only in Method and key.
            ref.invoke(this, $method_registerCacheServer_32, new java.lang.Object[] {param_1}, 941837925012552041L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void shutdownCacheServer(String param_1)
        throws RemoteException
    {
        try {
            // The last remote operation. Its catch clauses follow the same order as every method
            // above.
            ref.invoke(this, $method_shutdownCacheServer_33, new java.lang.Object[] {param_1}, -507542543247815185L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
