package cn.renberia.rmb.api;

import cn.renberia.rmb.exception.RMBIllegalAccessException;
import cn.renberia.rmb.exception.RMBValidationException;
import cn.renberia.rmb.message.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the RMB message bus client. It sends nothing over a network: it logs what each
 * message carries, and a request is answered with its own message.
 */
public class RMB {
    private static final Logger logger = LoggerFactory.getLogger(RMB.class);

    public static Response sendRequest(Request request) throws RMBIllegalAccessException, RMBValidationException {
        logger.info("sendRequest {} timeout={}", describe(request.getMessage()), request.getTimeout());
        return new Response(request.getMessage());
    }

    public static void publish(Message message) throws RMBIllegalAccessException, RMBValidationException {
        logger.info("publish {}", describe(message));
    }

    private static String describe(Message message) {
        return "serviceId=" + message.getDestination().getServiceId()
                + " scenario=" + message.getDestination().getScenario()
                + " dcn=" + message.getDestination().getDcn()
                + " sysTransId=" + message.getSysHeader().getSysTransId()
                + " consumerTransId=" + message.getSysHeader().getConsumerTransId()
                + " systemId=" + message.getSysHeader().getSystemId()
                + " body=" + message.getBody();
    }
}
