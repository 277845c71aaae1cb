/*
 * Base class for RMI servers that bind themselves in a registry under their short class name,
 * either as the primary or as a hot backup that copies the primary's data and takes over when the
 * primary stops answering. Its static methods find a live stub for a service in an environment in
 * three steps: first a process-wide stub cache that is cleared every hour, then the known backup
 * location, then a location table fetched over HTTP from the session server servlet. When a
 * location entry is a Vector, the service is a group of cache servers; stubs are handed out round
 * robin, and the put, add, remove and load helpers send each write to every member. Connection
 * failures send alert emails, with at most one per alert key per minute. All lookup state is held
 * in static Hashtables that every instance and thread in the JVM shares.
 */
package com.quaderia.shared;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Subclasses supply dumpData and receiveDumpedData, which carry state from a primary to its hot
 * backup; everything else here is final or static.
 */
public abstract class NamedServer extends UnicastRemoteObject implements NamedServerInterface {

    /**
     * Keyed by environment name, a space and the service name; each value is either one
     * NamedServerInterface stub or a Vector of stubs for a cache server group. findService clears
     * it when an hour has passed.
     */
    static Hashtable services = new Hashtable();
    /**
     * Maps a cache location string to its SearchResultServerInterface stub so findCacheService can
     * reuse stubs. It is cleared together with services.
     */
    static Hashtable cache_services = new Hashtable();
    /**
     * Uses the same keys as services; each value is a location String or a Vector of location
     * Strings. getServerLocations replaces the whole table, and findService swaps entries with the
     * backup table on failover.
     */
    static Hashtable server_locations = new Hashtable();
    /**
     * Same keys as server_locations, with the backup location String as the value; after a
     * failover the old primary location ends up here.
     */
    static Hashtable server_backup_locations = new Hashtable();
    /**
     * Maps an alert text to the Date it was last emailed. A new email for the same key goes out
     * only when the stored Date is more than 60 seconds old.
     */
    static Hashtable last_alert_sent = new Hashtable();
    /**
     * Time in milliseconds of the last cache reset. Because it starts at 0, the first findService
     * call in a process always clears the tables.
     */
    static long servers_loaded_at = 0;
    /**
     * Size of the cache server list last built or shrunk by findService.
     */
    static int total_cache_servers = 0;
    /**
     * Round-robin position in a cached Vector of stubs. One counter is shared by every environment
     * and service, so lookups for one group also move it for the others.
     */
    static int last_cache_server_returned = 0;
    /**
     * Timeout value, 10000 unless setTimeout changes it.
     */
    static int socket_timeout = 10000;

    /**
     * Set only at the end of a successful registerService, so getLocation returns null before
     * registration, and a hot backup also returns null until it takes over.
     */
    String rmiregistry_location = null;
    /**
     * Written remotely when a starting backup calls registerAsBackup on this primary;
     * registerService reads it through getBackupLocation to decide whether another backup is
     * allowed.
     */
    String backup_service_location = null;
    /**
     * Seconds between data pulls while running as a hot backup; the loop counts 250 ms ticks, so
     * 60 means one pull every 240 ticks.
     */
    int synchronization_idle = 60; //default to once per 60 seconds

    public NamedServer() throws java.rmi.RemoteException {
    }

    /**
     * The heartbeat: a reachable server always answers true, so a dead one shows up as a
     * RemoteException to the caller instead of a false result.
     */
    public final boolean isAlive() throws java.rmi.RemoteException {
        return true;
    }

    public final String getLocation() throws java.rmi.RemoteException {
        return rmiregistry_location;
    }

    public final String getBackupLocation() throws java.rmi.RemoteException {
        return backup_service_location;
    }

    /**
     * A hot backup calls this remotely on its primary and passes false on the first pull and true
     * on every later pull.
     */
    public abstract Object dumpData(boolean get_all_cookies) throws java.rmi.RemoteException;

    /**
     * Runs on the backup with whatever the primary's dumpData returned, and gets the same flag
     * that was sent to dumpData.
     */
    public abstract void receiveDumpedData(boolean get_all_cookies, Object data);

    /**
     * Runs on the primary when a new backup binds; it overwrites any earlier backup location.
     */
    public final void registerAsBackup(String rmiregistry_location) throws java.rmi.RemoteException {
        this.backup_service_location = rmiregistry_location;
    }

    /**
     * The backup loop reads this value again on every tick, so a change made while registerService
     * is waiting takes effect at the next reset of the tick counter.
     */
    public void setSynchronizationIdleTime(int max_synchronization) {
        this.synchronization_idle = max_synchronization;
    }

