package cn.renberia.rmb.api;

import cn.renberia.rmb.message.Message;

/**
 * Stand-in for the RMB client's request: a message and its expiry in milliseconds.
 */
public class Request {
    private final Message message;
    private final long timeout;

    Request(Message message, long timeout) {
        this.message = message;
        this.timeout = timeout;
    }

    public Message getMessage() {
        return message;
    }

    public long getTimeout() {
        return timeout;
    }
}
