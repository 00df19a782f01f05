/*
 * Implements SeqNoService by delegating each call to the injected framework SeqService, passing
 * the current time with every request.
 */
package cn.renberia.cfpd.seqno.sevice.imp;

import cn.renberia.cfpd.seqno.sevice.SeqNoService;
import cn.renberia.framework.seq.biz.service.SeqService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("cn.renberia.cfpd.seqno.sevice.SeqNoService")
public class SeqNoServiceImp implements SeqNoService {
    private static final Logger logger = LoggerFactory.getLogger(SeqNoServiceImp.class);
    private static final String BIZ_SEQ = "BIZ_SEQ";
    private static final String SYS_SEQ = "SYS_SEQ";
    @Autowired
    @Qualifier("cn.renberia.framework.seq.biz.service.SeqService")
    SeqService seqService;
    //系统流水
    @Override
    public String getSysSeqNo(String dcnNo,String sysId) {
        // SeqService takes sysId before dcnNo, the reverse of this method's parameters.
        return seqService.nextConsumerSeqNo(sysId,dcnNo,new Date());
    }

    //业务流水
    @Override
    public String getBizSeqNo(String dcnNo,String sysId) {
        return seqService.nextBizSeqNo(sysId,dcnNo,new Date());
    }

    //自定义流水，按size位左补零
    @Override
    public String getCustSeqNo(String sysId,String module,int size) {
        // The sequence key joins sysId and module with an underscore, e.g. "S1" and "PAY" give
        // "S1_PAY".
        String strSeqNo = seqService.nextValue(sysId + "_" + module, new Date());
        // Pads with zeros to at least size digits: 42 with size 6 gives "000042", while 12345 with
        // size 3 stays "12345"; a non-numeric value throws NumberFormatException.
        return String.format("%0" + size + "d", Long.parseLong(strSeqNo));
    }
}
