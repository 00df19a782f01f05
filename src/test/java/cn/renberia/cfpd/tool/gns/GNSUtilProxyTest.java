/*
 * Checks GNSUtilProxy against the directory entries in gns.properties: which key type looks up
 * which kind of number in single and batch queries, how missing keys and unknown types come back,
 * and the turn-by-turn handout of DCNs for new customers.
 */
package cn.renberia.cfpd.tool.gns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.renberia.gns.GNSException;

import java.util.Map;

import org.junit.jupiter.api.Test;

class GNSUtilProxyTest {
    @Test
    void queryDcnByKeyType() throws Exception {
        // For a single key, type 1 is a card number, 2 an account number and 3 an ECIF number; an
        // unknown type such as 4 gives "" instead of an error.
        assertEquals("B02", GNSUtilProxy.queryDcn(1, "6222000000000002"));
        assertEquals("A01", GNSUtilProxy.queryDcn(2, "100200300001"));
        assertEquals("B02", GNSUtilProxy.queryDcn(3, "E0000002"));
        assertEquals("", GNSUtilProxy.queryDcn(4, "E0000002"));
        // A number the directory lacks under the chosen type throws GNSException.
        assertThrows(GNSException.class, () -> GNSUtilProxy.queryDcn(1, "100200300001"));
    }

    @Test
    void batchQueryDcnByKeyType() throws Exception {
        // In the batch form type 1 takes account numbers and type 2 card numbers, the reverse of
        // queryDcn; keys not found, such as E9, are left out of the map.
        Map<String, String> accounts = GNSUtilProxy.batchQueryDcn(1, new String[] {"100200300001", "100200300002", "6222000000000001"});
        assertEquals(Map.of("100200300001", "A01", "100200300002", "B02"), accounts);
        assertEquals(Map.of("6222000000000001", "A01"), GNSUtilProxy.batchQueryDcn(2, new String[] {"6222000000000001"}));
        assertEquals(Map.of("E0000002", "B02"), GNSUtilProxy.batchQueryDcn(3, new String[] {"E0000002", "E9"}));
        assertTrue(GNSUtilProxy.batchQueryDcn(4, new String[] {"E0000002"}).isEmpty());
    }

    @Test
    void availableAndAdminDcn() throws Exception {
        // DCNs are handed out in turn from a list of two, so the second call differs from the
        // first and the third repeats the first.
        String first = GNSUtilProxy.getAvailableDCN();
        String second = GNSUtilProxy.getAvailableDCN();
        assertNotEquals(first, second);
        assertTrue(first.matches("A01|B02") && second.matches("A01|B02"));
        assertEquals(first, GNSUtilProxy.getAvailableDCN());
        assertEquals("ADM", GNSUtilProxy.getAdmDCN());
    }
}
