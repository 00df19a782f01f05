/*
 * Checks SeqNoService through a Spring context started once for the whole class; because the
 * sequence counters live in that context's memory, numbers drawn by one test carry into later
 * calls within the same run. System and business numbers share a prefix but count separately, and
 * customer numbers count per module and are zero-padded.
 */
package cn.renberia.cfpd.seqno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.renberia.cfpd.seqno.sevice.SeqNoService;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class SeqNoServiceTest {
    private static AnnotationConfigApplicationContext context;
    private static SeqNoService seqNoService;

    @BeforeAll
    static void startContext() {
        // The context is built once in BeforeAll and closed in AfterAll, so both tests use the
        // same counters.
        context = new AnnotationConfigApplicationContext("cn.renberia");
        seqNoService = context.getBean(SeqNoService.class);
    }

    @AfterAll
    static void closeContext() {
        context.close();
    }

    @Test
    void sysAndBizNumbersCountApart() {
        String first = seqNoService.getSysSeqNo("A01", "1008");
        String second = seqNoService.getSysSeqNo("A01", "1008");
        // String order works as numeric order here because both numbers have the same length and
        // prefix.
        assertTrue(first.compareTo(second) < 0, first + " < " + second);
        // The DCN and the system id appear side by side in the number, e.g. A01 followed by 1008.
        assertTrue(first.contains("A011008"));
        String biz = seqNoService.getBizSeqNo("A01", "1008");
        // Dropping the last ten characters, the counter, leaves the same prefix for both kinds of
        // number.
        assertEquals(first.substring(0, first.length() - 10), biz.substring(0, biz.length() - 10));
        // Even after two system numbers, the business counter starts at 1, since each kind keeps
        // its own count.
        assertTrue(biz.endsWith("0000000001"), biz);
    }

    @Test
    void custNumbersArePaddedPerModule() {
        // The counter is padded to the given length 6, e.g. 1 becomes 000001; module C then starts
        // again from 1.
        assertEquals("000001", seqNoService.getCustSeqNo("A", "B", 6));
        assertEquals("000002", seqNoService.getCustSeqNo("A", "B", 6));
        assertEquals("000001", seqNoService.getCustSeqNo("A", "C", 6));
    }
}
