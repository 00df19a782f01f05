package cn.renberia.rmb.api;

import cn.renberia.rmb.message.Message;

/**
 * Stand-in for the RMB client's response. No service stands behind the stand-in, so it holds the
 * request's own message.
 */
public class Response {
    private final Message message;

    Response(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
