package cn.renberia.gns;

/**
 * Stand-in for the GNS client's query exception.
 */
public class GNSException extends Exception {
    private static final long serialVersionUID = 1L;

    public GNSException(String message) {
        super(message);
    }
}
