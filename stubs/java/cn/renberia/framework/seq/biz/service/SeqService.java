package cn.renberia.framework.seq.biz.service;

import java.util.Date;

/**
 * Stand-in for the sequence framework's service, which no registry serves: only the methods that
 * this library calls.
 */
public interface SeqService {
    String nextConsumerSeqNo(String sysId, String dcnNo, Date date);

    String nextBizSeqNo(String sysId, String dcnNo, Date date);

    String nextValue(String key, Date date);
}
