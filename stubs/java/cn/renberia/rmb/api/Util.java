/*
 * createRequest lets callers outside this package build a Request, whose constructor is
 * package-private.
 */
package cn.renberia.rmb.api;

import cn.renberia.rmb.destination.Destination;
import cn.renberia.rmb.message.AppHeader;
import cn.renberia.rmb.message.Message;
import cn.renberia.rmb.message.SysHeader;

/**
 * Stand-in for the RMB client's factories: each builds a plain value object from what it is given.
 */
public class Util {
    public static Destination createSimpleDestination(String serviceId, String scenario, String dcn) {
        return new Destination(serviceId, scenario, dcn);
    }

    public static SysHeader createSysHeader(String sysTransId, String consumerTransId, String systemId) {
        return new SysHeader(sysTransId, consumerTransId, systemId);
    }

    public static Message createMessage(SysHeader sysHeader, AppHeader appHeader, Destination destination, String body) {
        return new Message(sysHeader, appHeader, destination, body);
    }

    public static Request createRequest(Message message, long timeout) {
        return new Request(message, timeout);
    }
}
