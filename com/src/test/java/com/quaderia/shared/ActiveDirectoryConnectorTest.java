/*
 * Runs ActiveDirectoryConnector.authenticate against an in-memory LDAP directory made to answer
 * like Active Directory. An interceptor maps binds by userPrincipalName onto the entry's DN and
 * rewrites bitwise-and filters into equality filters over the values stored. The directory is
 * built and started once for the class and shut down afterwards. Each test builds server strings
 * carrying the reader account's encrypted password, then checks the codes authenticate returns for
 * found, disabled, mismatched and unknown users.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSearchRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SearchRequest;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.SimpleBindRequest;
import com.zalrevo.shared.Encryption;

public class ActiveDirectoryConnectorTest {

    private static InMemoryDirectoryServer directory;

    @BeforeClass
    public static void startDirectory() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        // Without a schema the server accepts any attribute name, such as userPrincipalName and
        // userAccountControl, with no schema checks.
        config.setSchema(null);
        // Port 0 takes any free port; server reads the chosen one back through getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
        // Active Directory binds user@domain: the entry whose userPrincipalName that is
        config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
            @Override
            public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) throws LDAPException {
                SimpleBindRequest bind = request.getRequest();
                // The static directory is already assigned when binds arrive, because listening
                // starts only after it is built and filled.
                SearchResultEntry user = directory.searchForEntry("dc=example,dc=com", SearchScope.SUB,
                        Filter.createEqualityFilter("userPrincipalName", bind.getBindDN()));
                // A bind name that matches no userPrincipalName is passed on unchanged.
                if (user != null)
                    request.setRequest(new SimpleBindRequest(user.getDN(), bind.getPassword().getValue()));
            }

            @Override
            public void processSearchRequest(InMemoryInterceptedSearchRequest request) throws LDAPException {
                // The rewritten filter is set on a copy, and the copy replaces the intercepted
                // request.
                SearchRequest search = request.getRequest().duplicate();
                search.setFilter(bitAnd(search.getFilter()));
                request.setRequest(search);
            }
        });
        directory = new InMemoryDirectoryServer(config);
        directory.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
        // Only this account has a password; the connector binds as reader, so server("Read-0nly")
        // succeeds and server("wrong") fails.
        directory.add("dn: cn=reader,dc=example,dc=com", "objectClass: person", "cn: reader", "sn: reader",
                "userPrincipalName: reader@example.com", "userPassword: Read-0nly");
        directory.add("dn: cn=John Smith,dc=example,dc=com", "objectClass: person", "cn: John Smith", "sn: Smith",
                "userPrincipalName: jsmith@example.com", "mail: john.smith@example.com", "userAccountControl: 512");
        // 514 is 512 with bit 2 added: 514 & 2 = 2 while 512 & 2 = 0, so a bitwise-and filter on
        // bit 2 tells this entry apart from John Smith's.
        directory.add("dn: cn=Ann Old,dc=example,dc=com", "objectClass: person", "cn: Ann Old", "sn: Old",
                "userPrincipalName: aold@example.com", "userAccountControl: 514"); // 2: disabled
        directory.startListening();
    }

    /** the filter with Active Directory's bitwise-and rule as the values in the directory that it matches */
    private static Filter bitAnd(Filter f) throws LDAPException {
        // Rebuilds the filter bottom-up. AND, OR and NOT are recreated around rewritten
        // components. A filter without that matching rule is returned as it is. One with it
        // becomes an OR of equality filters on each stored value whose bits include every asserted
        // bit.
        Filter[] parts = f.getComponents();
        for (int i = 0; i < parts.length; i++)
            parts[i] = bitAnd(parts[i]);
        if (f.getFilterType() == Filter.FILTER_TYPE_AND) return Filter.createANDFilter(parts);
        if (f.getFilterType() == Filter.FILTER_TYPE_OR) return Filter.createORFilter(parts);
        if (f.getFilterType() == Filter.FILTER_TYPE_NOT) return Filter.createNOTFilter(bitAnd(f.getNOTComponent()));
        if (!"1.2.840.113556.1.4.803".equals(f.getMatchingRuleID())) return f;
        long bits = Long.parseLong(f.getAssertionValue());
        List<Filter> matches = new ArrayList<Filter>();
        // Worked: asserting 2 on userAccountControl scans the entries that have it, 512 and 514,
        // and keeps only 514. With no match the OR is empty and matches no entry.
        for (SearchResultEntry e : directory.search("dc=example,dc=com", SearchScope.SUB,
                Filter.createPresenceFilter(f.getAttributeName())).getSearchEntries())
            for (String v : e.getAttributeValues(f.getAttributeName()))
                if ((Long.parseLong(v) & bits) == bits) matches.add(Filter.createEqualityFilter(f.getAttributeName(), v));
        return Filter.createORFilter(matches);
    }

    @AfterClass
    public static void stopDirectory() {
        // true also closes the connections still open.
        directory.shutDown(true);
    }

    private static String server(String password) {
        // Tilde-separated fields: domain parts, account, encrypted password, host and port. The
        // password is encrypted with Encryption.encryptString for the connector to decrypt.
        return "example~com~reader~" + Encryption.encryptString(password) + "~127.0.0.1~" + directory.getListenPort();
    }

    private static int authenticate(String email, String... servers) throws Exception {
        return new ActiveDirectoryConnector(new Vector<String>(Arrays.asList(servers))).authenticate(email);
    }

    @Test
    public void usersAreFoundByPrincipalNameOrMailWithTheDecryptedPassword() throws Exception {
        // The principal name and the mail attribute both find John Smith.
        assertEquals(1, authenticate("jsmith@example.com", server("Read-0nly")));
        assertEquals(1, authenticate("john.smith@example.com", server("Read-0nly")));
        // The disabled entry and the wildcard address both give -1, and a wrong reader password
        // gives -2.
        assertEquals(-1, authenticate("aold@example.com", server("Read-0nly")));
        assertEquals(-1, authenticate("*@example.com", server("Read-0nly")));
        assertEquals(-2, authenticate("jsmith@example.com", server("wrong")));
    }

    @Test
    public void withSeveralServersOneThatKnowsTheUserIsEnough() throws Exception {
        // A server that refuses the reader bind does not stop the next server from answering 1.
        assertEquals(1, authenticate("jsmith@example.com", server("wrong"), server("Read-0nly")));
        // When the working server does not know the user, the result is 0 rather than the
        // wrong-password -2.
        assertEquals(0, authenticate("nobody@example.com", server("wrong"), server("Read-0nly")));
    }
}