    /**
     * Returns false when a primary of this class is already bound at the same location, when both
     * a primary and its backup answer, or when the bind or backup registration fails. If no
     * primary is found, or the service's location entry is a Vector, it binds as primary and
     * returns true at once. Otherwise it binds as a hot backup and blocks the calling thread in
     * the polling loop until the primary stops answering, then returns true as the new primary.
     */
    public final boolean registerService(String rmiregistry_location) {
        NamedServerInterface primary = null;
        boolean hot_backup = false;

        try {
            // A live instance of this class anywhere in the environment makes this one a backup
            // candidate. An IOException from the lookup means none could be reached, so the catch
            // below clears hot_backup and this instance becomes primary.
            primary = (NamedServerInterface) findService(getShortName(this.getClass().getName()));
            hot_backup = true;
            // The same location means the registry already holds the running primary, and
            // rebinding there would replace it.
            if (primary.getLocation().equals(rmiregistry_location)) {
                System.out.println("Can not register " + this.getClass().getName() + " at " + rmiregistry_location + ". The same class is already registered at the same location.");
                return false;
            }

            String backup_location = primary.getBackupLocation();
            // Only a backup that actually answers blocks registration; a failed lookup or ping of
            // the recorded backup is ignored, so a dead backup gets replaced.
            if (backup_location != null) {
                try {
                    NamedServerInterface backup = (NamedServerInterface) Naming.lookup("//" + backup_location + "/" + getShortName(this.getClass().getName()));
                    if (backup.isAlive()) {
                        System.out.println("Can not register " + this.getClass().getName() + " at " + rmiregistry_location + ". Both primary and backup is alive for this service.");
                        return false;
                    }
                } catch (Exception e) {
                }
            }
        } catch (java.io.IOException e) {
            hot_backup = false;
        }

        try {
            // The bind happens before registerAsBackup is called on the primary, so by the time
            // the backup location is published, a lookup there already finds this object.
            Naming.rebind("//" + rmiregistry_location + "/" + getShortName(this.getClass().getName()), this);
        } catch (Exception e) {
            Syslog.log(this, e);
            return false;
        }

        // If the location table lists several locations for this service, it is a cache server
        // group whose members each run as independent primaries, so the hot-backup path is
        // skipped. If the table has not been loaded in this process, value is null and the backup
        // path is taken whenever a primary was found.
        String env_name = Application.getEnvironmentType();
        Object value = server_locations.get(env_name + " " + getShortName(this.getClass().getName()));

        if (hot_backup && !(value instanceof java.util.Vector)) {
            try {
                primary.registerAsBackup(rmiregistry_location);
            } catch (RemoteException e) {
                Syslog.log(this, e);
                return false;
            }
            Syslog.log(Syslog.PRIORITY_NOTICE, this, "Class " + this.getClass().getName() + " successfully registered as a hot backup at " + rmiregistry_location);

            // count is the number of 250 ms ticks since the last pull, and get_all_cookies stays
            // false only for the first pull.
            int count = 0;
            boolean get_all_cookies = false;

            // poll the primary every 250 ms and pull its data every synchronization_idle seconds
            while (hot_backup) {
                try {
                    // The loop ends when the primary answers false or when a remote call throws an
                    // IOException, which includes RemoteException; either one is the signal to
                    // take over.
                    hot_backup = primary.isAlive();

                    // With synchronization_idle at 60, count resets after 240 ticks, so a pull
                    // happens on the first pass and then about every 60 seconds plus the time the
                    // pull itself takes.
                    if (count == 0) {
                        try {
                            long started_at = System.currentTimeMillis();
                            // Failures while dumping or receiving are only logged and do not end
                            // backup mode; only the isAlive check decides takeover.
                            receiveDumpedData(get_all_cookies, primary.dumpData(get_all_cookies));
                            System.out.println(new Date(System.currentTimeMillis()));
                            System.out.println("time elapsed in receiving dumped data=" + (System.currentTimeMillis() - started_at));
                        } catch (Exception e) {
                            Syslog.log(this, e);
                        }
                        // Set after the first attempt even when that attempt failed, so every
                        // later pull asks for everything.
                        get_all_cookies = true;
                    }
                    Thread.sleep(250);
                    count++;
                    // When synchronization_idle is 0 or negative, count reaches the limit right
                    // after the increment and resets every tick, so data is pulled every 250 ms.
                    if (count >= (synchronization_idle * 4)) {
                        count = 0;
                    }
                } catch (InterruptedException e) {
                    Syslog.log(this, e);
                } catch (IOException e) {
                    Syslog.log(this, e);
                    hot_backup = false;
                }
            } //while

            // The object was bound at the start, so taking over only means recording the location
            // and sending the switch alert.
            System.out.println("Class " + this.getClass().getName() + " is switching from being a hot backup to being primary at " + rmiregistry_location + ", HURRAY!!!!!!");
            try {
                // Alert failures are ignored because the takeover has already happened.
                sendEmail_switch(env_name + " " + this.getClass().getName() + " is switching from being a hot backup to being primary at " + rmiregistry_location);
            } catch (Exception e) {
            }
        } else {
            System.out.println("Class " + this.getClass().getName() + " successfully registered as primary server at " + rmiregistry_location);
        }
        this.rmiregistry_location = rmiregistry_location;
        return true;
    }

