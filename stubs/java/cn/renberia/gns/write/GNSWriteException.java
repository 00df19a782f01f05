package cn.renberia.gns.write;

/**
 * Stand-in for the GNS client's write exception.
 */
public class GNSWriteException extends Exception {
    private static final long serialVersionUID = 1L;

    public GNSWriteException(String message) {
        super(message);
    }
}
