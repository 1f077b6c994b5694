/*
 * Reads the schema file and loads its parsed nodes into the shared default namespaces, then reads
 * the document as UTF-8 text and unmarshals it into a data object. It then reads one value and
 * sets another by path, and prints the object marshalled again. Loading the schema comes before
 * unmarshalling.
 */
import com.peldelia.data.sdo.impl.xpath.SDOXpathVisitor;
import com.peldelia.ext.infra.xsd.model.INamespaces;
import com.peldelia.ext.infra.xsd.node.parser.XMLSchemaParser;
import com.peldelia.ext.infra.xsd.xmlser.XMLSerializer;

import commonj.sdo.DataObject;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.namespace.QName;

/**
 * Parses a schema, reads a document of it, reads one value and sets another by path, and prints
 * the document written again. Usage: Example schema.xsd document.xml
 */
public class Example {

	public static void main(String[] args) throws Exception {
		try {
			File schema = new File(args[0]);
			XMLSchemaParser parser = new XMLSchemaParser();
			try (Reader reader = new FileReader(schema)) {
				parser.parse(reader, schema.getAbsolutePath());
			}
			INamespaces.DEFAULT.load(parser.getSchemaNodes());

			String xml = new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8);
			XMLSerializer serializer = new XMLSerializer();
			DataObject order = (DataObject) serializer.unmarshal(xml);
			System.out.println("item[2]/sku = " + SDOXpathVisitor.getValueByXPath(order, "item[2]/sku"));

			SDOXpathVisitor.setValueByXPath(order, "item[1]/qty", "3");
			// The document object's own type URI and name give the type to marshal with; the root
			// element name is always order in urn:example:order.
			QName type = new QName(order.getType().getURI(), order.getType().getName());
			System.out.println(serializer.marshal(order, type, new QName("urn:example:order", "order")));
		} catch (RuntimeException e) {
			// Only runtime failures end here with exit status 1; checked exceptions, such as a
			// missing file, leave main as thrown.
			e.printStackTrace();
			System.exit(1);
		}
	}
}
