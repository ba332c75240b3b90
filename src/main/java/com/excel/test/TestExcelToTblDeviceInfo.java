/*
 * Imports device rows from an .xls file on the desktop into the tbl_device_info table. excelDB
 * reads every row through the service, checks each by id and device number, runs a parameterized
 * INSERT through DBhepler for new ones, and shows one dialog per skipped row. A single dialog
 * after the loop reports the outcome from the result of the last insert run.
 */
package com.excel.test;

import com.alibaba.fastjson.JSON;
import com.excel.db.DBhepler;
import com.excel.entity.TblDeviceInfo;
import com.excel.service.TblDeviceInfoService;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JOptionPane;

public class TestExcelToTblDeviceInfo {
	public static void main(String[] args) {
		excelDB();
	}

	/**
	 * Reads rows from Detailed.xls and inserts each one for which the isNotExist check returns true.
	 * Other rows are skipped with a dialog per row.
	 */
	public static void excelDB(){
		List<TblDeviceInfo> listExcel = TblDeviceInfoService.getAllByExcel("C:\\Users\\Administrator\\Desktop\\Detailed.xls");
		// Both dates are bound as yyyy-MM-dd text; a null acquisition or scrap date makes format
		// throw, and since nothing here catches it the import stops at that row.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		DBhepler db = new DBhepler();
		String sql;
		String[] str;
		// temp keeps the int from the most recent execute, and tempStr becomes add once any insert
		// has run; together they choose the summary dialog.
		int temp = 0;
		String tempStr = "";
		for (TblDeviceInfo device : listExcel) {
			int id = device.getId(); 
			String deviceNumber = device.getDeviceNumber(); 
			if (TblDeviceInfoService.isNotExist(id, deviceNumber)) {
				 // The 26 placeholders match the 26 entries of str in order; other columns get
				 // fixed values, such as an empty RFID, NULL links, STATUS and IS_VALID of 1, and
				 // now() for both timestamps.
				 sql = "INSERT INTO tbl_device_info (ID,DEVICE_NUMBER,DEVICE_RFID,DEVICE_NAME,DEVICE_TYPE_ID,SUPPLIER_ID,DEVICE_MODEL,DEVICE_IMG,DEVICE_INTRODUCE,FUND_SOURCE,ACQUISITION_DATE,DEVICE_PRICE,DEPT_ID,STOREMAN_USER_ID,STORE_TYPE,RECEIVE_USER_ID,BORROW_USER_ID,WAREHOUSE_ID,SHELF_ID,SERVICE_LIFE,SCRAP_DATE,MAINTENANCE_PERIOD,TAKE_STOCK_PERIOD,DEVICE_SERIAL,ASSET_NUMBER,USE_DEFINED,RECEIVE_APPROVE_POST,BORROW_APPROVE_POST,DEVICE_STATUS,NEXT_DEVICE_ID,DEVICE_REMARK,DESCRIPTION,STATUS,CREATE_BY,CREATE_DATE,LAST_UPDATE_BY,LAST_UPDATE_DATE,ROW_VERSION,IS_VALID)VALUES (?,?,'',?,?,?,?,NULL,?,?,?,?,?,?,?,NULL,NULL,?,NULL,?,?,?,?,?,?,?,?,?,?,NULL,?,?,1,1,now(),1,now(),1,1)";
				 str = new String[] {device.getId() + "",
						device.getDeviceNumber(),
						device.getDeviceName(),
						device.getDeviceTypeId() + "",
						device.getSupplierId() + "",
						device.getDeviceModel(),
						device.getDeviceIntroduce(),
						device.getFundSource() + "",
						sdf.format(device.getAcquisitionDate()),
						device.getDevicePrice() + "",
						device.getDeptId() + "",
						device.getStoremanUserId() + "",
						device.getStoreType() + "",
						device.getWarehouseId() +"",
						device.getServiceLife() + "",
						sdf.format(device.getScrapDate()),
						device.getMaintenancePeriod() + "",
						device.getTakeStockPeriod() + "",
						device.getDeviceSerial(),
						device.getAssetNumber(),
						device.getUseDefined() + "",
						device.getReceiveApprovePost(),
						device.getBorrowApprovePost(),
						device.getDeviceStatus() + "",
						device.getDeviceRemark(),
						device.getDescription()
				};
				System.out.println(sql+"\n"+JSON.toJSON(str));
				temp = db.execute(sql, str);
				tempStr = "add";
			}else {
				JOptionPane.showMessageDialog(null,"已存在《" + device.getDeviceName() + "》 设备，此设备不导入！", "提示",JOptionPane.INFORMATION_MESSAGE);
			}
		}
		
		// temp is 0 either when no row was inserted or when the last execute returned 0, and in
		// both cases the failure message shows.
		if (temp != 0) {
			if ("add".equals(tempStr)) {
				JOptionPane.showMessageDialog(null, "设备导入成功！", "提示",JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(null, "设备已存在，导入失败！", "提示",JOptionPane.INFORMATION_MESSAGE);
			}
		} else {
			JOptionPane.showMessageDialog(null, "设备导入失败！", "提示",JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
