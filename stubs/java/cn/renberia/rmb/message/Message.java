/*
 * All four fields are final and set once by the constructor; only three have getters.
 */
package cn.renberia.rmb.message;

import cn.renberia.rmb.destination.Destination;

/**
 * Stand-in for the RMB client's message: headers, destination and text body.
 */
public class Message {
    private final SysHeader sysHeader;
    private final AppHeader appHeader;
    private final Destination destination;
    private final String body;

    public Message(SysHeader sysHeader, AppHeader appHeader, Destination destination, String body) {
        this.sysHeader = sysHeader;
        this.appHeader = appHeader;
        this.destination = destination;
        this.body = body;
    }

    public SysHeader getSysHeader() {
        return sysHeader;
    }

    public Destination getDestination() {
        return destination;
    }

    public String getBody() {
        return body;
    }
}
