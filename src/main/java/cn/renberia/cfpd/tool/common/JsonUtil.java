/*
 * Thin Jackson wrappers converting objects and lists to JSON, and JSON back to one object or a
 * typed list. Each call builds a fresh ObjectMapper with default settings, except that format
 * ignores unknown properties. No method throws: failures are logged and null is returned.
 */
package cn.renberia.cfpd.tool.common;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(JsonUtil.class);

    /**
     * 把对象转换成json字符串
     *
     * @param obj Object 要转换的对象
     * @return 转换好的json字符串
     */
    public static String parseObjectToJSON(Object obj) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            return mapper.writeValueAsString(obj);
        } catch (Exception e) {
            LOGGER.error("parse err:" ,e);
            return null;
        }
    }

    /**
     * 把List转换成json字符串
     *
     * @param list List<?> 要转换的List
     * @return 转换好的json字符串
     */
    public static String parseListToJsonText(List<?> list) {

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            return objectMapper.writeValueAsString(list);
        } catch (Exception e) {
            LOGGER.error("parse err:" ,e);
            return null;
        }
    }

    /**
     * 把json字符串转化成对象
     *
     * @param json  String 要转换成对象的json字符串
     * @param clazz Class<?> 要转成的对象的类型
     * @return 转换好的对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T format(String json, Class<?> clazz) {
        T result = null;
        ObjectMapper objectMapper = new ObjectMapper();
        // JSON properties with no matching field are skipped instead of failing the read.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        try {
            // The cast is unchecked; if the caller's T differs from clazz the mismatch shows up as
            // ClassCastException where the result is used.
            result = (T) objectMapper.readValue(json, clazz);
        } catch (Exception e) {
            LOGGER.error("format err:" ,e);
        }
        return result;
    }

    /**
     * 把json字符串转成List对象
     *
     * @param json  String 要转成List的json字符串
     * @param clazz Class<?> 要转成List对象的类型
     * @return 转换好的List
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> formatToList(String json, Class<?> clazz) {
        List<T> result = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // Builds a List of clazz, so elements become clazz instances rather than maps.
            JavaType javaType = getCollectionType(List.class, clazz);
            // Unknown properties keep Jackson's default and fail the read, which returns null
            // here.
            result = objectMapper.readValue(json, javaType);
        } catch (Exception e) {
            LOGGER.error("format err:" ,e);
        }
        return result;
    }

    // 获取集合类型
    public static JavaType getCollectionType(Class<?> collectionClass, Class<?> elementClass) {
        ObjectMapper objectMapper = new ObjectMapper();
        // E.g. List.class and an element class Foo give the type List<Foo>.
        return objectMapper.getTypeFactory().constructParametricType(collectionClass, elementClass);
    }
}