    /**
     * Sets the shared static value, so the change applies to every NamedServer in the JVM.
     */
    public static final void setTimeout(int timeout) {
        NamedServer.socket_timeout = timeout;
    }

    /**
     * Uses the environment reported by Application.
     */
    public static final java.rmi.Remote findService(String service_name) throws IOException {
        return findService(service_name, Application.getEnvironmentType());
    }

    /**
     * Returns a stub that answered isAlive from, in order, the stub cache, the recorded backup
     * location, or a new lookup at the location from the servlet table, and caches what it finds.
     * For a cache server group it looks up every listed location, caches the live ones as a Vector
     * and returns the first. It throws IOException when the location is unknown or cannot be
     * reached.
     */
    public static final java.rmi.Remote findService(String service_name, String env_name) throws IOException {

        NamedServerInterface service = null;
        NamedServerInterface service2 = null;

        // An hour is 60 * 60 * 1000 = 3,600,000 ms; after that the stub caches and both location
        // tables are emptied, so the backup step is skipped until the next table fetch.
        if (servers_loaded_at < System.currentTimeMillis() - 60 * 60 * 1000) {
            services.clear();
            cache_services.clear();
            server_locations.clear();
            server_backup_locations.clear();

            servers_loaded_at = System.currentTimeMillis();
        }

        Object value = services.get(env_name + " " + service_name);

        // Round robin: with 3 cached stubs and last_cache_server_returned at 2, index becomes 3,
        // wraps to 0, and stub 0 is tried first.
        if (value instanceof Vector) {
            while (true) {
                Vector cache_servers = (Vector) value;

                // An empty list sends the search on to the backup and table steps below.
                if (cache_servers.size() == 0) {
                    break;
                }

                int index = last_cache_server_returned + 1;
                if (index >= cache_servers.size()) {
                    index = 0;
                }
                last_cache_server_returned = index;

                try {
                    service = (NamedServerInterface) cache_servers.get(index);

                    // A stub that answers false stays in the list, and the loop goes on to the
                    // next index.
                    if (service != null) {
                        if (service.isAlive()) {
                            return service;
                        } else {
                            System.out.println(env_name + " " + service_name + " (primary) is not alive (1)");
                        }
                    }
                } catch (Exception e) {
                    // A stub that throws is removed, the shrunk list is stored back, and the loop
                    // retries until a member answers or the list is empty.
                    try {
                        cache_servers.remove(index);
                    } catch (Exception e1) {
                    }

                    total_cache_servers = cache_servers.size();
                    services.put(env_name + " " + service_name, cache_servers);
                    value = cache_servers;

                    System.out.println(env_name + " " + service_name + " (primary) is not alive (2)");
                    // The stub's string form goes into the alert key, so each dead member is
                    // rate-limited on its own.
                    String dead_location = String.valueOf(service);
                    Date last_alert_sent_date = (Date) last_alert_sent.get(env_name + " " + service_name + " at " + dead_location);
                    // An email goes out when no alert was recorded for this key or the last one is
                    // more than 60,000 ms old; the time is recorded whether or not the email went
                    // out.
                    if (last_alert_sent_date == null || (last_alert_sent_date.before(new Date(System.currentTimeMillis() - (60 * 1000))))) {
                        try {
                            sendEmail(env_name + " " + service_name + " at " + dead_location + " (primary) is not alive");
                        } catch (Exception e1) {
                        }
                        last_alert_sent.remove(env_name + " " + service_name + " at " + dead_location);
                        last_alert_sent.put(env_name + " " + service_name + " at " + dead_location, new Date(System.currentTimeMillis()));
                    }
                }
            }
        } else {
            // Not a Vector means the cache holds one stub, or null when the service has not been
            // found since the last reset.
            service = (NamedServerInterface) value;

            if (service != null) {
                try {
                    if (service.isAlive()) {
                        return service;
                    } else {
                        System.out.println(env_name + " " + service_name + " (primary) is not alive (1)");
                    }
                } catch (Exception e) {
                    // Dropping the dead stub makes later calls search again instead of reusing it.
                    services.remove(env_name + " " + service_name);
                    System.out.println(env_name + " " + service_name + " (primary) is not alive (2)");
                    String dead_location = String.valueOf(service);
                    Date last_alert_sent_date = (Date) last_alert_sent.get(env_name + " " + service_name + " at " + dead_location);
                    if (last_alert_sent_date == null || (last_alert_sent_date.before(new Date(System.currentTimeMillis() - (60 * 1000))))) {
                        try {
                            sendEmail(env_name + " " + service_name + " at " + dead_location + " (primary) is not alive");
                        } catch (Exception e1) {
                        }
                        last_alert_sent.remove(env_name + " " + service_name + " at " + dead_location);
                        last_alert_sent.put(env_name + " " + service_name + " at " + dead_location, new Date(System.currentTimeMillis()));
                    }
                }
            }
        }

        // The backup location is known only after a table fetch since the last reset, because the
        // hourly reset also empties this table.
        String backup_location = (String) server_backup_locations.get(env_name + " " + service_name);
        if (backup_location != null) {
            try {
                // If the backup answers, it is cached and the two tables swap entries for this
                // key: with primary A and backup B, the backup table now holds A and the primary
                // table holds B. backup_location now holds the old primary location, which the
                // final alert message uses.
                service2 = (NamedServerInterface) Naming.lookup("//" + backup_location + "/" + service_name);
                if (service2.isAlive()) {
                    services.put(env_name + " " + service_name, service2);
                    backup_location = (String) server_locations.get(env_name + " " + service_name);
                    String tmp = (String) server_backup_locations.get(env_name + " " + service_name);
                    server_locations.put(env_name + " " + service_name, tmp);
                    server_backup_locations.put(env_name + " " + service_name, backup_location);
                    return service2;
                }
            } catch (Exception e) {
                // A backup that fails also clears the cached entry, and the search goes on to a
                // fresh table lookup.
                services.remove(env_name + " " + service_name);
                System.out.println(env_name + " " + service_name + " (backup) is not alive");
            }
        }

        Object service_location;
        try {
            // This refetches both location tables from the servlet on every call and turns any
            // failure into a plain IOException after logging it.
            service_location = queryServiceLocation(service_name, env_name);
        } catch (IOException e) {
            Syslog.log(NamedServer.class, e);
            throw new IOException("Can not locate service " + service_name);
        }
        System.out.println("service_location=" + service_location.toString());
        // A single location is looked up and pinged; if it answers, the stub is cached and
        // returned.
        if (!(service_location instanceof Vector)) {
            try {
                service = (NamedServerInterface) Naming.lookup("//" + service_location + "/" + service_name);

                if (service.isAlive()) {
                    services.put(env_name + " " + service_name, service);
                    return service;
                }
            } catch (Exception e) {
                // A failed lookup is logged, emailed at most once per minute per location, and
                // reported to the caller as an IOException.
                e.printStackTrace(System.out);
                Syslog.log(NamedServer.class, e);
                Date last_alert_sent_date = (Date) last_alert_sent.get(env_name + "  " + service_name + " at " + service_location);
                if (last_alert_sent_date == null || (last_alert_sent_date.before(new Date(System.currentTimeMillis() - (60 * 1000))))) {
                    try {
                        sendEmail("Cannot connect to " + env_name + "  " + service_name + " at " + service_location);
                    } catch (Exception err) {
                    }
                    last_alert_sent.remove(env_name + "  " + service_name + " at " + service_location);
                    last_alert_sent.put(env_name + "  " + service_name + " at " + service_location, new Date(System.currentTimeMillis()));
                }
                throw new IOException("Unable to find service " + service_name + " at " + service_location.toString() + ". Check rmiregistry is properly started and that service is properly registered.");
            }
        } else {
            // Each listed location is looked up separately; locations that fail are alerted and
            // skipped, so the group can still work with fewer members.
            Vector cache_servers = (Vector) service_location;
            Vector primary_servers = new Vector();

            String location = "";

            for (int i = 0; i < cache_servers.size(); i++) {
                try {
                    location = (String) cache_servers.get(i);
                    System.out.println("findService--service_location=" + location);
                    NamedServerInterface cache_server = (NamedServerInterface) Naming.lookup("//" + location + "/" + service_name);
                    if (cache_server.isAlive()) {
                        primary_servers.add(cache_server);
                    }
                } catch (Exception e) {
                    e.printStackTrace(System.out);
                    Syslog.log(NamedServer.class, e);
                    Date last_alert_sent_date = (Date) last_alert_sent.get(env_name + "  " + service_name + " at " + location);
                    if (last_alert_sent_date == null || (last_alert_sent_date.before(new Date(System.currentTimeMillis() - (60 * 1000))))) {
                        try {
                            sendEmail("Cannot connect to " + env_name + "  " + service_name + " at " + location);
                        } catch (Exception err) {
                        }
                        last_alert_sent.remove(env_name + "  " + service_name + " at " + location);
                        last_alert_sent.put(env_name + "  " + service_name + " at " + location, new Date(System.currentTimeMillis()));
                    }
                }
            }

            // The group counts as unavailable only when none of its listed locations answered.
            if (primary_servers.size() == 0) {
                throw new IOException("Unable to find service " + service_name + " at " + cache_servers + ". Check rmiregistry is properly started and that service is properly registered.");
            }

            // The first live member is returned and the counter is set to 0, so the next cached
            // lookup starts at index 1, or at 0 when only one member is live.
            service = (NamedServerInterface) primary_servers.get(0);

            last_cache_server_returned = 0;
            total_cache_servers = primary_servers.size();

            services.put(env_name + " " + service_name, primary_servers);
        }

        System.out.println("findService--service=" + service);
        System.out.println("here 1");

        // The alert text uses HTML line breaks because the email body is sent as HTML.
        if (service == null) {
            String message = "1. Cannot connect to PRIMARY " + env_name + "  " + service_name + "<br>";
            if (backup_location != null) {
                message += ("2. Cannot connect to BACKUP " + env_name + " " + service_name + " at " + backup_location);
            }
            try {
                sendEmail(message);
            } catch (Exception e) {
            }
        }
        return service;
    }

