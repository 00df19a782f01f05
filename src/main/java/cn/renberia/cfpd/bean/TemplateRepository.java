/*
 * Loads a class's delimited-file layout from an XML resource on the classpath and returns it as a
 * TemplateInfo: the root element gives the name and delimiter, and each child element becomes one
 * TemplateFieldInfo with index, name, type and optional scale and format. The file is parsed again
 * on every call, with no caching. BeanTransferUtil calls this both when writing and when reading
 * delimited files.
 */
package cn.renberia.cfpd.bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ResourceUtils;
import org.xml.sax.SAXException;

public class TemplateRepository {
	private static final Logger logger = LoggerFactory.getLogger(TemplateRepository.class);

	public static TemplateInfo getTemplateInfo(Class clazz) throws IOException, DocumentException {
		TemplateInfo templateInfo = new TemplateInfo();
		String templateFileName = clazz.getName();
		// The file is named after the class's full name: class a.b.Foo maps to
		// cn/renberia/ccif/template/a.b.Foo.xml. ResourceUtils.getFile needs the resource to resolve
		// to a file in the file system.
		File templateFile = ResourceUtils.getFile("classpath:cn/renberia/ccif/template/" + templateFileName + ".xml");
		SAXReader reader = new SAXReader();
		// 禁止加载外部实体
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// If the parser rejects a feature, loading goes on with only a warning.
			logger.warn("XML parser feature not supported", e);
		}
		Document document;
		try (InputStream inputStream = new FileInputStream(templateFile)) {
			document = reader.read(inputStream);
		}
		Element rootElement = document.getRootElement();
		if (rootElement != null) {
			// Root name and delimiter are required: attribute returns null when absent, so a
			// missing one throws NullPointerException.
			templateInfo.setName(rootElement.attribute("name").getStringValue());
			templateInfo.setDelimiter(rootElement.attribute("delimiter").getStringValue());
			List<TemplateFieldInfo> templateFieldInfoList = new ArrayList<>();
			// Every child element counts as a field, kept in document order; BeanTransferUtil
			// writes fields in this order.
			List<Element> fieldElements = rootElement.elements();
			for (Element fieldElement : fieldElements) {
				String index = fieldElement.attribute("index").getStringValue();
				String name = fieldElement.attribute("name").getText();
				String type = fieldElement.attribute("type").getText();
				String strScale = null;
				if(fieldElement.attribute("scale")!=null) {
					strScale = fieldElement.attribute("scale").getText();
				}
				String format = null;
				if(fieldElement.attribute("format")!=null) {
					format = fieldElement.attribute("format").getText();
				}
				// Logged at info level for each field on every load.
				logger.info("index={} name={} type={} scale={} format={}",index,name,type,strScale,format);
				TemplateFieldInfo templateFieldInfo = new TemplateFieldInfo();
				// A non-numeric index throws NumberFormatException out of this method.
				templateFieldInfo.setIndex(Integer.parseInt(index));
				templateFieldInfo.setName(name);
				templateFieldInfo.setType(type);
				// Empty scale or format attributes are treated like absent ones and leave the
				// value unset.
				if(strScale!=null && strScale.length()>0) {
					templateFieldInfo.setScale(strScale);
				}
				if(format!=null && format.length()>0) {
					templateFieldInfo.setFormat(format);
				}
				templateFieldInfoList.add(templateFieldInfo);
			}
			templateInfo.setFieldInfoList(templateFieldInfoList);
		}
		return templateInfo;
	}
}
