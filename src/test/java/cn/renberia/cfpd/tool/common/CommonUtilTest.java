/*
 * Checks CommonUtil's reflection helpers against SampleBean: parsing strings into typed fields and
 * the defaults for empty input, reading field values back as strings, copying non-empty values
 * from one bean to another, and DigestUtils' hash.
 */
package cn.renberia.cfpd.tool.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.renberia.cfpd.bean.SampleBean;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class CommonUtilTest {
    /**
     * An Integer field is not among the types setFieldValue converts, which the first test uses to
     * reach its error path.
     */
    static class Boxed {
        Integer value;
    }

    @Test
    void setFieldValueParsesAndDefaults() throws Exception {
        SampleBean bean = new SampleBean();
        // The text is parsed as a number and cut to an int, so "12.7" sets 12.
        CommonUtil.setFieldValue(bean, SampleBean.class.getField("count"), "12.7");
        CommonUtil.setFieldValue(bean, SampleBean.class.getField("amount"), "3.50");
        CommonUtil.setFieldValue(bean, SampleBean.class.getField("created"), "1700000000000");
        assertEquals(12, bean.count);
        assertEquals(new BigDecimal("3.50"), bean.amount);
        assertEquals(1700000000000L, bean.created.getTime());

        long before = System.currentTimeMillis();
        // Empty or null text sets defaults: 0 for an int, "" for a String and the current time for
        // a Date, hence the check against a time taken just before.
        CommonUtil.setFieldValue(bean, SampleBean.class.getField("count"), "");
        CommonUtil.setFieldValue(bean, SampleBean.class.getField("name"), null);
        CommonUtil.setFieldValue(bean, SampleBean.class.getField("created"), "");
        assertEquals(0, bean.count);
        assertEquals("", bean.name);
        assertTrue(bean.created.getTime() >= before);

        CommonException e = assertThrows(CommonException.class,
                () -> CommonUtil.setFieldValue(new Boxed(), Boxed.class.getDeclaredField("value"), "1"));
        // An unsupported field type fails with CommonException carrying code 9999.
        assertEquals("9999", e.getErrCode());
    }

    @Test
    void getFieldValueByFieldAndByPublicName() throws Exception {
        SampleBean bean = new SampleBean("C001", "Zhang", null, 0, 5L, "1.5", 42L);
        // Given the Field itself, a private field declared in the superclass can still be read.
        Field id = SampleBean.class.getSuperclass().getDeclaredField("id");
        assertEquals("C001", CommonUtil.getFieldValue(bean, id));
        // By name only public fields are found, so the private id at the end throws
        // NoSuchFieldException; a Date reads as epoch milliseconds, e.g. "42".
        assertEquals("42", CommonUtil.getFieldValue(bean, "created"));
        assertEquals("0", CommonUtil.getFieldValue(bean, "count"));
        // A null String reads as "", not as null.
        assertEquals("", CommonUtil.getFieldValue(bean, "remark"));
        assertThrows(NoSuchFieldException.class, () -> CommonUtil.getFieldValue(bean, "id"));
    }

    @Test
    void reverseCopiesOnlyNonEmptyValues() {
        // Null name and empty remark are not copied and keep "keep"; count 0 is copied because its
        // string form "0" is not empty.
        SampleBean in = new SampleBean("C001", null, "", 0, 5L, "1.5", 42L);
        SampleBean out = new SampleBean("C999", "keep", "keep", 9, 9L, "9", 9L);
        CommonUtil.reverse(in, out);
        assertEquals("C001", out.getId());
        assertEquals("keep", out.name);
        assertEquals("keep", out.remark);
        assertEquals(0, out.count);
        assertEquals(new BigDecimal("1.5"), out.amount);
        assertEquals(42L, out.created.getTime());
    }

    @Test
    void digestIsSha256Hex() {
        // The expected value is the standard SHA-256 test vector for "abc", in lowercase hex.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", DigestUtils.encrypt("abc"));
    }
}
