/*
 * Exports every device record returned by the service into a one-sheet .xls file on the desktop,
 * as a template whose header cells explain the codes each column expects. main only calls
 * dbExcelSimple, which creates the file, builds comment features, writes a header row and then one
 * row per record, and finally writes and closes the workbook. Fixed code lists are literals in the
 * comments, while the lists for funds, departments, storemen, warehouses, periods, device types
 * and suppliers are fetched from the service. Every cell is a text Label placed by explicit column
 * and row numbers, and the outcome is reported through a Swing message dialog.
 */
package com.excel.test;

import com.excel.entity.TblDeviceInfo;
import com.excel.service.TblDeviceInfoService;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFeatures;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class SimpleTblDeviceInfoToExcel {

	public static void main(String[] args) {
		dbExcelSimple();
	}

	// 获取数据库中数据写入excel 表头带批注说明的模板
	public static void dbExcelSimple() {
		// Any exception from file creation, the service calls or addCell lands in the outer catch
		// at the end, which shows a failure dialog and prints the stack trace; nothing is rethrown
		// to main.
		try {
			WritableWorkbook wwb = null;
			// 创建一个excel
			String fileName = "C:\\Users\\Administrator\\Desktop\\Simple.xls";
			// The path is fixed to one desktop location; an empty file is created only when none
			// exists, and Workbook.createWorkbook then builds a new workbook that will be written
			// into that file.
			File file = new File(fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			// 创建一个可写入的工作薄
			wwb = Workbook.createWorkbook(file);
			// 创建一个sheet
			WritableSheet ws = wwb.createSheet("TblDeviceInfo", 0);
			// 获得数据
			List<TblDeviceInfo> list = TblDeviceInfoService.getAllTblDeviceInfo();
			// 创建单元格批注
			WritableCellFeatures storeTypeFeatures = new WritableCellFeatures();
			WritableCellFeatures useDefinedFeatures = new WritableCellFeatures();
			WritableCellFeatures receiveApprovePostFeatures = new WritableCellFeatures();
			WritableCellFeatures borrowApprovePostFeatures = new WritableCellFeatures();
			WritableCellFeatures deviceStatusFeatures = new WritableCellFeatures();
			WritableCellFeatures statusFeatures = new WritableCellFeatures();
			WritableCellFeatures isValidFeatures = new WritableCellFeatures();
			WritableCellFeatures isNull = new WritableCellFeatures();

			WritableCellFeatures FundSource = new WritableCellFeatures();// 资金来源
			WritableCellFeatures Dept = new WritableCellFeatures();// 所属单位
			WritableCellFeatures UserInfo = new WritableCellFeatures();// 保管员
			WritableCellFeatures WarehouseInfo = new WritableCellFeatures();// 仓库保管地
			WritableCellFeatures MaintenancePeriod = new WritableCellFeatures();// 维护周期
			WritableCellFeatures CheckPeriod = new WritableCellFeatures();// 盘点周期
			WritableCellFeatures deviceType = new WritableCellFeatures();// 设备类型
			WritableCellFeatures supplier = new WritableCellFeatures();// 厂商

			// The one-argument setComment uses jxl's default comment box size, while the calls
			// with two extra numbers set the box width and height, so the longer code lists get a
			// taller box (7 or 10) that can show every entry.
			storeTypeFeatures.setComment("请输入以下编号：\n1：集中\n2：个人");
			useDefinedFeatures.setComment("请输入以下编号：\n1：自动检测\n2：人工登记\n3：领用\n4：借用", 3, 7);
			receiveApprovePostFeatures.setComment("请输入以下编号：\n1：总队领导\n2：处长\n3：科长\n可多选(例：1,2)使用英文逗号分隔", 3, 10);
			borrowApprovePostFeatures.setComment("请输入以下编号：\n1：总队领导\n2：处长\n3：科长\n可多选(例：1,2)使用英文逗号分隔", 3, 10);
			deviceStatusFeatures.setComment("请输入以下编号：\n1：在库\n2：领用\n3：借出\n4：维修\n5：报废\n6：转移\n7：待接收", 3, 10);
			statusFeatures.setComment("请输入以下编号：\n1：正常\n2：删除");
			isValidFeatures.setComment("请输入以下编号：\n1：有效\n0：无效");

			isNull.setComment("此列可以为空 不写");

			// Each list is fetched once per export, so the header comments show the codes the
			// database holds at the moment the file is produced.
			FundSource.setComment("请输入以下编号:\n" + TblDeviceInfoService.getFundSource(), 3, 10);
			Dept.setComment("请输入以下编号:\n" + TblDeviceInfoService.getDept(), 3, 10);
			UserInfo.setComment("请输入以下编号:\n" + TblDeviceInfoService.getUserInfo(), 3, 10);
			WarehouseInfo.setComment("请输入以下编号:\n" + TblDeviceInfoService.getWarehouseInfo(), 3, 10);
			MaintenancePeriod.setComment("请输入以下编号:\n" + TblDeviceInfoService.getMaintenancePeriod(), 3, 10);
			CheckPeriod.setComment("请输入以下编号:\n" + TblDeviceInfoService.getCheckPeriod(), 3, 10);
			deviceType.setComment("请输入以下编号:\n" + TblDeviceInfoService.getDeviceType(), 3, 10);
			supplier.setComment("请输入以下编号:\n" + TblDeviceInfoService.getSupplier(), 3, 10);

			// 创建表头
			Label labelid = new Label(0, 0, "主键");
			// Row 0 holds 23 headers in columns 0 to 22; the data loop uses the same column
			// numbers, so a column added or moved here must be matched there at the same index.
			Label labeldeviceNumber = new Label(1, 0, "设备编号 ");
			Label labeldeviceName = new Label(2, 0, "设备名称");
			Label labeldeviceTypeId = new Label(3, 0, "设备类型");
			Label labelsupplierId = new Label(4, 0, "供应商ID ");
			Label labeldeviceModel = new Label(5, 0, "设备型号 ");
			Label labelfundSource = new Label(6, 0, "资金来源");
			Label labelacquisitionDate = new Label(7, 0, "购置日期 ");
			Label labeldevicePrice = new Label(8, 0, "价格 ");
			Label labeldeptId = new Label(9, 0, "所属单位 ");
			Label labelstoremanUserId = new Label(10, 0, "保管员ID");
			Label labelstoreType = new Label(11, 0, "存放方式");
			Label labelwarehouseId = new Label(12, 0, "仓库ID（保管地） ");
			Label labelserviceLife = new Label(13, 0, "使用年限");
			Label labelscrapDate = new Label(14, 0, "报废日期");
			Label labelmaintenancePeriod = new Label(15, 0, "维护周期");
			Label labeltakeStockPeriod = new Label(16, 0, "盘点周期");
			Label labeldeviceSerial = new Label(17, 0, "机身号 ");
			Label labelassetNumber = new Label(18, 0, "国资号");
			Label labeluseDefined = new Label(19, 0, "使用定义");
			Label labelreceiveApprovePost = new Label(20, 0, "领用审批定义");
			Label labelborrowApprovePost = new Label(21, 0, "借用审批定义");
			Label labeldeviceStatus = new Label(22, 0, "设备状态");

			// Comments are attached only to header cells, and before those cells are added to the
			// sheet; data cells carry none. The take-stock column uses the CheckPeriod list.
			labelstoreType.setCellFeatures(storeTypeFeatures);
			labeluseDefined.setCellFeatures(useDefinedFeatures);
			labelreceiveApprovePost.setCellFeatures(receiveApprovePostFeatures);
			labelborrowApprovePost.setCellFeatures(borrowApprovePostFeatures);
			labeldeviceStatus.setCellFeatures(deviceStatusFeatures);
			labeltakeStockPeriod.setCellFeatures(CheckPeriod);
			labelfundSource.setCellFeatures(FundSource);
			labeldeptId.setCellFeatures(Dept);
			labelstoremanUserId.setCellFeatures(UserInfo);
			labelwarehouseId.setCellFeatures(WarehouseInfo);
			labelmaintenancePeriod.setCellFeatures(MaintenancePeriod);
			labeldeviceTypeId.setCellFeatures(deviceType);
			labelsupplierId.setCellFeatures(supplier);

			// 添加标题到sheet
			ws.addCell(labelid);
			// A cell's column comes from its Label constructor, not from the order of these
			// addCell calls, so reordering them moves no column.
			ws.addCell(labeldeviceNumber);
			ws.addCell(labeldeviceName);
			ws.addCell(labeldeviceTypeId);
			ws.addCell(labelsupplierId);
			ws.addCell(labeldeviceModel);
			ws.addCell(labelfundSource);
			ws.addCell(labelacquisitionDate);
			ws.addCell(labeldevicePrice);
			ws.addCell(labeldeptId);
			ws.addCell(labelstoremanUserId);
			ws.addCell(labelstoreType);
			ws.addCell(labelwarehouseId);
			ws.addCell(labelserviceLife);
			ws.addCell(labelscrapDate);
			ws.addCell(labelmaintenancePeriod);
			ws.addCell(labeltakeStockPeriod);
			ws.addCell(labeldeviceSerial);
			ws.addCell(labelassetNumber);
			ws.addCell(labeluseDefined);
			ws.addCell(labelreceiveApprovePost);
			ws.addCell(labelborrowApprovePost);
			ws.addCell(labeldeviceStatus);

			// Record i goes to row i + 1 because row 0 is the header; three records fill rows 1 to
			// 3, and an empty list leaves only the header row.
			for (int i = 0; i < list.size(); i++) {
				// Every value is turned into text by concatenating with an empty string, so a null
				// field becomes the literal text null, and numbers and dates appear in their
				// string form rather than as numeric or date cells.
				Label labelid_i = new Label(0, i + 1, "" + list.get(i).getId());
				Label labeldeviceNumber_i = new Label(1, i + 1,
						"" + list.get(i).getDeviceNumber());
				Label labeldeviceName_i = new Label(2, i + 1,
						"" + list.get(i).getDeviceName());
				Label labeldeviceTypeId_i = new Label(3, i + 1, ""
						+ list.get(i).getDeviceTypeId());
				Label labelsupplierId_i = new Label(4, i + 1, ""
						+ list.get(i).getSupplierId());
				Label labeldeviceModel_i = new Label(5, i + 1,
						"" + list.get(i).getDeviceModel());
				Label labelfundSource_i = new Label(6, i + 1, "" + list.get(i).getFundSource());
				Label labelacquisitionDate_i = new Label(7, i + 1,
						"" + list.get(i).getAcquisitionDate());
				Label labeldevicePrice_i = new Label(8, i + 1,
						"" + list.get(i).getDevicePrice());
				Label labeldeptId_i = new Label(9, i + 1, "" + list.get(i).getDeptId());
				Label labelstoremanUserId_i = new Label(10, i + 1, ""
						+ list.get(i).getStoremanUserId());
				Label labelstoreType_i = new Label(11, i + 1, ""
						+ list.get(i).getStoreType());
				Label labelwarehouseId_i = new Label(12, i + 1,
						"" + list.get(i).getWarehouseId());
				Label labelserviceLife_i = new Label(13, i + 1, ""
						+ list.get(i).getServiceLife());
				Label labelscrapDate_i = new Label(14, i + 1,
						"" + list.get(i).getScrapDate());
				Label labelmaintenancePeriod_i = new Label(15, i + 1, ""
						+ list.get(i).getMaintenancePeriod());
				Label labeltakeStockPeriod_i = new Label(16, i + 1, ""
						+ list.get(i).getTakeStockPeriod());
				Label labeldeviceSerial_i = new Label(17, i + 1,
						"" + list.get(i).getDeviceSerial());
				Label labelassetNumber_i = new Label(18, i + 1,
						"" + list.get(i).getAssetNumber());
				Label labeluseDefined_i = new Label(19, i + 1,
						"" + list.get(i).getUseDefined());
				Label labelreceiveApprovePost_i = new Label(20, i + 1,
						"" + list.get(i).getReceiveApprovePost());
				Label labelborrowApprovePost_i = new Label(21, i + 1,
						"" + list.get(i).getBorrowApprovePost());
				Label labeldeviceStatus_i = new Label(22, i + 1, ""
						+ list.get(i).getDeviceStatus());

				ws.addCell(labelid_i);
				ws.addCell(labeldeviceNumber_i);
				ws.addCell(labeldeviceName_i);
				ws.addCell(labeldeviceTypeId_i);
				ws.addCell(labelsupplierId_i);
				ws.addCell(labeldeviceModel_i);
				ws.addCell(labelfundSource_i);
				ws.addCell(labelacquisitionDate_i);
				ws.addCell(labeldevicePrice_i);
				ws.addCell(labeldeptId_i);
				ws.addCell(labelstoremanUserId_i);
				ws.addCell(labelstoreType_i);
				ws.addCell(labelwarehouseId_i);
				ws.addCell(labelserviceLife_i);
				ws.addCell(labelscrapDate_i);
				ws.addCell(labelmaintenancePeriod_i);
				ws.addCell(labeltakeStockPeriod_i);
				ws.addCell(labeldeviceSerial_i);
				ws.addCell(labelassetNumber_i);
				ws.addCell(labeluseDefined_i);
				ws.addCell(labelreceiveApprovePost_i);
				ws.addCell(labelborrowApprovePost_i);
				ws.addCell(labeldeviceStatus_i);
			}
			// write must come before close for the cells to reach the file; the finally block
			// closes the workbook whether or not write succeeds, and an exception thrown by close
			// itself goes to the outer catch.
			try {
				wwb.write(); // 写入excel
				JOptionPane.showMessageDialog(null, "设备导出成功！", "提示",
						JOptionPane.INFORMATION_MESSAGE);
			} catch (Exception e) {
				// The exception's string form is appended so the dialog shows its type and
				// message.
				JOptionPane.showMessageDialog(null, "设备导出失败！" + e, "提示",
						JOptionPane.INFORMATION_MESSAGE);
				e.printStackTrace();

			} finally {
				wwb.close();
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "设备导出失败！" + e, "提示",
					JOptionPane.INFORMATION_MESSAGE);
			e.printStackTrace();
		}
	}

}
