package cn.renberia.cfpd.tool.rmb;

import cn.renberia.rmb.api.RMB;
import cn.renberia.rmb.api.Request;
import cn.renberia.rmb.api.Response;
import cn.renberia.rmb.api.Util;
import cn.renberia.rmb.common.ConfigUtil;
import cn.renberia.rmb.destination.Destination;
import cn.renberia.rmb.exception.RMBIllegalAccessException;
import cn.renberia.rmb.exception.RMBValidationException;
import cn.renberia.rmb.message.AppHeader;
import cn.renberia.rmb.message.Message;
import cn.renberia.rmb.message.SysHeader;

import java.util.UUID;

/**
 * RMB工具
 */
public class RMBUtilProxy {
    /**
     * One AppHeader instance is shared by every message built in this class.
     */
    private static final AppHeader appHeader = new AppHeader();
    /**
     * Request expiry in milliseconds: 60000 ms is 60 seconds. Only synSend uses it, since publish
     * takes no timeout.
     */
    private static final long timeout = 60000L;

    /**
     * RMB请求（同步）
     * @param targetDCN 地址
     * @param serviceId 服务ID
     * @param scenario 场景值
     * @param bodyMsg 消息体
     * @return Response
     * @throws RMBIllegalAccessException
     * @throws RMBValidationException
     */
    public static Response synSend(String targetDCN, String serviceId, String scenario, String bodyMsg) throws RMBIllegalAccessException, RMBValidationException {
        /*
        *Step 1.创建目标
        */
        Destination destination = Util.createSimpleDestination(serviceId, scenario, targetDCN);

        // A UUID string has 36 characters, 4 of them hyphens. Removing the hyphens leaves 32 hex
        // characters. Each ID is drawn separately.
        String sysTransId = UUID.randomUUID().toString().replace("-", "");
        String consumerTransId = UUID.randomUUID().toString().replace("-", "");

        /*
        *Step 2.创建消息头对象
        */
        SysHeader msgHeader = Util.createSysHeader(sysTransId, consumerTransId, ConfigUtil.getStringByKey("rmb.client.system.id"));

        /**
         * Step 3.创建一个请求消息对象Message
         */


        Message textMessage = Util.createMessage(msgHeader, appHeader, destination, bodyMsg);

        /**
         * Step 4.创建一个请求对象Request
         * 过期时间为60000ms
         */
        Request simpleRequest = Util.createRequest(textMessage, timeout);
        /*
        *Step 5.发送RMB消息
        */
        // The reply from RMB.sendRequest is returned as is. RMB exceptions propagate to the
        // caller.
        return RMB.sendRequest(simpleRequest);
    }

    /**
     * RMB请求（同步）
     * @param bizSeqNo 事务ID
     * @param sysSeqNo 消费方流水号
     * @param targetDCN 地址
     * @param serviceId 服务ID
     * @param scenario 场景值
     * @param bodyMsg 消息体
     * @return Response
     * @throws RMBIllegalAccessException
     * @throws RMBValidationException
     */
    public static Response synSend(String bizSeqNo,String sysSeqNo,String targetDCN, String serviceId, String scenario, String bodyMsg) throws RMBIllegalAccessException, RMBValidationException {
        /*
        *Step 1.创建目标
        */
        Destination destination = Util.createSimpleDestination(serviceId, scenario, targetDCN);

        /*
        *Step 2.创建消息头对象
        */
        // Caller-supplied IDs are used as given. Nothing here generates, checks or replaces them.
        SysHeader msgHeader = Util.createSysHeader(bizSeqNo, sysSeqNo, ConfigUtil.getStringByKey("rmb.client.system.id"));

        /**
         * Step 3.创建一个请求消息对象Message
         */


        Message textMessage = Util.createMessage(msgHeader, appHeader, destination, bodyMsg);

        /**
         * Step 4.创建一个请求对象Request
         * 过期时间为60000ms
         */
        Request simpleRequest = Util.createRequest(textMessage, timeout);


        /*
        *Step 5.发送RMB消息
        */
        return RMB.sendRequest(simpleRequest);
    }

    /**
     * RMB请求（异步）
     * @param targetDCN 地址
     * @param serviceId 服务ID
     * @param scenario 场景值
     * @param bodyMsg 消息体
     * @throws RMBIllegalAccessException
     * @throws RMBValidationException
     */
    public static void asynSend(String targetDCN, String serviceId, String scenario, String bodyMsg)
            throws RMBIllegalAccessException, RMBValidationException {
        /*
         *Step 1.创建目标
         */
        Destination destination = Util.createSimpleDestination(serviceId, scenario, targetDCN);

        // These are 32-character IDs, as in synSend. Unlike synSend, the header below uses a fixed
        // system id, not rmb.client.system.id from configuration.
        String sysTransId = UUID.randomUUID().toString().replace("-", "");
        String consumerTransId = UUID.randomUUID().toString().replace("-", "");

        /*
         *Step 2.创建消息头对象
         */
        SysHeader msgHeader = Util.createSysHeader(sysTransId, consumerTransId, "1008");

        /*
         *Step 3.创建一个异步发送的消息对象Publish
         */

        Message textMessage = Util.createMessage(msgHeader, appHeader, destination, bodyMsg);

        /*
         *Step 4.异步发送
         */
        RMB.publish(textMessage);
    }

    /**
     * RMB请求（异步）
     * @param bizSeqNo 事务ID
     * @param sysSeqNo 消费方流水号
     * @param targetDCN 地址
     * @param serviceId 服务ID
     * @param scenario 场景值
     * @param bodyMsg 消息体
     * @throws RMBIllegalAccessException
     * @throws RMBValidationException
     */
    public static void asynSend(String bizSeqNo,String sysSeqNo,String targetDCN, String serviceId, String scenario, String bodyMsg)
            throws RMBIllegalAccessException, RMBValidationException {
        /*
         *Step 1.创建目标
         */
        Destination destination = Util.createSimpleDestination(serviceId, scenario, targetDCN);

        /*
         *Step 2.创建消息头对象
         */
        // Caller IDs are used as given. The system id is the same fixed literal as in the other
        // asynSend.
        SysHeader msgHeader = Util.createSysHeader(bizSeqNo, sysSeqNo, "1008");

        /*
         *Step 3.创建一个异步发送的消息对象Publish
         */

        Message textMessage = Util.createMessage(msgHeader, appHeader, destination, bodyMsg);

        /*
         *Step 4.异步发送
         */
        RMB.publish(textMessage);
    }
}
