/*
 * Each lookup reads one Properties table, loaded once at class initialization, under a prefixed
 * key such as card.<number>. A single-key lookup throws GNSException when that key is absent, and
 * getAdmDCN reads admin.dcn with no prefix.
 */
package cn.renberia.gns;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the GNS directory client: looks keys up in gns.properties on the classpath instead
 * of the bank's directory.
 */
public class GNS {
    private static final Properties DIRECTORY = load("/gns.properties");

    public static Properties load(String resource) {
        Properties properties = new Properties();
        try (InputStream in = GNS.class.getResourceAsStream(resource)) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    public static String queryByBankCardNo(String bankCardNo) throws GNSException {
        return query("card.", bankCardNo);
    }

    public static Map<String, String> queryByBankCardNo(String[] bankCardNos) throws GNSException {
        return query("card.", bankCardNos);
    }

    public static String queryByBankAccount(String bankAccount) throws GNSException {
        return query("account.", bankAccount);
    }

    public static Map<String, String> queryByBankAccount(String[] bankAccounts) throws GNSException {
        return query("account.", bankAccounts);
    }

    public static String queryByEcifNo(String ecifNo) throws GNSException {
        return query("ecif.", ecifNo);
    }

    public static Map<String, String> queryByEcifNo(String[] ecifNos) throws GNSException {
        return query("ecif.", ecifNos);
    }

    public static String getAdmDCN() throws GNSException {
        return query("", "admin.dcn");
    }

    private static String query(String prefix, String key) throws GNSException {
        String dcn = DIRECTORY.getProperty(prefix + key);
        if (dcn == null) {
            throw new GNSException("no DCN for " + prefix + key);
        }
        return dcn;
    }

    /**
     * Keys the directory lacks are left out of the map.
     */
    private static Map<String, String> query(String prefix, String[] keys) {
        Map<String, String> dcnMap = new HashMap<String, String>();
        for (String key : keys) {
            String dcn = DIRECTORY.getProperty(prefix + key);
            if (dcn != null) {
                dcnMap.put(key, dcn);
            }
        }
        return dcnMap;
    }
}
