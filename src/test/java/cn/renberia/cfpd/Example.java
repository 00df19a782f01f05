/*
 * Runs the library end to end once and prints each result: sequence numbers from a Spring context,
 * a bean list written to a temporary file and read back through its template, one DCN lookup and
 * one synchronous RMB request. The Spring context is needed only for the sequence numbers; the
 * later calls are static and run after it has closed.
 */
package cn.renberia.cfpd;

import cn.renberia.cfpd.bean.BeanTransferUtil;
import cn.renberia.cfpd.bean.SampleBean;
import cn.renberia.cfpd.seqno.sevice.SeqNoService;
import cn.renberia.cfpd.tool.common.JsonUtil;
import cn.renberia.cfpd.tool.gns.GNSUtilProxy;
import cn.renberia.cfpd.tool.rmb.RMBUtilProxy;
import cn.renberia.rmb.api.Response;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * A caller's use of the library: sequence numbers from Spring, a bean file written and read back,
 * a DCN lookup and one RMB request.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Scanning the whole cn.renberia package picks up both SeqNoService and the in-memory
        // SeqService bean it depends on; try-with-resources closes the context before the file
        // work starts.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("cn.renberia")) {
            SeqNoService seqNoService = context.getBean(SeqNoService.class);
            System.out.println("sys seq no:  " + seqNoService.getSysSeqNo("A01", "1008"));
            System.out.println("biz seq no:  " + seqNoService.getBizSeqNo("A01", "1008"));
            System.out.println("cust seq no: " + seqNoService.getCustSeqNo("1008", "LOAN", 6));
        }

        // The file is deleted when the JVM exits, so repeated runs leave nothing behind.
        File file = File.createTempFile("sample", ".txt");
        file.deleteOnExit();
        // The first bean's empty remark becomes an empty column between two delimiters, e.g.
        // C001|Zhang San||3|… in the file.
        BeanTransferUtil.beanToFile(Arrays.asList(
                new SampleBean("C001", "Zhang San", "", 3, 1500L, "12.50", 1700000000000L),
                new SampleBean("C002", "Li Si", "vip", 1, 90L, "0.99", 1710000000000L)), file.getPath());
        List<SampleBean> beans = BeanTransferUtil.getBeanFromFile(file.getPath(), SampleBean.class);
        System.out.println("beans read back: " + JsonUtil.parseListToJsonText(beans));

        // Key type 1 looks the number up as a bank card number, which the GNS tests expect to give
        // B02.
        System.out.println("DCN of card 6222000000000002: " + GNSUtilProxy.queryDcn(1, "6222000000000002"));

        // The arguments are DCN, service id, scenario and body; the RMB class on this classpath
        // answers with the request's own message, so the printed body is the JSON just sent.
        Response response = RMBUtilProxy.synSend("B02", "QUERY_BALANCE", "01", "{\"card\":\"6222000000000002\"}");
        System.out.println("RMB answered: sysTransId=" + response.getMessage().getSysHeader().getSysTransId()
                + " systemId=" + response.getMessage().getSysHeader().getSystemId()
                + " body=" + response.getMessage().getBody());
    }
}
