/*
 * Checks the JSON lines MonitorLogger writes by capturing System.err, where the log output goes
 * here, and keeping only the text after "appMonitor - ". Each expected line pins which keys
 * appear: t (elapsed time) only on success, and desc only when the call counts as failed.
 */
package cn.renberia.cfpd.tool.log;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MonitorLoggerTest {
    /**
     * The s key starts with the logging class's full name and a dot, and the service name follows.
     */
    private static final String S = "{\"s\":\"cn.renberia.cfpd.tool.log.MonitorLoggerTest.";
    private final MonitorLogger monitorLogger = MonitorLoggerFactory.getLogger(MonitorLoggerTest.class);
    private final PrintStream err = System.err;
    private final ByteArrayOutputStream logged = new ByteArrayOutputStream();

    @BeforeEach
    void captureLog() {
        // System.err is replaced before each test and restored after it, so output from one test
        // never reaches another's buffer.
        System.setErr(new PrintStream(logged, true));
    }

    @AfterEach
    void restoreLog() {
        System.setErr(err);
    }

    private String lastLine() {
        String[] lines = logged.toString().trim().split("\\R");
        String line = lines[lines.length - 1];
        // Drops everything up to and including the "appMonitor - " marker, leaving only the JSON.
        return line.substring(line.indexOf("appMonitor - ") + "appMonitor - ".length());
    }

    @Test
    void successAndFailureLines() {
        monitorLogger.info("0", "pay", "X1", 15, "ignored");
        // Code "0" means success: t holds the elapsed time, r is 0 and the description is not
        // logged.
        assertEquals(S + "pay\",\"b\":\"X1\",\"t\":\"15\",\"r\":\"0\"}", lastLine());
        monitorLogger.info("E01", "pay", "X1", 15, "no money");
        // Any other code gives r 1, drops t and builds desc from "ERROR-MONITOR", the code and the
        // description.
        assertEquals(S + "pay\",\"b\":\"X1\",\"r\":\"1\",\"desc\":\"ERROR-MONITOR E01 no money\"}", lastLine());
        monitorLogger.info("E01", "pay", "X1", 15);
        assertEquals(S + "pay\",\"b\":\"X1\",\"r\":\"1\",\"desc\":\"ERROR-MONITOR E01\"}", lastLine());
    }

    @Test
    void suffixedAndNoWarningLines() {
        monitorLogger.sfinfo("0", "pay", "X2", 7);
        // The sf variants append _S or _F to the service name according to the outcome.
        assertEquals(S + "pay_S\",\"b\":\"X2\",\"t\":\"7\",\"r\":\"0\"}", lastLine());
        // A null code counts as failure and appears as the text "null".
        monitorLogger.sfinfo(null, "pay", "X2", 7, "broken");
        assertEquals(S + "pay_F\",\"b\":\"X2\",\"r\":\"1\",\"desc\":\"ERROR-MONITOR null broken\"}", lastLine());
        monitorLogger.infoNoWarning("0", "pay", "X3", 7, "fine");
        // The NoWarning variants always log r 1 with desc but without the ERROR-MONITOR prefix,
        // even for code "0", and the sfinfo one still marks it _F.
        assertEquals(S + "pay\",\"b\":\"X3\",\"r\":\"1\",\"desc\":\"0 fine\"}", lastLine());
        monitorLogger.sfinfoNoWarning("E02", "pay", "X3", 7, "late");
        assertEquals(S + "pay_F\",\"b\":\"X3\",\"r\":\"1\",\"desc\":\"E02 late\"}", lastLine());
    }
}
