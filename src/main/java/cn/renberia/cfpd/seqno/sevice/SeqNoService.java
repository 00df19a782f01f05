/*
 * Contract for obtaining system, business and module-specific sequence number strings.
 */
package cn.renberia.cfpd.seqno.sevice;

public interface SeqNoService {
    public String getSysSeqNo(String dcnNo, String sysId);

    public String getBizSeqNo(String dcnNo, String sysId);

    public String getCustSeqNo(String sysId, String module, int size);
}
