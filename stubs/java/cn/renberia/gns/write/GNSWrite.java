package cn.renberia.gns.write;

import cn.renberia.gns.GNS;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the GNS write client: hands out the DCNs listed as available.dcn in gns.properties,
 * in turn.
 */
public class GNSWrite {
    private static final String[] AVAILABLE = GNS.load("/gns.properties").getProperty("available.dcn", "").split(",");
    private static final AtomicInteger NEXT = new AtomicInteger();

    public static String getAvailableDCN() throws GNSWriteException {
        if (AVAILABLE[0].isEmpty()) {
            throw new GNSWriteException("no DCN open for new customers");
        }
        return AVAILABLE[Math.floorMod(NEXT.getAndIncrement(), AVAILABLE.length)].trim();
    }
}
