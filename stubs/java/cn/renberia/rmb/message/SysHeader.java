package cn.renberia.rmb.message;

/**
 * Stand-in for the RMB client's system header: the transaction ID, the consumer's ID and the
 * sending system's id.
 */
public class SysHeader {
    private final String sysTransId;
    private final String consumerTransId;
    private final String systemId;

    public SysHeader(String sysTransId, String consumerTransId, String systemId) {
        this.sysTransId = sysTransId;
        this.consumerTransId = consumerTransId;
        this.systemId = systemId;
    }

    public String getSysTransId() {
        return sysTransId;
    }

    public String getConsumerTransId() {
        return consumerTransId;
    }

    public String getSystemId() {
        return systemId;
    }
}
