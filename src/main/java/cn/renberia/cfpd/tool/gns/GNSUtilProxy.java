package cn.renberia.cfpd.tool.gns;

import cn.renberia.gns.GNS;
import cn.renberia.gns.GNSException;
import cn.renberia.gns.write.GNSWrite;
import cn.renberia.gns.write.GNSWriteException;

import java.util.HashMap;
import java.util.Map;

/**
 * GNS工具
 */
public class GNSUtilProxy {
    /**
     * 获取一个可用的DCN
     * @return 可用的DCN
     * @throws GNSWriteException
     */
    public static String getAvailableDCN() throws GNSWriteException {
        // 获取DCN地址
        return GNSWrite.getAvailableDCN();
    }
    public static String getAdmDCN() throws GNSException {
        return GNS.getAdmDCN();
    }

    /**
     * 查询DCN
     *  1 根据银行卡号查询
     *  2 根据银行账号查询
     *  3 根据ECIF号查询
     * @param type 查询类型
     * @param key 查询值
     * @return DCN，类型不匹配时为空串
     * @throws GNSException
     */
    public static String queryDcn(int type, String key) throws GNSException {
        // 获取DCN地址
        String dcn = "";
        // Type codes: 1 is bank card, 2 is bank account, 3 is ECIF number. The key is passed to
        // GNS unchanged.
        switch (type){
            // 根据银行卡号查询
            case 1 :
                dcn = GNS.queryByBankCardNo(key);
                break;
            // 根据银行账号查询
            case 2 :
                dcn = GNS.queryByBankAccount(key);
                break;
            // 根据ECIF号查询
            case 3 :
                dcn = GNS.queryByEcifNo(key);
                break;
            // Unknown types return the empty string without calling GNS.
            default:
        }
        return dcn;
    }

    /**
     * 批量查询DCN
     *  1 根据银行账号数组查询
     *  2 根据银行卡号数组查询
     *  3 根据ECIF号数组查询
     * @param type 查询类型
     * @param key 查询值数组
     * @return 查询值与DCN的映射，类型不匹配时为空Map
     * @throws GNSException
     */
    public static Map<String, String> batchQueryDcn(int type, String[] key) throws GNSException {
        // 获取DCN地址
        Map<String, String> dcn = new HashMap<String, String>();
        // The codes differ from queryDcn here: 1 is bank account and 2 is bank card.
        switch (type){
            // 根据银行账号数组查询
            case 1 :
                // The map GNS returns replaces the initial HashMap.
                dcn = GNS.queryByBankAccount(key);
                break;
            // 根据银行卡号数组查询
            case 2 :
                dcn = GNS.queryByBankCardNo(key);
                break;
            // 根据ECIF号数组查询
            case 3 :
                dcn = GNS.queryByEcifNo(key);
                break;
            // Unknown types return the empty HashMap created above, never null.
            default:
        }
        return dcn;
    }
}
