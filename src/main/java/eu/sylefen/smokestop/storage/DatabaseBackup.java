/*
 * Copies the settings and cigarette tables of a given open database to and from database.xml in a
 * backup folder on external storage. Export writes backup, then a table element with a name
 * attribute, then an item per row with one element per column holding its text; import reads the
 * same shape, empties each named table and inserts each item as one row. Both directions share
 * backupDir and the file name, and neither opens nor closes the database.
 */
package eu.sylefen.smokestop.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 
 * get and restore Database from an XML Backup
 */
public class DatabaseBackup {
	/**
	 * Computed once when the class loads; both methods append /database.xml to it.
	 */
	static final String backupDir = Environment.getExternalStorageDirectory()
			+ "/SmokeStop_backup/";
	private SQLiteDatabase database;

	public DatabaseBackup(SQLiteDatabase database) {
		super();
		this.database = database;
	}

	/**
	 * Create database.xml in given path (@see backupDir)
	 * @return boolean
	 * @throws ParserConfigurationException
	 * @throws TransformerException
	 */
	public boolean exportToXml() throws ParserConfigurationException,
			TransformerException {
		// Check if the backupDir is here, else create it
		File bDir = new File(backupDir);
		if (!bDir.exists()) {
			bDir.mkdirs();
		}
		// List all Tables inside Database
		String[] tables = { "settings", "cigarette" };
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.newDocument();

		// Create root Element "backup" to attach all Objects to
		Element root = (Element) doc.createElement("backup");
		doc.appendChild(root);

		// Do everything for each Table
		for (int table = 0; table < tables.length; table++) {
			// select * returns every column, so each row keeps all its fields in table order.
			Cursor cur = database.rawQuery("select * from " + tables[table],
					null);

			// create Table in XML
			Element et = (Element) doc.createElement("table");
			et.setAttribute("name", tables[table]);
			root.appendChild(et);
			while (cur.moveToNext()) {
				String[] schema = cur.getColumnNames();
				Element ei = doc.createElement("item");
				et.appendChild(ei);
				for (int column = 0; column < schema.length; column++) {
					// Column names become element names, so they must be valid XML names.
					Element e = (Element) doc
							.createElement(schema[column]);
					Log.d("col " + column + "/" + (schema.length - 1),
							schema[column]);
					// A NULL column is written as empty text, so import gives it back as an empty
					// string, not NULL.
					e.appendChild(doc.createTextNode((cur.getString(column) == null) ? (""): (cur.getString(column))));
					ei.appendChild(e);
				}
			}
			cur.close();
		}
		// try to create a file
		Transformer transformer = TransformerFactory.newInstance()
				.newTransformer();
		// Writes the whole document at once, replacing any earlier file.
		transformer.transform(new DOMSource(doc), new StreamResult(new File(
				backupDir + "/database.xml")));
		Log.d("BACKUP", "FINISHED to " + backupDir);

		// always returns false
		return false;
	}

	public void importFromXml() throws IOException,
			ParserConfigurationException, SAXException {
		// Create Document object of given File
		File xmlFile = new File(backupDir + "/database.xml");

		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		dbFactory.setExpandEntityReferences(false);
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		Document doc = dBuilder.parse(xmlFile);

		// optional, but recommended
		doc.getDocumentElement().normalize();

		// get all Tables
		NodeList tableList = doc.getElementsByTagName("table");

		// do something with the Table
		for (int index = 0; index < tableList.getLength(); index++) {
			Node table = tableList.item(index);

			if (table.getNodeType() == Node.ELEMENT_NODE) {
				Element et = ((Element) table);

				Log.d("TABLE", et.getAttribute("name"));

				// A failed DELETE, for example on a missing table, is only logged; the inserts
				// still run.
				try {
					// #1 delete Table
					database.execSQL("DELETE FROM " + quoteIdentifier(et.getAttribute("name")));
				} catch (Exception e) {
					Log.d("DELETE Exception", "" + e);
				}
				// #2 INSERT INTO Table (column_name,column_name) VALUES
				// (values);
				// get all Items
				// generate a SQL-Statement
				NodeList items = et.getElementsByTagName("item");
				for (int itemNumber = 0; itemNumber < items.getLength(); itemNumber++) {
					ArrayList<String> columnsList = new ArrayList<String>();
					ArrayList<String> valueList = new ArrayList<String>();
					Node item = items.item(itemNumber);
					// Every child node becomes a column named by its node name, so an item must
					// hold only column elements, as export writes it.
					NodeList items2 = item.getChildNodes();
					for (int index2 = 0; index2 < items2.getLength(); index2++) {
						Node columnsValuesPair = items2.item(index2);
						columnsList.add(columnsValuesPair.getNodeName());
						valueList.add(columnsValuesPair.getTextContent());
					}
					String query = new String();
					query += "INSERT INTO " + quoteIdentifier(et.getAttribute("name")) + "(";
					for (String sq : columnsList) {
						query += quoteIdentifier(sq);
						if (columnsList.get(columnsList.size() - 1) != sq) {
							query += ",";
						}
					}
					query += ") VALUES (";
					// values are bound as arguments
					for (int valueIndex = 0; valueIndex < valueList.size(); valueIndex++) {
						query += "?";
						if (valueIndex < valueList.size() - 1) {
							query += ",";
						}
					}
					query += ");";
					Log.d("SQL", query);
					// Example: an item with cid 3 and time 120 runs INSERT INTO
					// `cigarette`(`cid`,`time`) VALUES (?,?); with 3 and 120. Each item is its own
					// statement with no transaction, so a failure partway leaves earlier rows
					// inserted.
					database.execSQL(query, valueList.toArray());
					columnsList.clear();
					valueList.clear();
				}
			}
		}
	}

	/**
	 * Wraps a name in backticks and doubles any backtick inside, so a`b becomes `a``b`.
	 */
	private static String quoteIdentifier(String name) {
		return "`" + name.replace("`", "``") + "`";
	}
}
