/*
 * Checks JsonUtil: objects and lists must survive a round trip unchanged as JSON text, and bad
 * input must give null instead of throwing.
 */
package cn.renberia.cfpd.tool.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cn.renberia.cfpd.bean.SampleBean;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class JsonUtilTest {
    @Test
    void objectAndListRoundTrip() {
        SampleBean bean = new SampleBean("C001", "Zhang", "", 3, 1500L, "12.50", 1700000000000L);
        String json = JsonUtil.parseObjectToJSON(bean);
        SampleBean back = JsonUtil.format(json, SampleBean.class);
        // Comparing JSON text stands in for equals, which SampleBean does not define.
        assertEquals(json, JsonUtil.parseObjectToJSON(back));

        String listJson = JsonUtil.parseListToJsonText(Arrays.asList(bean, bean));
        // A list is written as its elements' own JSON joined by commas inside brackets.
        assertEquals("[" + json + "," + json + "]", listJson);
        List<SampleBean> list = JsonUtil.formatToList(listJson, SampleBean.class);
        assertEquals(listJson, JsonUtil.parseListToJsonText(list));
    }

    @Test
    void badJsonGivesNull() {
        // Malformed JSON gives null rather than an exception.
        assertNull(JsonUtil.format("{\"name\":", SampleBean.class));
        // For a single object an unknown key is ignored, yet in a list the same unknown key makes
        // the whole result null.
        assertEquals("Zhang", JsonUtil.<SampleBean>format("{\"name\":\"Zhang\",\"other\":1}", SampleBean.class).name);
        assertNull(JsonUtil.formatToList("[{\"name\":\"Zhang\",\"other\":1}]", SampleBean.class));
    }
}
