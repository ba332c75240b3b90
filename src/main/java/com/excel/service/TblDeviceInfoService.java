/*
 * Reads lookup tables and device records from a relational database through DBhepler and parses
 * device records from an Excel sheet named TblDeviceInfo with the jxl library. The lookup getters
 * each pass a fixed query to getInfo, which formats the id, name and optional parent columns into
 * one text listing. getAllTblDeviceInfo maps every tbl_device_info row into the full TblDeviceInfo
 * constructor. The two Excel readers build the same kind of object from a 39-column or a 23-column
 * sheet layout. isNotExist checks for an existing device by id or number. No method rethrows: a
 * failure is printed, and what was gathered up to then is returned.
 */
package com.excel.service;

import com.excel.db.DBhepler;
import com.excel.entity.DeviceInfo;
import com.excel.entity.TblDeviceInfo;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

public class TblDeviceInfoService {

	/** 设备资金来源 */
	public static String getFundSource() {
		// Dictionary rows are picked by TERM_NAME, and num 0 tells getInfo not to read a parent
		// column, which this query does not select.
		String sql = "SELECT tdd.`VALUE_CODE` id,tdd.`VALUE_NAME` name FROM tbl_data_dic tdd WHERE tdd.`TERM_NAME`='设备资金来源'";
		return getInfo(sql, 0);
	}

	/** 所属科室 */
	public static String getDept() {
		// The parent column here holds the numeric parent department id, so getInfo is called with
		// a nonzero num to read it.
		String sql = "SELECT tdi.`ID` id,tdi.`DEPT_NAME` name,tdi.`PARENT_DEPT_ID` parent FROM tbl_dept_info tdi";
		return getInfo(sql, 3);
	}

	/** 所属人 */
	public static String getUserInfo() {
		// Only users holding role 8 are listed. The LEFT JOIN keeps users with no matching
		// department, and their parent comes back as SQL NULL, while the INNER JOIN on roles drops
		// users without that role.
		String sql = "SELECT tui.`ID` id,tui.`USER_NAME` name,tdi.`DEPT_NAME` parent FROM tbl_user_info tui LEFT JOIN tbl_dept_info tdi ON tui.`DEPT_ID`=tdi.`ID` INNER JOIN tbl_user_role tur ON tui.`ID`=tur.`USER_ID` WHERE tur.`ROLE_ID`=8";
		return getInfo(sql, 3);
	}

	/** 仓库名称 */
	public static String getWarehouseInfo() {
		// The INNER JOIN leaves out any warehouse whose DEPT_ID has no department row. Parent is
		// the department name.
		String sql = "SELECT twi.`ID` id,twi.`WAREHOUSE_NUMBER` name,tdi.`DEPT_NAME` parent FROM tbl_warehouse_info twi INNER JOIN tbl_dept_info tdi ON twi.`DEPT_ID` = tdi.`ID`";
		return getInfo(sql, 3);
	}

	/** 维护周期 */
	public static String getMaintenancePeriod() {
		// The alias is upper-case NAME, yet getInfo reads "name". JDBC column labels are matched
		// without regard to case, so this still resolves.
		String sql = "SELECT tdd.`VALUE_CODE` id,tdd.`VALUE_NAME` NAME FROM tbl_data_dic tdd WHERE tdd.`TERM_NAME`='维护周期'";
		return getInfo(sql, 0);
	}

	/** 盘库周期 */
	public static String getCheckPeriod() {
		String sql = "SELECT tdd.`VALUE_CODE` id,tdd.`VALUE_NAME` NAME FROM tbl_data_dic tdd WHERE tdd.`TERM_NAME`='盘库周期'";
		return getInfo(sql, 0);
	}

	/** 设备类型 */
	public static String getDeviceType() {
		// Device types form a tree through PARENT_TYPE_ID, which is printed as the parent column.
		String sql = "SELECT tdt.`ID` id,tdt.`TYPE_NAME` NAME,tdt.`PARENT_TYPE_ID` parent FROM tbl_device_type tdt";
		return getInfo(sql, 3);
	}

	/** 供应商 */
	public static String getSupplier() {
		String sql = "SELECT ts.`ID` id,ts.`SUPPLIER_NAME` NAME FROM tbl_supplier ts";
		return getInfo(sql, 0);
	}

