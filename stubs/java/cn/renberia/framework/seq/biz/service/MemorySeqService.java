package cn.renberia.framework.seq.biz.service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the sequence framework: counts in memory, one counter per key from 1, so numbers
 * restart when the process does.
 */
@Service("cn.renberia.framework.seq.biz.service.SeqService")
public class MemorySeqService implements SeqService {
    private final Map<String, AtomicLong> counters = new ConcurrentHashMap<String, AtomicLong>();

    @Override
    public String nextConsumerSeqNo(String sysId, String dcnNo, Date date) {
        return seqNo("CONSUMER", sysId, dcnNo, date);
    }

    @Override
    public String nextBizSeqNo(String sysId, String dcnNo, Date date) {
        return seqNo("BIZ", sysId, dcnNo, date);
    }

    @Override
    public String nextValue(String key, Date date) {
        return String.valueOf(counters.computeIfAbsent(key, k -> new AtomicLong()).incrementAndGet());
    }

    /**
     * Date, DCN, system id and a ten-digit counter of the kind's own, e.g. 20261217A0110080000000001.
     */
    private String seqNo(String kind, String sysId, String dcnNo, Date date) {
        long count = Long.parseLong(nextValue(kind + "_" + sysId + "_" + dcnNo, date));
        return new SimpleDateFormat("yyyyMMdd").format(date) + dcnNo + sysId + String.format("%010d", count);
    }
}
