/*
 * Moves lists of objects to and from text files in two formats: delimited lines laid out by a
 * per-class XML template that TemplateRepository loads and ClassRefUtil applies to fields, or JSON
 * through fastjson, written either as one array or as one object per line. Each writer pairs with
 * a reader: beanToFile with getBeanFromFile, beanToJson with getBeanFromJson, beanToJsonSingleLine
 * with getBeanFromJsonSingleLine. Checked failures are logged and swallowed, so writers just
 * return and readers return whatever they had collected before the error. A null or empty list
 * makes every writer return without touching the file.
 */
package cn.renberia.cfpd.bean;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BeanTransferUtil {
    private static final Logger logger = LoggerFactory.getLogger(TemplateRepository.class);

    /**
     * 实体转成文件
     */
    public static void beanToFile(List objectList, String fileName) {
        try {
            if (objectList != null && objectList.size() > 0) {
                // The template is chosen from the first element's class and used for every
                // element, so the list must hold objects of one layout.
                TemplateInfo templateInfo = TemplateRepository.getTemplateInfo(objectList.get(0).getClass());
                File file = new File(fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // The writer is opened without append, so an existing file is overwritten.
                FileWriter fileWriter = new FileWriter(file.getAbsoluteFile());
                try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                    // 遍历列表
                    for (Object obj : objectList) {
                        Map<String, String> fieldValMap = ClassRefUtil.getFieldValueMap(obj, templateInfo);
                        // 遍历模板字段
                        for (TemplateFieldInfo templateFieldInfo : templateInfo.getFieldInfoList()) {
                            // Fields are written in the template's list order, with the delimiter
                            // placed before every field whose index is above 0; e.g. with
                            // delimiter "|" and values "A", null, "C" for indexes 0, 1, 2 the line
                            // is "A||C". Null or empty values leave their slot empty.
                            if (templateFieldInfo.getIndex() > 0) {
                                bufferedWriter.write(templateInfo.getDelimiter());
                            }
                            String value = fieldValMap.get(templateFieldInfo.getName());
                            if (value != null && value.length() > 0) {
                                bufferedWriter.write(value);
                            }
                        }
                        // Every record ends with the platform line separator, the last one
                        // included.
                        bufferedWriter.newLine();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            logger.error("System Error", e);
        } catch (IOException e) {
            logger.error("System Error", e);
        } catch (DocumentException e) {
            logger.error("System Error", e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getBeanFromFile(String fileName, Class<T> clazz) {
        // Starts empty and is returned even after a logged failure, holding the objects built
        // before it.
        List<T> objectList = new ArrayList<T>();
        try {
            TemplateInfo templateInfo = TemplateRepository.getTemplateInfo(clazz);
            File file = new File(fileName);
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                String line = null;

                while ((line = bufferedReader.readLine()) != null) {
                    // Empty lines are skipped rather than turned into objects.
                    if (line.length() > 0) {
                        Map<String, String> valueMap = new HashMap<String, String>();
                        // 保留末尾的空字段
                        String[] values = line.split(getFormatedDelimiter(templateInfo.getDelimiter()), -1);
                        for (TemplateFieldInfo templateFieldInfo : templateInfo.getFieldInfoList()) {
                            // Each field takes the column at its template index, not its list
                            // position; a line with fewer columns than the highest index throws
                            // ArrayIndexOutOfBoundsException, which none of the catch clauses
                            // handles.
                            valueMap.put(templateFieldInfo.getName(), values[templateFieldInfo.getIndex()]);
                        }
                        // Needs an accessible no-argument constructor; failures surface as
                        // InstantiationException or IllegalAccessException and are logged.
                        T tmpObject = clazz.newInstance();
                        ClassRefUtil.setFieldValue(tmpObject, valueMap);
                        objectList.add(tmpObject);
                    }
                }
            }
        } catch (IOException e) {
            logger.error("System Error", e);
        } catch (DocumentException e) {
            logger.error("System Error", e);
        } catch (InstantiationException e) {
            logger.error("System Error", e);
        } catch (IllegalAccessException e) {
            logger.error("System Error", e);
        }
        return objectList;
    }

    /**
     * String.split takes a regular expression, so the listed one-character delimiters get a
     * backslash prefix to match literally, e.g. "|" becomes "\|"; any other delimiter is passed
     * through as given.
     */
    private static String getFormatedDelimiter(String delimiter) {
        StringBuilder result = new StringBuilder();
        if (delimiter.equals("\\") || delimiter.equals(".") || delimiter.equals(",") || delimiter.equals("|")
                || delimiter.equals("^") || delimiter.equals("*")) {
            result.append("\\").append(delimiter);
        } else {
            result.append(delimiter);
        }
        return result.toString();
    }

    /**
     * 实体转成文件
     */
    public static void beanToJson(List objectList, String fileName) {
        try {
            if (objectList != null && objectList.size() > 0) {
                File file = new File(fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }

                // The whole list becomes one JSON array string before the file is opened.
                String tmpJson = JSON.toJSONString(objectList);
                FileWriter fileWriter = new FileWriter(file.getAbsoluteFile());
                try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                    // No line break follows, and getBeanFromJson reads only the first line, so the
                    // pair relies on the array staying on one line.
                    bufferedWriter.write(tmpJson);
                }
            }
        } catch (FileNotFoundException e) {
            logger.error("System Error", e);
        } catch (IOException e) {
            logger.error("System Error", e);
        }
    }

    /**
     * 文件转成实体
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getBeanFromJson(String fileName, Class<T> clazz) {
        List<T> objectList = new ArrayList<T>();
        try {
            File file = new File(fileName);
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                // Only the first line is read; an empty or missing first line leaves the list
                // empty.
                String line = bufferedReader.readLine();
                if (line != null && line.length() > 0) {
                    objectList = JSON.parseArray(line, clazz);
                }
            }
        } catch (IOException e) {
            logger.error("System Error", e);
        }
        return objectList;
    }

    /**
     * 实体转成文件
     */
    public static void beanToJsonSingleLine(List objectList, String fileName) {
        try {
            if (objectList != null && objectList.size() > 0) {
                File file = new File(fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileWriter fileWriter = new FileWriter(file.getAbsoluteFile());
                try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                    for (Object object : objectList) {
                        // One JSON object per line, which getBeanFromJsonSingleLine parses line by
                        // line.
                        bufferedWriter.write(JSON.toJSONString(object));
                        bufferedWriter.newLine();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            logger.error("System Error", e);
        } catch (IOException e) {
            logger.error("System Error", e);
        }
    }

    /**
     * 文件转成实体
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getBeanFromJsonSingleLine(String fileName, Class<T> clazz) {
        List<T> objectList = new ArrayList<T>();
        try {
            File file = new File(fileName);
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.length() > 0) {
                        // Each non-empty line is parsed on its own into clazz and appended in file
                        // order.
                        objectList.add(JSON.parseObject(line, clazz));
                    }
                }
            }
        } catch (IOException e) {
            logger.error("System Error", e);

        }
        return objectList;
    }
}
