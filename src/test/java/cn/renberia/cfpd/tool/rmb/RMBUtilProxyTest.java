/*
 * Checks RMBUtilProxy's request and publish paths by reading System.err, where the RMB class on
 * this classpath logs each message it handles, and the echoed response. It covers new transaction
 * ids against caller-given ones, the system id each path sets, and that concurrent senders never
 * receive each other's ids.
 */
package cn.renberia.cfpd.tool.rmb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.renberia.rmb.api.Response;
import cn.renberia.rmb.message.SysHeader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RMBUtilProxyTest {
    private final PrintStream err = System.err;
    private final ByteArrayOutputStream logged = new ByteArrayOutputStream();

    @BeforeEach
    void captureLog() {
        // Logging goes to System.err here, so each test gets a fresh buffer and the real stream is
        // put back afterwards.
        System.setErr(new PrintStream(logged, true));
    }

    @AfterEach
    void restoreLog() {
        System.setErr(err);
    }

    @Test
    void synSendWithNewAndGivenIds() throws Exception {
        Response response = RMBUtilProxy.synSend("B02", "S01", "01", "hello");
        SysHeader header = response.getMessage().getSysHeader();
        // When no ids are given, sysTransId and consumerTransId are each 32 lowercase hex digits
        // and differ from each other.
        assertTrue(header.getSysTransId().matches("[0-9a-f]{32}"), header.getSysTransId());
        assertTrue(header.getConsumerTransId().matches("[0-9a-f]{32}"), header.getConsumerTransId());
        assertNotEquals(header.getSysTransId(), header.getConsumerTransId());
        // Synchronous requests carry system id 1001, while asynchronous publishes carry 1008.
        assertEquals("1001", header.getSystemId());
        // The response holds the request's own message, so the body comes back unchanged.
        assertEquals("hello", response.getMessage().getBody());

        // The six-argument form takes sysTransId and consumerTransId first and puts them into the
        // header as given.
        header = RMBUtilProxy.synSend("BIZ1", "SYS1", "B02", "S01", "01", "hi").getMessage().getSysHeader();
        assertEquals("BIZ1", header.getSysTransId());
        assertEquals("SYS1", header.getConsumerTransId());
        assertTrue(logged.toString().contains("serviceId=S01 scenario=01 dcn=B02 sysTransId=BIZ1"), logged.toString());
    }

    @Test
    void asynSendPublishesAsSystem1008() throws Exception {
        RMBUtilProxy.asynSend("A01", "S02", "02", "async");
        // The (?s) flag lets .* cross line breaks, since the buffer may hold other log lines.
        assertTrue(logged.toString().matches("(?s).*publish serviceId=S02 scenario=02 dcn=A01 sysTransId=[0-9a-f]{32} "
                + "consumerTransId=[0-9a-f]{32} systemId=1008 body=async.*"), logged.toString());
        RMBUtilProxy.asynSend("BIZ2", "SYS2", "A01", "S02", "02", "given");
        assertTrue(logged.toString().contains("sysTransId=BIZ2 consumerTransId=SYS2 systemId=1008 body=given"), logged.toString());
    }

    @Test
    void concurrentSendsKeepTheirOwnIds() throws Exception {
        // Four threads each alternate 2000 given-id sends with 2000 generated-id sends, so given
        // ids leaking into a generated send, or the reverse, would show up.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<String>> wrong = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            String id = "T" + t;
            wrong.add(pool.submit(() -> {
                for (int i = 0; i < 2000; i++) {
                    SysHeader given = RMBUtilProxy.synSend(id, id, "B02", "S01", "01", id).getMessage().getSysHeader();
                    SysHeader drawn = RMBUtilProxy.synSend("B02", "S01", "01", id).getMessage().getSysHeader();
                    // A generated pair concatenates to 64 hex digits, and a given pair must read
                    // exactly id+id, e.g. T2T2.
                    if (!(given.getSysTransId() + given.getConsumerTransId()).equals(id + id)
                            || !(drawn.getSysTransId() + drawn.getConsumerTransId()).matches("[0-9a-f]{64}")) {
                        // Returns both ids of the first wrong round so the failing assertion shows
                        // them.
                        return given.getSysTransId() + " " + drawn.getSysTransId();
                    }
                }
                return null;
            }));
        }
        for (Future<String> result : wrong) {
            // Null means every round in that thread kept its own ids; get also rethrows any
            // exception from the thread.
            assertEquals(null, result.get());
        }
        pool.shutdown();
    }
}
