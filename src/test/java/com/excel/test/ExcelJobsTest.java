/*
 * Checks the device jobs that export to and import from two .xls files, using the database reached
 * through DBhepler. Each test starts with empty device, dictionary, user and role tables and with
 * both files deleted. It seeds rows with SQL and runs a job through Dialogs. It then checks the
 * messages shown, the sheet contents read with jxl, or the rows left in the table.
 */
package com.excel.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.Before;
import org.junit.Test;

import com.excel.db.DBhepler;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class ExcelJobsTest {

	/**
	 * Absolute paths: the tests read these exact files after an export and feed them to an import,
	 * so the jobs have to use the same locations.
	 */
	static final File DETAILED = new File("C:\\Users\\Administrator\\Desktop\\Detailed.xls");
	static final File SIMPLE = new File("C:\\Users\\Administrator\\Desktop\\Simple.xls");

	DBhepler db = new DBhepler();

	@Before
	public void setUp() {
		for (String table : new String[] { "tbl_device_info", "tbl_data_dic", "tbl_user_info", "tbl_user_role" }) {
			// execute prints and swallows SQL errors, so a missing table does not stop setup.
			db.execute("DELETE FROM " + table, null);
		}
		// Deleting both files means each test reads only what its own job wrote; delete just
		// returns false when a file is absent.
		DETAILED.delete();
		SIMPLE.delete();
	}

	void addDevice(int id, String number, String name) {
		// Every listed column gets a fixed value except ID, DEVICE_NUMBER and DEVICE_NAME, which
		// are bound from the arguments. USE_DEFINED is 2, the only numeric 2, which the simple
		// export test finds in column 19.
		db.execute("INSERT INTO tbl_device_info (ID,DEVICE_NUMBER,DEVICE_RFID,DEVICE_NAME,DEVICE_TYPE_ID,SUPPLIER_ID,"
				+ "DEVICE_MODEL,FUND_SOURCE,ACQUISITION_DATE,DEVICE_PRICE,DEPT_ID,STOREMAN_USER_ID,STORE_TYPE,"
				+ "WAREHOUSE_ID,SERVICE_LIFE,SCRAP_DATE,MAINTENANCE_PERIOD,TAKE_STOCK_PERIOD,DEVICE_SERIAL,ASSET_NUMBER,"
				+ "USE_DEFINED,RECEIVE_APPROVE_POST,BORROW_APPROVE_POST,DEVICE_STATUS,STATUS,CREATE_BY,CREATE_DATE,"
				+ "LAST_UPDATE_BY,LAST_UPDATE_DATE,ROW_VERSION,IS_VALID) VALUES (?,?,'',?,1,1,'M1',1,'2024-01-02',"
				+ "1200.5,1,1,1,1,5,'2029-01-02',1,1,'S1','A1',2,'1,2','1',1,1,1,now(),1,now(),1,1)",
				new String[] { id + "", number, name });
	}

	/**
	 * Joins the first column of every row with commas, so a query with no rows yields an empty
	 * string.
	 */
	String query(String sql) throws Exception {
		ResultSet rs = db.search(sql, null);
		List<String> values = new ArrayList<String>();
		while (rs.next()) {
			values.add(rs.getString(1));
		}
		return String.join(",", values);
	}

	Sheet read(File file) throws Exception {
		return Workbook.getWorkbook(file).getSheet("TblDeviceInfo");
	}

	/** 写一行 23 列的 Simple.xls，空串为空单元格 */
	void writeSimple(String... row) throws Exception {
		WritableWorkbook wwb = Workbook.createWorkbook(SIMPLE);
		WritableSheet ws = wwb.createSheet("TblDeviceInfo", 0);
		// Row 0 holds the placeholder headers h0, h1 and so on, and row 1 holds the values, so the
		// data sits below a header row as it does in an exported file.
		for (int j = 0; j < row.length; j++) {
			ws.addCell(new Label(j, 0, "h" + j));
			ws.addCell(new Label(j, 1, row[j]));
		}
		// The workbook must be written before it is closed, or the file holds no sheet content.
		wwb.write();
		wwb.close();
	}

	@Test
	public void detailedExportWritesEveryDeviceAndLookupCodes() throws Exception {
		addDevice(1, "D001", "打印机");
		addDevice(2, "D002", "扫描仪");
		db.execute("INSERT INTO tbl_data_dic VALUES ('设备资金来源',7,'自筹'),('维护周期',9,'每月')", null);
		db.execute("INSERT INTO tbl_user_info VALUES (11,'张三',NULL),(12,'李四',NULL)", null);
		db.execute("INSERT INTO tbl_user_role VALUES (11,8),(12,3)", null);

		assertEquals(Arrays.asList("设备导出成功！"), Dialogs.run(TestTblDeviceInfoToExcel::dbExcel));
		Sheet sheet = read(DETAILED);
		assertEquals(39, sheet.getColumns());
		assertEquals(3, sheet.getRows());
		assertEquals("扫描仪", sheet.getCell(3, 2).getContents());
		assertEquals("2024-01-02", sheet.getCell(10, 1).getContents());
		// The column 9 header comment lists only the '设备资金来源' dictionary entries, each as
		// code.....name.....null, so the '维护周期' entry must be absent.
		String fundSource = sheet.getCell(9, 0).getCellFeatures().getComment();
		assertTrue(fundSource.contains("7.....自筹.....null"));
		assertFalse(fundSource.contains("每月"));
		// The column 13 header comment lists users as id.....name: user 11, with role 8, appears,
		// while user 12, with role 3, does not.
		String users = sheet.getCell(13, 0).getCellFeatures().getComment();
		assertTrue(users.contains("11.....张三"));
		assertFalse(users.contains("李四"));
	}

	@Test
	public void detailedImportAddsNewRowsAndSkipsExistingIdOrNumber() throws Exception {
		addDevice(1, "D001", "打印机");
		addDevice(2, "D002", "扫描仪");
		addDevice(3, "D003", "投影仪");
		// After the export, device 2 is deleted and device 3 moves to ID 30. On import, row 1
		// clashes by ID and row 3 by number D003, so both are reported and skipped, and only
		// device 2 is inserted again.
		Dialogs.run(TestTblDeviceInfoToExcel::dbExcel);
		db.execute("DELETE FROM tbl_device_info WHERE ID=2", null);
		db.execute("UPDATE tbl_device_info SET ID=30 WHERE ID=3", null);

		assertEquals(Arrays.asList("已存在《打印机》 设备，此设备不导入！", "已存在《投影仪》 设备，此设备不导入！", "设备导入成功！"),
				Dialogs.run(TestExcelToTblDeviceInfo::excelDB));
		assertEquals("1,2,30", query("SELECT ID FROM tbl_device_info ORDER BY ID"));
		// The inserted row keeps the exported number, name, date, price and USE_DEFINED values.
		assertEquals("D002 扫描仪 2024-01-02 1200.5 2", query("SELECT CONCAT_WS(' ',DEVICE_NUMBER,DEVICE_NAME,"
				+ "ACQUISITION_DATE,DEVICE_PRICE,USE_DEFINED) FROM tbl_device_info WHERE ID=2"));
	}

	@Test
	public void simpleExportWrites23Columns() throws Exception {
		addDevice(1, "D001", "打印机");

		assertEquals(Arrays.asList("设备导出成功！"), Dialogs.run(SimpleTblDeviceInfoToExcel::dbExcelSimple));
		Sheet sheet = read(SIMPLE);
		assertEquals(23, sheet.getColumns());
		assertEquals(2, sheet.getRows());
		assertEquals("打印机", sheet.getCell(2, 1).getContents());
		assertEquals("2", sheet.getCell(19, 1).getContents());
	}

	@Test
	public void simpleImportFillsDefaultsForEmptyCells() throws Exception {
		writeSimple("5", "D005", "电脑", "", "", "M5", "", "2024-03-04", "", "", "", "", "", "", "2030-03-04", "", "",
				"S5", "A5", "", "1", "1", "");

		assertEquals(Arrays.asList("设备导入成功！"), Dialogs.run(SimpleExcelToTblDeviceInfo::excelDBSimple));
		// Empty cells in columns 3 (device type), 8 (price), 19 (USE_DEFINED) and 22 (status) are
		// stored as 0, 0, 1 and 1, and IS_VALID, which has no column, as 1.
		assertEquals("D005 电脑 0 0 1 1 1", query("SELECT CONCAT_WS(' ',DEVICE_NUMBER,DEVICE_NAME,DEVICE_TYPE_ID,"
				+ "DEVICE_PRICE,USE_DEFINED,DEVICE_STATUS,IS_VALID) FROM tbl_device_info WHERE ID=5"));

		// 购置日期、报废日期为空时存为 NULL
		writeSimple("7", "D007", "键盘", "1", "1", "M7", "1", "", "10", "1", "1", "1", "1", "5", "", "1", "1", "S7",
				"A7", "1", "1", "1", "1");
		assertEquals(Arrays.asList("设备导入成功！"), Dialogs.run(SimpleExcelToTblDeviceInfo::excelDBSimple));
		assertEquals("7", query("SELECT ID FROM tbl_device_info WHERE ACQUISITION_DATE IS NULL AND SCRAP_DATE IS NULL"));
	}

	@Test
	public void simpleImportReportsFailedInsert() throws Exception {
		// The 101-character name makes the insert fail, and the job reports that failure and
		// leaves the table empty.
		char[] name = new char[101];
		Arrays.fill(name, '长');
		writeSimple("6", "D006", new String(name), "1", "1", "M6", "1", "2024-03-04", "10", "1", "1", "1", "1", "5",
				"2030-03-04", "1", "1", "S6", "A6", "1", "1", "1", "1");

		assertEquals(Arrays.asList("设备导入失败！"), Dialogs.run(SimpleExcelToTblDeviceInfo::excelDBSimple));
		assertEquals("", query("SELECT ID FROM tbl_device_info"));
	}

	@Test
	public void mainWindowButtonsRunTheirJobs() throws Exception {
		addDevice(1, "D001", "打印机");
		// Building the main window shows it; the loop finds it among all frames by title, collects
		// its buttons and disposes it.
		new RunTblDeviceProgram();
		List<JButton> buttons = new ArrayList<JButton>();
		for (Frame frame : Frame.getFrames()) {
			if ("设备信息Excel导入导出".equals(frame.getTitle()) && frame.isVisible()) {
				collect(frame, buttons);
				frame.dispose();
			}
		}
		assertEquals(4, buttons.size());
		assertEquals("导出Detailed(详细)", buttons.get(0).getText());
		assertEquals("导入Simple(精简)", buttons.get(3).getText());

		// Clicks in turn: detailed export, then a rename of the stored device, simple export, an
		// empty table, detailed import bringing back the first name, and simple import bringing
		// back the second.
		List<String> messages = new ArrayList<String>(Dialogs.run(buttons.get(0)::doClick));
		db.execute("UPDATE tbl_device_info SET DEVICE_NAME='扫描仪'", null);
		messages.addAll(Dialogs.run(buttons.get(2)::doClick));
		db.execute("DELETE FROM tbl_device_info", null);
		messages.addAll(Dialogs.run(buttons.get(1)::doClick));
		assertEquals("打印机", query("SELECT DEVICE_NAME FROM tbl_device_info"));
		db.execute("DELETE FROM tbl_device_info", null);
		messages.addAll(Dialogs.run(buttons.get(3)::doClick));
		assertEquals("扫描仪", query("SELECT DEVICE_NAME FROM tbl_device_info"));
		assertEquals(Arrays.asList("设备导出成功！", "设备导出成功！", "设备导入成功！", "设备导入成功！"), messages);
	}

	/**
	 * Walks the component tree depth-first in each container's component order, which gives the
	 * button indices used above.
	 */
	void collect(Container container, List<JButton> buttons) {
		for (Component c : container.getComponents()) {
			if (c instanceof JButton) {
				buttons.add((JButton) c);
			} else if (c instanceof Container) {
				collect((Container) c, buttons);
			}
		}
	}
}