    /**
     * Uses the environment reported by Application.
     */
    public static final java.rmi.Remote findCacheService(long cookie) throws IOException {
        return findCacheService(cookie, Application.getEnvironmentType());
    }

    /**
     * Reads the SYS_CACHE_LOCATION value stored for the cookie on the session server, then returns
     * a live SearchResultServer stub at that location, reusing cached stubs when they still
     * answer. Returns null when the cookie has no location or the server answers false.
     */
    public static final java.rmi.Remote findCacheService(long cookie, String env_name) throws IOException {
        // The cast requires findService to return the SessionServer_Stub class for this name.
        SessionServer_Stub session_manager = (SessionServer_Stub) findService("SessionServer", env_name);
        String cache_location = (String) session_manager.getCookie(cookie, "SYS_CACHE_LOCATION");

        if (cache_location == null) {
            return null;
        } else {
            SearchResultServerInterface cache_server = (SearchResultServerInterface) cache_services.get(cache_location);
            if (cache_server != null) {
                try {
                    // A cached stub that throws is evicted; one that answers false is not evicted,
                    // and a fresh lookup is tried instead.
                    if (cache_server.AreYouAlive()) {
                        return cache_server;
                    }
                } catch (Exception e) {
                    cache_services.remove(cache_location);
                    cache_server = null;
                }
            }
            try {
                // The server is always bound under the fixed name SearchResultServer; any lookup
                // or ping failure is reported as an IOException.
                cache_server = (SearchResultServerInterface) Naming.lookup("//" + cache_location + "/" + "SearchResultServer");

                if (!cache_server.AreYouAlive()) {
                    return null;
                } else {
                    cache_services.put(cache_location, cache_server);
                    return cache_server;
                }
            } catch (Exception e) {
                throw new IOException("Unable to find SearchResultServer at " + cache_location + "! Please make sure the server is running and properly registered!");
            }
        }
    }

