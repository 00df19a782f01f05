package cn.renberia.rmb.exception;

/**
 * Stand-in for the RMB client's exception of this name; the stand-in never throws it.
 */
public class RMBValidationException extends Exception {
    private static final long serialVersionUID = 1L;
}
