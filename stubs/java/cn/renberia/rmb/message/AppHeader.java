package cn.renberia.rmb.message;

/**
 * Stand-in for the RMB client's application header; it carries nothing.
 */
public class AppHeader {
    public AppHeader() {
    }
}