	/**
	 * Reads id and name from the student table into two-argument DeviceInfo objects.
	 */
	public static List<DeviceInfo> getStudent() {
		List<DeviceInfo> list = new ArrayList<DeviceInfo>();
		DBhepler db = new DBhepler();
		String sql = "select * from student";
		try {
			// If the query fails part-way, the catch below returns only the objects added before
			// the failure.
			ResultSet rs = db.search(sql, null);
			while (rs.next()) {
				Integer id = rs.getInt("id");
				String name = rs.getString("name");
				list.add(new DeviceInfo(id, name));
			}
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Only whether num is zero matters. Any nonzero value, such as the 3 the callers pass, makes
	 * the loop read a "parent" column. If that column is not selected, getString throws, and the
	 * caught SQLException leaves only the header in the result.
	 */
	public static String getInfo(String sql, Integer num) {
		List<DeviceInfo> list = new ArrayList<DeviceInfo>();
		DBhepler db = new DBhepler();
		// The header stays first even when the query returns no rows, so an empty table yields
		// this single line.
		String str = "id......名称......所属上级\n";
		try {
			ResultSet rs = db.search(sql, null);
			while (rs.next()) {
				Integer id = rs.getInt("id");
				String name = rs.getString("name");
				// With num 0 the parent slot of each DeviceInfo is given null instead of a column
				// value.
				if (num != 0) {
					String parent = rs.getString("parent");
					list.add(new DeviceInfo(id, name, parent));
				} else {
					list.add(new DeviceInfo(id, name, null));
				}
			}
			// Text is built only after every row is read, so an exception inside the read loop
			// returns the header alone. For a row with id 5, name A and parent 2 the line is
			// "5.....A.....2".
			for (DeviceInfo d : list) {
				str += d.getId() + "....." + d.getName() + "....." + d.getParentId() + "\n";
			}
		} catch (SQLException e) {
			// The exception is printed, not rethrown, so callers get a partial listing with no
			// sign of the error.
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * Builds one TblDeviceInfo per tbl_device_info row. The column labels read below must exist in
	 * the table, or getInt or getString throws and only the rows read so far are returned.
	 */
	public static List<TblDeviceInfo> getAllTblDeviceInfo() {
		List<TblDeviceInfo> list = new ArrayList<TblDeviceInfo>();
		DBhepler db = new DBhepler();
		try {
			String sql = "select * from tbl_device_info";
			ResultSet rs = db.search(sql, null);
			while (rs.next()) {
				// Under JDBC, getInt and getDouble return 0 for SQL NULL. A missing id, type, user
				// or shelf therefore arrives as 0, not null, even though the variables are
				// Integer.
				Integer id = rs.getInt("ID");
				String deviceNumber = rs.getString("DEVICE_NUMBER");
				String deviceRfid = rs.getString("DEVICE_RFID");
				String deviceName = rs.getString("DEVICE_NAME");
				Integer deviceTypeId = rs.getInt("DEVICE_TYPE_ID");
				Integer supplierId = rs.getInt("SUPPLIER_ID");
				String deviceModel = rs.getString("DEVICE_MODEL");
				Integer deviceImg = rs.getInt("DEVICE_IMG");
				String deviceIntroduce = rs.getString("DEVICE_INTRODUCE");
				Integer fundSource = rs.getInt("FUND_SOURCE");
				// getDate returns null for a NULL column, so acquisitionDate and scrapDate may be
				// null while the numeric fields never are.
				Date acquisitionDate = rs.getDate("ACQUISITION_DATE");// 购得时间
				double devicePrice = rs.getDouble("DEVICE_PRICE");// 设备价格
				Integer deptId = rs.getInt("DEPT_ID");// 所属科室
				Integer storemanUserId = rs.getInt("STOREMAN_USER_ID");
				Integer storeType = rs.getInt("STORE_TYPE");
				Integer receiveUserId = rs.getInt("RECEIVE_USER_ID");
				Integer borrowUserId = rs.getInt("BORROW_USER_ID");
				Integer warehouseId = rs.getInt("WAREHOUSE_ID");
				Integer shelfId = rs.getInt("SHELF_ID");
				Integer serviceLife = rs.getInt("SERVICE_LIFE");
				Date scrapDate = rs.getDate("SCRAP_DATE");
				Integer maintenancePeriod = rs.getInt("MAINTENANCE_PERIOD");
				Integer takeStockPeriod = rs.getInt("TAKE_STOCK_PERIOD");
				String deviceSerial = rs.getString("DEVICE_SERIAL");
				String assetNumber = rs.getString("ASSET_NUMBER");
				Integer useDefined = rs.getInt("USE_DEFINED");
				String receiveApprovePost = rs.getString("RECEIVE_APPROVE_POST");
				String borrowApprovePost = rs.getString("BORROW_APPROVE_POST");
				Integer deviceStatus = rs.getInt("DEVICE_STATUS");
				Integer nextDeviceId = rs.getInt("NEXT_DEVICE_ID");
				String deviceRemark = rs.getString("DEVICE_REMARK");
				String description = rs.getString("DESCRIPTION");
				Integer status = rs.getInt("STATUS");
				Integer createBy = rs.getInt("CREATE_BY");
				// CREATE_DATE and LAST_UPDATE_DATE are read as strings, unlike the two Date
				// columns above, and match the String parameters of the constructor.
				String createDate = rs.getString("CREATE_DATE");
				Integer lastUpdateBy = rs.getInt("LAST_UPDATE_BY");
				String lastUpdateDate = rs.getString("LAST_UPDATE_DATE");
				Integer rowVersion = rs.getInt("ROW_VERSION");
				Integer isValid = rs.getInt("IS_VALID");
				// The argument order must match the 39-parameter TblDeviceInfo constructor
				// exactly. Many neighbouring parameters share a type, so a swap would compile and
				// silently misassign fields.
				list.add(new TblDeviceInfo(id, deviceNumber, deviceRfid, deviceName, deviceTypeId, supplierId,
						deviceModel, deviceImg, deviceIntroduce, fundSource, acquisitionDate, devicePrice, deptId,
						storemanUserId, storeType, receiveUserId, borrowUserId, warehouseId, shelfId, serviceLife,
						scrapDate, maintenancePeriod, takeStockPeriod, deviceSerial, assetNumber, useDefined,
						receiveApprovePost, borrowApprovePost, deviceStatus, nextDeviceId, deviceRemark, description,
						status, createBy, createDate, lastUpdateBy, lastUpdateDate, rowVersion, isValid));

			}
			return list;

		} catch (SQLException e) {
			// Any SQLException ends the scan, and the list already filled is returned by the final
			// statement.
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Sheet row 0 is treated as a header and skipped, so a sheet with a header and three data rows
	 * gives rows 4 and i runs 1 to 3, producing three records.
	 */
	public static List<TblDeviceInfo> getAllByExcel(String file) {
		List<TblDeviceInfo> list = new ArrayList<TblDeviceInfo>();
		try {
			Workbook rwb = Workbook.getWorkbook(new File(file));
			// The sheet is looked up by this exact name, so a workbook whose sheet is named
			// differently yields no records.
			Sheet rs = rwb.getSheet("TblDeviceInfo");
			int cols = rs.getColumns();// 得到所有的列
			int rows = rs.getRows();// 得到所有的行

			System.out.println(cols + " rows:" + rows);

			// Any exception from a cell, a number or a date aborts the whole import through the
			// outer catch, not just the bad row, and returns the records from earlier rows.
			for (int i = 1; i < rows; i++) {

				// Each pass reads 39 cells in a fixed order, advancing j once per cell, and then
				// breaks, so each row yields one record.
				for (int j = 0; j < cols; j++) {

					// 第一个是列数，第二个是行数
					String id = rs.getCell(j++, i).getContents();
					String deviceNumber = rs.getCell(j++, i).getContents();
					String deviceRfid = rs.getCell(j++, i).getContents();
					String deviceName = rs.getCell(j++, i).getContents();
					String deviceTypeId = rs.getCell(j++, i).getContents();
					String supplierId = rs.getCell(j++, i).getContents();
					String deviceModel = rs.getCell(j++, i).getContents();
					String deviceImg = rs.getCell(j++, i).getContents();
					String deviceIntroduce = rs.getCell(j++, i).getContents();
					String fundSource = rs.getCell(j++, i).getContents();
					String acquisitionDate = rs.getCell(j++, i).getContents();
					String devicePrice = rs.getCell(j++, i).getContents();
					String deptId = rs.getCell(j++, i).getContents();
					String storemanUserId = rs.getCell(j++, i).getContents();
					String storeType = rs.getCell(j++, i).getContents();
					String receiveUserId = rs.getCell(j++, i).getContents();
					String borrowUserId = rs.getCell(j++, i).getContents();
					String warehouseId = rs.getCell(j++, i).getContents();
					String shelfId = rs.getCell(j++, i).getContents();
					String serviceLife = rs.getCell(j++, i).getContents();
					String scrapDate = rs.getCell(j++, i).getContents();
					String maintenancePeriod = rs.getCell(j++, i).getContents();
					String takeStockPeriod = rs.getCell(j++, i).getContents();
					String deviceSerial = rs.getCell(j++, i).getContents();
					String assetNumber = rs.getCell(j++, i).getContents();
					String useDefined = rs.getCell(j++, i).getContents();
					String receiveApprovePost = rs.getCell(j++, i).getContents();
					String borrowApprovePost = rs.getCell(j++, i).getContents();
					String deviceStatus = rs.getCell(j++, i).getContents();
					String nextDeviceId = rs.getCell(j++, i).getContents();
					String deviceRemark = rs.getCell(j++, i).getContents();
					String description = rs.getCell(j++, i).getContents();
					String status = rs.getCell(j++, i).getContents();
					String createBy = rs.getCell(j++, i).getContents();
					String createDate = rs.getCell(j++, i).getContents();
					String lastUpdateBy = rs.getCell(j++, i).getContents();
					String lastUpdateDate = rs.getCell(j++, i).getContents();
					String rowVersion = rs.getCell(j++, i).getContents();
					String isValid = rs.getCell(j++, i).getContents();

					// The yyyy-MM-dd pattern must match the text of both date cells, or parse
					// throws ParseException, which the outer catch handles.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					// Only deviceImg, receiveUserId, borrowUserId, shelfId and nextDeviceId turn
					// an empty cell into 0. Every other numeric cell must hold integer or decimal
					// text, so an empty deptId cell throws NumberFormatException. createDate and
					// lastUpdateDate are kept as raw cell text.
					list.add(new TblDeviceInfo(Integer.valueOf(id), deviceNumber, deviceRfid, deviceName,
							Integer.valueOf(deviceTypeId), Integer.valueOf(supplierId), deviceModel,
							Integer.valueOf("".equals(deviceImg) ? "0" : deviceImg), deviceIntroduce,
							Integer.valueOf(fundSource), sdf.parse(acquisitionDate), Double.valueOf(devicePrice),
							Integer.valueOf(deptId), Integer.valueOf(storemanUserId), Integer.valueOf(storeType),
							Integer.valueOf("".equals(receiveUserId) ? "0" : receiveUserId),
							Integer.valueOf("".equals(borrowUserId) ? "0" : borrowUserId), Integer.valueOf(warehouseId),
							Integer.valueOf("".equals(shelfId) ? "0" : shelfId), Integer.valueOf(serviceLife),
							sdf.parse(scrapDate), Integer.valueOf(maintenancePeriod),
							Integer.valueOf(takeStockPeriod), deviceSerial, assetNumber, Integer.valueOf(useDefined),
							receiveApprovePost, borrowApprovePost, Integer.valueOf(deviceStatus),
							Integer.valueOf("".equals(nextDeviceId) ? "0" : nextDeviceId), deviceRemark, description,
							Integer.valueOf(status), Integer.valueOf(createBy), createDate, Integer.valueOf(lastUpdateBy),
							lastUpdateDate, Integer.valueOf(rowVersion), Integer.valueOf(isValid)));
					break;
				}
			}

			return list;

		} catch (Exception e) {
			// Exceptions of every kind, including jxl and parse errors, are printed here, and the
			// method falls through to return the partial list.
			e.printStackTrace();
		}
		return list;

	}

	/**
	 * Reads a shorter 23-column layout from the same sheet name. It has no RFID, image, introduce,
	 * user, shelf, next-device or audit columns. Empty cells get defaults before parsing, and empty
	 * date cells stay null.
	 */
	public static List<TblDeviceInfo> getAllBySimpleExcel(String file) {
		List<TblDeviceInfo> list = new ArrayList<TblDeviceInfo>();
		try {
			// Opens the workbook the same way as getAllByExcel, so the sheet name and the skipped
			// header row match that layout.
			Workbook rwb = Workbook.getWorkbook(new File(file));
			Sheet rs = rwb.getSheet("TblDeviceInfo");
			int cols = rs.getColumns();// 得到所有的列
			int rows = rs.getRows();// 得到所有的行

			System.out.println(cols + " rows:" + rows);

			for (int i = 1; i < rows; i++) {

				// Each pass consumes 23 cells and then breaks, so a row yields one record.
				for (int j = 0; j < cols; j++) {

					// 第一个是列数，第二个是行数
					String id = rs.getCell(j++, i).getContents();
					String deviceNumber = rs.getCell(j++, i).getContents();
					String deviceName = rs.getCell(j++, i).getContents();
					String deviceTypeId = rs.getCell(j++, i).getContents();
					String supplierId = rs.getCell(j++, i).getContents();
					String deviceModel = rs.getCell(j++, i).getContents();
					String fundSource = rs.getCell(j++, i).getContents();
					String acquisitionDate = rs.getCell(j++, i).getContents();
					String devicePrice = rs.getCell(j++, i).getContents();
					String deptId = rs.getCell(j++, i).getContents();
					String storemanUserId = rs.getCell(j++, i).getContents();
					String storeType = rs.getCell(j++, i).getContents();
					String warehouseId = rs.getCell(j++, i).getContents();
					String serviceLife = rs.getCell(j++, i).getContents();
					String scrapDate = rs.getCell(j++, i).getContents();
					String maintenancePeriod = rs.getCell(j++, i).getContents();
					String takeStockPeriod = rs.getCell(j++, i).getContents();
					String deviceSerial = rs.getCell(j++, i).getContents();
					String assetNumber = rs.getCell(j++, i).getContents();
					String useDefined = rs.getCell(j++, i).getContents();
					String receiveApprovePost = rs.getCell(j++, i).getContents();
					String borrowApprovePost = rs.getCell(j++, i).getContents();
					String deviceStatus = rs.getCell(j++, i).getContents();

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					// Every numeric cell maps empty text to a default before parsing. For example,
					// an empty devicePrice becomes "0" and then 0.0, while empty useDefined and
					// deviceStatus default to 1. Only id is trimmed, so a cell holding just spaces
					// in any other numeric column still throws NumberFormatException and ends the
					// import.
					TblDeviceInfo tdi = new TblDeviceInfo(
							Integer.valueOf("".equals(id.trim()) ? "0" : id.trim()), deviceNumber,
							deviceName, Integer.valueOf(("".equals(deviceTypeId)) ? "0" : deviceTypeId),
							Integer.valueOf(("".equals(supplierId)) ? "0" : supplierId), deviceModel,
							Integer.valueOf(("".equals(fundSource)) ? "0" : fundSource),
							("".equals(acquisitionDate)) ? null : sdf.parse(acquisitionDate), Double.valueOf(
									("".equals(devicePrice)) ? "0" : devicePrice),
							Integer.valueOf(("".equals(deptId)) ? "0" : deptId),
							Integer.valueOf(("".equals(storemanUserId)) ? "0" : storemanUserId),
							Integer.valueOf(("".equals(storeType)) ? "0" : storeType),
							Integer.valueOf(("".equals(warehouseId)) ? "0" : warehouseId),
							Integer.valueOf(("".equals(serviceLife)) ? "0" : serviceLife),
							("".equals(scrapDate)) ? null : sdf.parse(scrapDate),
							Integer.valueOf(("".equals(maintenancePeriod)) ? "0" : maintenancePeriod),
							Integer.valueOf(("".equals(takeStockPeriod)) ? "0" : takeStockPeriod), deviceSerial, assetNumber,
							Integer.valueOf(("".equals(useDefined)) ? "1" : useDefined), receiveApprovePost,
							borrowApprovePost, Integer.valueOf(("".equals(deviceStatus)) ? "1" : deviceStatus));

					// Each record is added only after all its parsing succeeds, so a failing row
					// adds nothing.
					list.add(tdi);
					break;
				}
			}

			return list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;

	}

	/**
	 * Returns false when any row matches either the id or the device number, and true when none
	 * does. A SQLException leaves the flag at true, so a failed query reads as "not existing".
	 */
	public static boolean isNotExist(int id, String deviceNumber) {
		boolean flag = true;
		try {
			DBhepler db = new DBhepler();

			// The id is passed as text, for example 7 becomes "7", alongside the device number,
			// because the parameter array is a String array.
			ResultSet rs = db.search("select * from tbl_device_info where id=? OR device_number =? ",
					new String[] { id + "", deviceNumber });
			// One matching row is enough, and no further rows are read.
			if (rs.next()) {
				flag = false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return flag;

	}

}