    /**
     * With a group, the exists check on the first server decides for all of them, and the object
     * is then added on every server; when the group is missing, nothing is added and no error is
     * raised. An empty group raises a RemoteException.
     */
    public static final void addToAll(String group_name, Object cookie, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            if (((CacheServer_Stub) cache_servers.get(0)).exists(group_name)) {
                for (int i = 0; i < cache_servers.size(); i++) {
                    ((CacheServer_Stub) cache_servers.get(i)).add(group_name, cookie);
                }
            }
        } else {
            cache_server = (CacheServer_Stub) value;

            if (cache_server.exists(group_name)) {
                cache_server.add(group_name, cookie);
            }
        }
    }

    /**
     * Works like the three-argument addToAll, but passes a sub_group along with each add.
     */
    public static final void addToAll(String group_name, String sub_group, Object cookie, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            if (((CacheServer_Stub) cache_servers.get(0)).exists(group_name)) {
                for (int i = 0; i < cache_servers.size(); i++) {
                    ((CacheServer_Stub) cache_servers.get(i)).add(group_name, sub_group, cookie);
                }
            }
        } else {
            cache_server = (CacheServer_Stub) value;

            if (cache_server.exists(group_name)) {
                cache_server.add(group_name, sub_group, cookie);
            }
        }
    }

    /**
     * Removes from every server when the first one has the group, and returns the result from the
     * last server in the list, or null when the group is missing.
     */
    public static final Object removeFromAll(String group_name, long cookie, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        Object result = null;
        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            if (((CacheServer_Stub) cache_servers.get(0)).exists(group_name)) {
                for (int i = 0; i < cache_servers.size(); i++) {
                    result = ((CacheServer_Stub) cache_servers.get(i)).remove(group_name, cookie);
                }
            }
        } else {
            cache_server = (CacheServer_Stub) value;

            if (cache_server.exists(group_name)) {
                result = cache_server.remove(group_name, cookie);
            }
        }

        return result;
    }

    /**
     * Same as the long overload; the overloads differ only in which remote remove signature the
     * cookie type selects.
     */
    public static final Object removeFromAll(String group_name, int cookie, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        Object result = null;
        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            if (((CacheServer_Stub) cache_servers.get(0)).exists(group_name)) {
                for (int i = 0; i < cache_servers.size(); i++) {
                    result = ((CacheServer_Stub) cache_servers.get(i)).remove(group_name, cookie);
                }
            }
        } else {
            cache_server = (CacheServer_Stub) value;

            if (cache_server.exists(group_name)) {
                result = cache_server.remove(group_name, cookie);
            }
        }

        return result;
    }

    /**
     * Same as the long overload, with a String key.
     */
    public static final Object removeFromAll(String group_name, String cookie, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        Object result = null;
        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            if (((CacheServer_Stub) cache_servers.get(0)).exists(group_name)) {
                for (int i = 0; i < cache_servers.size(); i++) {
                    result = ((CacheServer_Stub) cache_servers.get(i)).remove(group_name, cookie);
                }
            }
        } else {
            cache_server = (CacheServer_Stub) value;

            if (cache_server.exists(group_name)) {
                result = cache_server.remove(group_name, cookie);
            }
        }

        return result;
    }

    /**
     * Puts the object on every cache server, again gated by the exists check on the first one.
     */
    public static final void putToAll(String group_name, Object cookie, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            if (((CacheServer_Stub) cache_servers.get(0)).exists(group_name)) {
                for (int i = 0; i < cache_servers.size(); i++) {
                    ((CacheServer_Stub) cache_servers.get(i)).put(group_name, cookie);
                }
            }
        } else {
            cache_server = (CacheServer_Stub) value;

            if (cache_server.exists(group_name)) {
                cache_server.put(group_name, cookie);
            }
        }
    }

    /**
     * Same as the three-argument putToAll, with i passed to each server's put.
     */
    public static final void putToAll(String group_name, Object cookie, int i, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            if (((CacheServer_Stub) cache_servers.get(0)).exists(group_name)) {
                for (int j = 0; j < cache_servers.size(); j++) {
                    ((CacheServer_Stub) cache_servers.get(j)).put(group_name, cookie, i);
                }
            }
        } else {
            cache_server = (CacheServer_Stub) value;

            if (cache_server.exists(group_name)) {
                cache_server.put(group_name, cookie, i);
            }
        }
    }

    /**
     * Unlike the add, remove and put helpers, this calls load on every server without an exists
     * check.
     */
    public static final void loadAll(String group_name, CacheLoader cache_loader, boolean cache_server_restart, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        Object tmp_cookie = null;
        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            cache_server = (CacheServer_Stub) cache_servers.get(0);
            for (int j = 0; j < cache_servers.size(); j++) {
                ((CacheServer_Stub) cache_servers.get(j)).load(group_name, cache_loader, cache_server_restart);
            }
        } else {
            ((CacheServer_Stub) value).load(group_name, cache_loader, cache_server_restart);
        }
    }

    /**
     * Sends the candidate to every cache server in the environment without any existence check.
     */
    public static final void addUnreachableCandidate(long operation_id, long pair_id, long threshold, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        Object tmp_cookie = null;
        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            cache_server = (CacheServer_Stub) cache_servers.get(0);
            for (int j = 0; j < cache_servers.size(); j++) {
                ((CacheServer_Stub) cache_servers.get(j)).addUnreachableCandidate(operation_id, pair_id, threshold);
            }
        } else {
            ((CacheServer_Stub) value).addUnreachableCandidate(operation_id, pair_id, threshold);
        }
    }

    /**
     * Removes the candidate from every cache server in the environment, the reverse of
     * addUnreachableCandidate.
     */
    public static final void deleteUnreachableCandidate(long operation_id, long pair_id, String env_name) throws RemoteException, IOException {
        CacheServer_Stub cache_server = null;

        Object value = getCacheServices(env_name);

        Object tmp_cookie = null;
        if (value instanceof Vector) {
            Vector cache_servers = (Vector) value;

            if (cache_servers.size() == 0) {
                throw new RemoteException("No CacheServer alive for " + env_name);
            }

            cache_server = (CacheServer_Stub) cache_servers.get(0);
            for (int j = 0; j < cache_servers.size(); j++) {
                ((CacheServer_Stub) cache_servers.get(j)).deleteUnreachableCandidate(operation_id, pair_id);
            }
        } else {
            ((CacheServer_Stub) value).deleteUnreachableCandidate(operation_id, pair_id);
        }
    }

    /**
     * Returns the services cache entry for CacheServer, which is one stub or a Vector of stubs. If
     * it is missing, findService is called to fill the cache and the entry is read again, so
     * callers get the whole group rather than the single stub findService returns; its IOException
     * is passed on.
     */
    private static Object getCacheServices(String env_name) throws RemoteException, IOException {
        Object value = null;

        if (services == null) {
            value = findService("CacheServer", env_name);
        }

        value = services.get(env_name + " " + "CacheServer");

        if (value == null) {
            value = findService("CacheServer", env_name);
            value = services.get(env_name + " " + "CacheServer");
        }

        return value;
    }

    /**
     * Returns the text after the last dot, for example com.quaderia.shared.SessionServer becomes
     * SessionServer; a name with no dot comes back unchanged, and setting i to -1 ends the scan
     * after the first dot found from the right.
     */
    private String getShortName(String name) {
        for (int i = name.length() - 1; i >= 0; i--) {
            if (name.charAt(i) == '.') {
                name = name.substring(i + 1, name.length());
                i = -1;
            }
        }
        return name;
    }

    /**
     * Sends an alert email before passing the failure on; sendEmail catches its own errors, so the
     * original IOException is the one thrown.
     */
    private static Object queryServiceLocation(String name) throws IOException {

        try {
            return queryServiceLocation(name, Application.getEnvironmentType());
        } catch (IOException e) {
            String message = "Cannot get server location hashtable, Error:" + e.getMessage() + "<br>";
            sendEmail(message);
            throw e;
        }
    }

    /**
     * A null environment falls back to the key prefix UNKNOWN. Both tables are fetched again on
     * every call, and an entry must be a String or a Vector, or an IOException is thrown.
     */
    private static Object queryServiceLocation(String name, String env_name) throws IOException {
        if (env_name == null) {
            Syslog.log(Syslog.PRIORITY_WARNING, NamedServer.class, "Unable to retrieve operation environment.");
            env_name = "UNKNOWN";
        }
        getServerLocations();

        String key = env_name + " " + name;
        Object server_location = server_locations.get(key);

        if (server_location == null) {
            throw new IOException("Coudn't find server " + key + " in server_location");
        } else if (!(server_location instanceof String) && !(server_location instanceof Vector)) {
            throw new IOException("Unknown value " + server_location.toString() + "for " + key + " in server_location");
        }

        return server_location;
    }

    /**
     * The log text only shows whether the table was empty; both cases run the same fetch. The two
     * tables are replaced whole by the servlet's replies to request codes 0 and 1.
     */
    private static void getServerLocations() throws IOException {
        if (server_locations.size() == 0) {
            System.out.println("getServerLocations -- hastable is empty... so getting it from database");
        } else {
            System.out.println("getServerLocations -- hastable is obsolete... so getting it from database again");
        }

        String session_server_servlet_location = Application.getSessionServerServletLocation();
        if (session_server_servlet_location != null && session_server_servlet_location.indexOf("//") != 0) {
            session_server_servlet_location = "//" + session_server_servlet_location;
        }
        ServletTransporter servlet_transporter = new ServletTransporter("http:" + session_server_servlet_location + "/SessionServer/servlet/GetServerLocationsServlet");
        Object object = servlet_transporter.transport(new Integer(0));
        System.out.println("primary servers=" + object);
        server_locations = (Hashtable) object;

        object = servlet_transporter.transport(new Integer(1));
        System.out.println("backup servers=" + object);
        server_backup_locations = (Hashtable) object;
    }

    /**
     * Puts the local IP list in front of the message and sends it as an EmailResponseRequest
     * through the email servlet on the session server host. Every exception is caught and printed,
     * so callers never see a failure.
     */
    private static void sendEmail(String message) {

        try {

            // If the addresses cannot be read, the subject and body show Unknown instead.
            String address = "Unknown";
            try {
                address = getLocalHost();
            } catch (Exception err) {
            }

            message = "<br>Source IP Address(es) : <br>" + address + "<BR>" + message;
            String session_server_servlet_location = Application.getSessionServerServletLocation();
            if (session_server_servlet_location != null && session_server_servlet_location.indexOf("//") != 0) {
                session_server_servlet_location = "//" + session_server_servlet_location;
            }
            ServletTransporter servlet_transporter = new ServletTransporter("http:" + session_server_servlet_location + "/emailresponse/servlet/EmailResponseServlet");
            EmailResponseRequest email_request = new EmailResponseRequest();
            email_request.reqCode = 0;
            email_request.emailAddress = "alerts@mail.example";
            email_request.subject = "NamedServer Connectivity Problem - " + address;
            email_request.data = message;

            servlet_transporter.transport(email_request);

        } catch (Exception e) {
            System.out.println("ERRO WHILE TRYING TO SEND ALERT EMAIL");
            e.printStackTrace();
        }
    }

    /**
     * Same as sendEmail except for the subject; registerService uses it when a hot backup takes
     * over.
     */
    private static void sendEmail_switch(String message) {

        try {

            String address = "Unknown";
            try {
                address = getLocalHost();
            } catch (Exception err) {
            }

            message = "<br>Source IP Address(es) : <br>" + address + "<BR>" + message;
            String session_server_servlet_location = Application.getSessionServerServletLocation();
            if (session_server_servlet_location != null && session_server_servlet_location.indexOf("//") != 0) {
                session_server_servlet_location = "//" + session_server_servlet_location;
            }
            ServletTransporter servlet_transporter = new ServletTransporter("http:" + session_server_servlet_location + "/emailresponse/servlet/EmailResponseServlet");
            EmailResponseRequest email_request = new EmailResponseRequest();
            email_request.reqCode = 0;
            email_request.emailAddress = "alerts@mail.example";
            email_request.subject = "SESSION SERVER SWITCHED TO BACKUP - " + address;
            email_request.data = message;

            servlet_transporter.transport(email_request);

        } catch (Exception e) {
            System.out.println("ERRO WHILE TRYING TO SEND ALERT EMAIL");
            e.printStackTrace();
        }
    }

    /**
     * Joins every address of every network interface, each followed by an HTML line break, so two
     * addresses give a, br, b, br with no other separator.
     */
    public static String getLocalHost() throws Exception {
        String all_ip = "";

        try {
            InetAddress[] localHosts = getAllLocalUsingNetworkInterface();
            for (int i = 0; i < localHosts.length; i++) {
                all_ip += (localHosts[i].getHostAddress() + "<br>");
            }
            return all_ip;
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Collects every address on every interface, including loopback and IPv6 ones since none are
     * filtered, then copies the list into an array in interface order.
     */
    private static InetAddress[] getAllLocalUsingNetworkInterface() throws Exception {
        ArrayList ips = new ArrayList();
        Enumeration enumeration = null;
        try {
            enumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            throw e;
        }
        while (enumeration.hasMoreElements()) {
            NetworkInterface ni = (NetworkInterface) enumeration.nextElement();
            Enumeration addresses = ni.getInetAddresses();
            while (addresses.hasMoreElements()) {
                InetAddress ip = (InetAddress) addresses.nextElement();
                ips.add(ip);
            }
        }
        InetAddress[] ret = new InetAddress[ips.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (InetAddress) ips.get(i);
        }
        return ret;
    }
}
