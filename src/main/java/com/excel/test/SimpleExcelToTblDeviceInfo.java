/*
 * Reads device records from a fixed .xls path through the service layer and inserts each record
 * whose id and device number are not already stored. Each insert goes through DBhepler with an
 * ordered array of string parameters. A record that already exists is skipped with an information
 * dialog. After the loop, a single summary dialog reports success or failure based on the result
 * of the last insert only.
 */
package com.excel.test;

import com.excel.db.DBhepler;
import com.excel.entity.TblDeviceInfo;
import com.excel.service.TblDeviceInfoService;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * 精简版：将设备数据从excel表中导入到数据库中
 */
public class SimpleExcelToTblDeviceInfo {
	
	public static void main(String[] args) {
		excelDBSimple();
	}
	
	public static void excelDBSimple(){
		
		String filePath = "C:\\Users\\Administrator\\Desktop\\Simple.xls";
		List<TblDeviceInfo> listExcel = TblDeviceInfoService.getAllBySimpleExcel(filePath);
 		// Formats acquisition and scrap dates as year-month-day text so they bind as date strings.
 		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		DBhepler db = new DBhepler();
		TblDeviceInfo tblDeviceInfo = null;
		// Stays 0 when no row is inserted, including when the list read from the file is empty.
		int temp = 0;// 标识是否导入成功
		String tempStr="";// 标识成功后的标识 用于判断成功的提示
		for(int i=0; i<listExcel.size(); i++){
			tblDeviceInfo = listExcel.get(i);
			int id = tblDeviceInfo.getId();
			String deviceNumber = tblDeviceInfo.getDeviceNumber();
			// 如果设备不存在，则添加设备到数据库中
			if(TblDeviceInfoService.isNotExist(id, deviceNumber)){ //如果设备不存在，则添加
				// Columns not taken from the record are filled with literals: NULL or empty text
				// for unused fields, 1 for status, creator, updater, row version and validity, and
				// now() for both timestamps.
				String sql = "INSERT INTO tbl_device_info (ID,DEVICE_NUMBER,DEVICE_RFID,DEVICE_NAME,"
						+ "DEVICE_TYPE_ID,SUPPLIER_ID,DEVICE_MODEL,DEVICE_IMG,DEVICE_INTRODUCE,"
						+ "FUND_SOURCE,ACQUISITION_DATE,DEVICE_PRICE,DEPT_ID,STOREMAN_USER_ID,"
						+ "STORE_TYPE,RECEIVE_USER_ID,BORROW_USER_ID,WAREHOUSE_ID,SHELF_ID,"
						+ "SERVICE_LIFE,SCRAP_DATE,MAINTENANCE_PERIOD,TAKE_STOCK_PERIOD,DEVICE_SERIAL,"
						+ "ASSET_NUMBER,USE_DEFINED,RECEIVE_APPROVE_POST,BORROW_APPROVE_POST,DEVICE_STATUS,"
						+ "NEXT_DEVICE_ID,DEVICE_REMARK,DESCRIPTION,STATUS,CREATE_BY,CREATE_DATE,LAST_UPDATE_BY,LAST_UPDATE_DATE,ROW_VERSION,IS_VALID)"
						+ "VALUES (?,?,'',?,?,?,?,NULL,'',?,?,?,?,?,?,NULL,NULL,?,NULL,?,?,?,?,?,?,?,?,?,?,NULL,'','',"
						+ "1,1,now(),1,now(),1,1)";
				// This array is bound in order to the 23 placeholders above, so adding or moving a
				// column means editing both together. Numbers are turned into text with + "". A
				// null acquisition or scrap date is bound as NULL.
				String str[] = new String[]{tblDeviceInfo.getId() + "", 
						tblDeviceInfo.getDeviceNumber(),
						tblDeviceInfo.getDeviceName(),
						tblDeviceInfo.getDeviceTypeId() + "",
						tblDeviceInfo.getSupplierId() + "",
						tblDeviceInfo.getDeviceModel(),
						tblDeviceInfo.getFundSource() + "",
						tblDeviceInfo.getAcquisitionDate() == null ? null : sdf.format(tblDeviceInfo.getAcquisitionDate()),
						tblDeviceInfo.getDevicePrice() + "", 
						tblDeviceInfo.getDeptId() + "",
						tblDeviceInfo.getStoremanUserId() + "",
						tblDeviceInfo.getStoreType() + "", 
						tblDeviceInfo.getWarehouseId() + "",
						tblDeviceInfo.getServiceLife() + "",
						tblDeviceInfo.getScrapDate() == null ? null : sdf.format(tblDeviceInfo.getScrapDate()),
						tblDeviceInfo.getMaintenancePeriod() + "",
						tblDeviceInfo.getTakeStockPeriod() + "",
						tblDeviceInfo.getDeviceSerial(),
						tblDeviceInfo.getAssetNumber(),
						tblDeviceInfo.getUseDefined() + "",
						tblDeviceInfo.getReceiveApprovePost(),
						tblDeviceInfo.getBorrowApprovePost(),
						tblDeviceInfo.getDeviceStatus() + "", };
				// Each insert overwrites temp, so only the last insert's result reaches the
				// summary check.
				temp = db.execute(sql, str);
				tempStr = "add";
			}else{// 如果设备存在则不导入
				System.err.println("已存在设备：" + tblDeviceInfo.getDeviceName());
				// The dialog blocks the loop, so each duplicate must be dismissed before the next
				// record is processed.
				JOptionPane.showMessageDialog(null, "已存在《" + tblDeviceInfo.getDeviceName() +"》 设备，此设备不导入！", "提示", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		// Example: with three records where only the first is new and its insert returns 1, temp
		// is 1 and tempStr is "add", so success is reported. If all three exist, temp stays 0 and
		// failure is reported after the three duplicate dialogs.
		if (temp != 0) {
			if("add".equals(tempStr)){
				System.out.println("导入_添加成功！");
				JOptionPane.showMessageDialog(null, "设备导入成功！");
			}else{
				System.out.println("设备已存在，导入失败！");
				JOptionPane.showMessageDialog(null, "设备已存在，设备导入失败！");
			}
		}else{ 
			System.out.println("导入失败！");
			JOptionPane.showMessageDialog(null, "设备导入失败！");
		}
	}

}
