/*
 * Checks BeanTransferUtil's four formats against SampleBean: the delimited file laid out by the
 * XML template, a JSON array, one JSON object per line, and the template itself as
 * TemplateRepository reads it. Read-back beans are compared through their JSON text, because
 * SampleBean defines no equals. Each test writes into its own temporary directory, so the tests
 * share no files.
 */
package cn.renberia.cfpd.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BeanTransferUtilTest {
    /**
     * The two beans cover an empty string column and a negative number, and each amount keeps two
     * decimals, e.g. 12.50 stays 12.50 rather than becoming 12.5.
     */
    private static final List<SampleBean> BEANS = Arrays.asList(
            new SampleBean("C001", "Zhang", "", 3, 1500L, "12.50", 1700000000000L),
            new SampleBean("C002", "Li", "vip", -1, 90L, "0.99", 1710000000000L));

    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards.
     */
    @TempDir
    File dir;

    @Test
    void beanFileRoundTrip() throws Exception {
        String fileName = new File(dir, "beans.txt").getPath();
        BeanTransferUtil.beanToFile(BEANS, fileName);
        // Columns follow the template order id, name, remark, count, total, amount, created with
        // "|" between them, and the Date is written as epoch milliseconds.
        assertEquals(Arrays.asList("C001|Zhang||3|1500|12.50|1700000000000", "C002|Li|vip|-1|90|0.99|1710000000000"),
                Files.readAllLines(new File(fileName).toPath()));
        // The JSON text covers the inherited private id too, reached through its getter, so a lost
        // superclass field would fail here.
        assertEquals(JSON.toJSONString(BEANS), JSON.toJSONString(BeanTransferUtil.getBeanFromFile(fileName, SampleBean.class)));
    }

    @Test
    void templateInfoFollowsXml() throws Exception {
        TemplateInfo templateInfo = TemplateRepository.getTemplateInfo(SampleBean.class);
        assertEquals("sample", templateInfo.getName());
        assertEquals("|", templateInfo.getDelimiter());
        List<String> names = new ArrayList<>();
        for (TemplateFieldInfo fieldInfo : templateInfo.getFieldInfoList()) {
            // Each field's index must equal its position in the list, 0 through 6.
            assertEquals(names.size(), fieldInfo.getIndex());
            names.add(fieldInfo.getName());
        }
        assertEquals(Arrays.asList("id", "name", "remark", "count", "total", "amount", "created"), names);
        // Position 5 is amount, the only field given a scale.
        TemplateFieldInfo amount = templateInfo.getFieldInfoList().get(5);
        assertEquals("BigDecimal", amount.getType());
        assertEquals("2", amount.getScale());
        assertEquals(null, amount.getFormat());
        assertEquals("yyyyMMdd", templateInfo.getFieldInfoList().get(6).getFormat());
    }

    @Test
    void jsonRoundTrips() {
        String arrayFile = new File(dir, "beans.json").getPath();
        BeanTransferUtil.beanToJson(BEANS, arrayFile);
        assertEquals(JSON.toJSONString(BEANS), JSON.toJSONString(BeanTransferUtil.getBeanFromJson(arrayFile, SampleBean.class)));

        String linesFile = new File(dir, "beans.jsonl").getPath();
        BeanTransferUtil.beanToJsonSingleLine(BEANS, linesFile);
        assertEquals(JSON.toJSONString(BEANS),
                JSON.toJSONString(BeanTransferUtil.getBeanFromJsonSingleLine(linesFile, SampleBean.class)));
    }

    @Test
    void errorPaths() throws Exception {
        File empty = new File(dir, "empty.txt");
        // An empty list writes no file at all, and reading a missing file then gives an empty list
        // rather than an error.
        BeanTransferUtil.beanToFile(new ArrayList<SampleBean>(), empty.getPath());
        assertFalse(empty.exists());
        assertTrue(BeanTransferUtil.getBeanFromFile(empty.getPath(), SampleBean.class).isEmpty());

        File blank = new File(dir, "blank.txt");
        // Blank lines before and after the one record are skipped, so only one bean comes back.
        Files.write(blank.toPath(), Arrays.asList("", "C003|Wang||7|8|9.1|0", ""));
        List<SampleBean> beans = BeanTransferUtil.getBeanFromFile(blank.getPath(), SampleBean.class);
        assertEquals(1, beans.size());
        assertEquals("C003", beans.get(0).getId());
        assertEquals(7, beans.get(0).count);
    }
}
