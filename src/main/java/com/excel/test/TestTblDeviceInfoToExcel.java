/*
 * Exports every device record from the service into a new Excel sheet at a fixed desktop path,
 * then reports success or failure in a Swing dialog. main only calls dbExcel. dbExcel first builds
 * a header row of 39 text cells and attaches comments to many of them. Those comments tell whoever
 * edits the sheet which codes each column expects, and some of their text comes from service
 * lookups. It then writes one row per record in the same column order. Output reaches the file
 * only when the workbook is written, and the workbook is closed afterwards.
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

/**
 * 物资设备导出测试
 */
public class TestTblDeviceInfoToExcel {

	/**
	 * 导出数据信息到Excel
	 * @param args
	 */
	public static void main(String[] args) {
		// The args are ignored. The whole export runs synchronously on the calling thread and
		// returns once the last dialog is dismissed.
		dbExcel();
	}

	/**
	 * 导出数据信息到Excel
	 */
	public static void dbExcel() {
		// The outer try catches any failure in creating the file, querying, building cells or
		// closing the workbook, and reports it only by dialog and stack trace. Nothing is
		// rethrown, so a caller cannot tell success from failure.
		try {
			WritableWorkbook wwb = null;
			
			//导出数据的路径、文件名
             String fileName = "C:\\Users\\Administrator\\Desktop\\Detailed.xls";
            // The path is absolute and hard-coded, so the export always targets the same file and
            // overwrites the previous export there.
            File file = new File(fileName);
            
            // An existing file is left alone here. Workbook.createWorkbook then writes a fresh
            // workbook over it, so its earlier contents are replaced rather than appended to.
            if (!file.exists()) {
               
                // If the desktop folder does not exist, createNewFile throws an IOException. That
                // jumps to the outer catch before any workbook exists.
                file.createNewFile();
            }
          
            //定义可写入的Excel文件  
            wwb = Workbook.createWorkbook(file);
			
			//创建Excel工作表    
			WritableSheet ws = wwb.createSheet("TblDeviceInfo", 0);
			
			//查询数据  
			List<TblDeviceInfo> list = TblDeviceInfoService.getAllTblDeviceInfo(); 
			
			
			//表头批注
			WritableCellFeatures storeTypeFeatures = new WritableCellFeatures();  
			
			// Each WritableCellFeatures holds one header comment. Several headers that need the
			// same prompt share one of these objects instead of getting separate copies.
			WritableCellFeatures useDefinedFeatures = new WritableCellFeatures();  
			
			WritableCellFeatures receiveApprovePostFeatures = new WritableCellFeatures();  
			
			WritableCellFeatures borrowApprovePostFeatures = new WritableCellFeatures();  
			
			WritableCellFeatures deviceStatusFeatures = new WritableCellFeatures();  
			
			WritableCellFeatures statusFeatures = new WritableCellFeatures();  
			
			WritableCellFeatures isValidFeatures = new WritableCellFeatures();  
			
			// isNull marks columns that may be left blank. It is later attached to eleven header
			// cells. isOne is attached only to the last-updater column.
			WritableCellFeatures isNull = new WritableCellFeatures();
			
			WritableCellFeatures isOne = new WritableCellFeatures();
			
			// The last eight feature objects get comment text built at run time from service
			// lookups, not from fixed code lists.
			WritableCellFeatures FundSource = new WritableCellFeatures();
			
			WritableCellFeatures Dept = new WritableCellFeatures();
			
			WritableCellFeatures UserInfo = new WritableCellFeatures();
			
			WritableCellFeatures WarehouseInfo = new WritableCellFeatures();
			
			WritableCellFeatures MaintenancePeriod = new WritableCellFeatures();
			
			WritableCellFeatures CheckPeriod = new WritableCellFeatures();
			
			WritableCellFeatures deviceType = new WritableCellFeatures();
			
			WritableCellFeatures supplier = new WritableCellFeatures();
			 
			 //在单元格中插入批注
			 storeTypeFeatures.setComment("请输入以下编号：\n1：集中\n2：个人");
			 // In the three-argument setComment the two numbers set the comment box's width and
			 // height. The longer lists use 3 by 10, and this four-option list uses 3 by 7.
			 // One-argument calls keep the library's default box size.
			 useDefinedFeatures.setComment("请输入以下编号：\n1：自动检测\n2：人工登记\n3：领用\n4：借用",3,7);
			 receiveApprovePostFeatures.setComment("请输入以下编号：\n1：总队领导\n2：处长\n3：科长\n可多选(例：1,2)使用英文逗号分隔",3,10);
			 borrowApprovePostFeatures.setComment("请输入以下编号：\n1：总队领导\n2：处长\n3：科长\n可多选(例：1,2)使用英文逗号分隔",3,10);
			 deviceStatusFeatures.setComment("请输入以下编号：\n1：在库\n2：领用\n3：借出\n4：维修\n5：报废\n6：转移\n7：待接收",3,10);
			 statusFeatures.setComment("请输入以下编号：\n1：正常\n2：删除");
			 isValidFeatures.setComment("请输入以下编号：\n1：有效\n0：无效");
			 isNull.setComment("此列可以为空 不写");
			 isOne.setComment("填写默认值 1");
			 
			 // Each lookup string is appended after a fixed prompt line. The lookups run once per
			 // export, so the header shows whatever the lookup tables hold at that moment, in
			 // whatever format the service returns.
			 FundSource.setComment("请输入以下编号:\n"+TblDeviceInfoService.getFundSource(),3,10);
			 Dept.setComment("请输入以下编号:\n"+TblDeviceInfoService.getDept(),3,10);
			 UserInfo.setComment("请输入以下编号:\n"+TblDeviceInfoService.getUserInfo(),3,10);
			 WarehouseInfo.setComment("请输入以下编号:\n"+TblDeviceInfoService.getWarehouseInfo(),3,10);
			 MaintenancePeriod.setComment("请输入以下编号:\n"+TblDeviceInfoService.getMaintenancePeriod(),3,10);
			 CheckPeriod.setComment("请输入以下编号:\n"+TblDeviceInfoService.getCheckPeriod(),3,10);
			 deviceType.setComment("请输入以下编号:\n"+TblDeviceInfoService.getDeviceType(),3,10);
			 supplier.setComment("请输入以下编号:\n"+TblDeviceInfoService.getSupplier(),3,10);
			 
			
			//要插入到的Excel表格的行号，默认从0开始  
			Label labelid = new Label(0, 0, "主键");  
			// Header cells sit in row 0 at columns 0 through 38, which gives 39 columns. The data
			// loop below must use the same column index for each field. If a column is inserted or
			// moved here, the matching data Label and comment attachment must change too.
			Label labeldeviceNumber = new Label(1, 0, "设备编号 ");  
			Label labeldeviceRfid = new Label(2, 0, "设备RFID ");  
			Label labeldeviceName = new Label(3, 0, "设备名称");  
			Label labeldeviceTypeId = new Label(4, 0, "设备类型");  
			Label labelsupplierId = new Label(5, 0, "供应商ID ");  
			Label labeldeviceModel = new Label(6, 0, "设备型号 ");  
			Label labeldeviceImg = new Label(7, 0, "图片");  
			Label labeldeviceIntroduce = new Label(8, 0, "设备介绍 ");  
			Label labelfundSource = new Label(9, 0, "资金来源");  
			Label labelacquisitionDate = new Label(10, 0, "购置日期 ");  
			Label labeldevicePrice = new Label(11, 0, "价格 ");
			Label labeldeptId = new Label(12, 0, "所属单位 ");
			Label labelstoremanUserId = new Label(13, 0, "保管员ID");
			Label labelstoreType = new Label(14, 0, "存放方式");
			Label labelreceiveUserId = new Label(15, 0, "领用人 ");
			Label labelborrowUserId = new Label(16, 0, "借用人");
			Label labelwarehouseId = new Label(17, 0, "仓库ID（保管地） ");
			Label labelshelfId = new Label(18, 0, "层架ID");
			Label labelserviceLife = new Label(19, 0, "使用年限");
			Label labelscrapDate = new Label(20, 0, "报废日期");
			Label labelmaintenancePeriod = new Label(21, 0, "维护周期");
			Label labeltakeStockPeriod = new Label(22, 0, "盘点周期");
			Label labeldeviceSerial = new Label(23, 0, "机身号 ");
			Label labelassetNumber = new Label(24, 0, "国资号");
			Label labeluseDefined = new Label(25, 0, "使用定义");
			Label labelreceiveApprovePost = new Label(26, 0, "领用审批定义");
			Label labelborrowApprovePost = new Label(27, 0, "借用审批定义");
			Label labeldeviceStatus = new Label(28, 0, "设备状态");
			Label labelnextDeviceId = new Label(29, 0, "转移后设备ID");
			Label labeldeviceRemark = new Label(30, 0, "备注 ");
			Label labeldescription = new Label(31, 0, "描述");
			Label labelstatus = new Label(32, 0, "状态");
			Label labelcreateBy = new Label(33, 0, "创建者");
			Label labelcreateDate = new Label(34, 0, "创建时间");
			Label labellastUpdateBy = new Label(35, 0, "上次修改者");
			Label labellastUpdateDate = new Label(36, 0, "上次修改时间");
			Label labelrowVersion = new Label(37, 0, "行版本号");
			Label labelisValid = new Label(38, 0, "是否可用");  
			  
			  
			//为表头单元格设置批注
			labelstoreType.setCellFeatures(storeTypeFeatures);
			// Features are attached before the labels are added to the sheet, so each header cell
			// carries its comment when it is placed.
			labeluseDefined.setCellFeatures(useDefinedFeatures);
			labelreceiveApprovePost.setCellFeatures(receiveApprovePostFeatures);
			labelborrowApprovePost.setCellFeatures(borrowApprovePostFeatures);
			labeldeviceStatus.setCellFeatures(deviceStatusFeatures);
			labelstatus.setCellFeatures(statusFeatures);
			labelisValid.setCellFeatures(isValidFeatures);
			// The same isNull object is reused for the RFID, image, introduction, receiver,
			// borrower, shelf, next-device, remark, description, create-date and last-update-date
			// headers.
			labeldeviceRfid.setCellFeatures(isNull);
			labeldeviceImg.setCellFeatures(isNull);
			labeldeviceIntroduce.setCellFeatures(isNull);
			labelreceiveUserId.setCellFeatures(isNull);
			labelborrowUserId.setCellFeatures(isNull);
			labelshelfId.setCellFeatures(isNull);
			labelnextDeviceId.setCellFeatures(isNull);
			labeldeviceRemark.setCellFeatures(isNull);
			labeldescription.setCellFeatures(isNull);
			labelcreateDate.setCellFeatures(isNull);
			labellastUpdateDate.setCellFeatures(isNull);
			// Only lastUpdateBy gets the default-value prompt. createBy and rowVersion get no
			// comment at all.
			labellastUpdateBy.setCellFeatures(isOne);
			labelfundSource.setCellFeatures(FundSource);
			labeldeptId.setCellFeatures(Dept);
			labelstoremanUserId.setCellFeatures(UserInfo);
			labelwarehouseId.setCellFeatures(WarehouseInfo);
			labelmaintenancePeriod.setCellFeatures(MaintenancePeriod);
			labeltakeStockPeriod.setCellFeatures(CheckPeriod);
			labeldeviceTypeId.setCellFeatures(deviceType);
			labelsupplierId.setCellFeatures(supplier);
			  
			  
			//把单元格插入到sheet中  
			ws.addCell(labelid);
			// The order of addCell calls does not decide where a cell lands, because each Label
			// already carries its own column and row. Adding a second Label at the same
			// coordinates would replace the earlier cell.
			ws.addCell(labeldeviceNumber);
			ws.addCell(labeldeviceRfid);
			ws.addCell(labeldeviceName);
			ws.addCell(labeldeviceTypeId);
			ws.addCell(labelsupplierId);
			ws.addCell(labeldeviceModel);
			ws.addCell(labeldeviceImg);
			ws.addCell(labeldeviceIntroduce);
			ws.addCell(labelfundSource);
			ws.addCell(labelacquisitionDate);
			ws.addCell(labeldevicePrice);
			ws.addCell(labeldeptId);
			ws.addCell(labelstoremanUserId);
			ws.addCell(labelstoreType);
			ws.addCell(labelreceiveUserId);
			ws.addCell(labelborrowUserId);
			ws.addCell(labelwarehouseId);
			ws.addCell(labelshelfId);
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
			ws.addCell(labelnextDeviceId);  
			ws.addCell(labeldeviceRemark);  
			ws.addCell(labeldescription);  
			ws.addCell(labelstatus);  
			ws.addCell(labelcreateBy);  
			ws.addCell(labelcreateDate);  
			ws.addCell(labellastUpdateBy);  
			ws.addCell(labellastUpdateDate);  
			ws.addCell(labelrowVersion);  
			ws.addCell(labelisValid);  

			  
			// Record i goes to sheet row i+1, because row 0 holds the header. For example, a list
			// of three records fills rows 1, 2 and 3. An empty list leaves only the header. A null
			// list throws at list.size() and ends in the outer catch without writing the file.
			for (int i=0; i<list.size(); i++) {  
			    //把对应的数据插入到Excel表中  
			    //默认顺序取数据  
				Label labelid_i = new Label(0, i+1, list.get(i).getId()+"");  
				// Appending "" turns every value into text. A null field becomes the four
				// characters null, dates and numbers use their toString form, and prices and ids
				// are stored as text cells, not numeric ones.
				Label labeldeviceNumber_i = new Label(1, i+1, list.get(i).getDeviceNumber()+"");  
				Label labeldeviceRfid_i = new Label(2, i+1, list.get(i).getDeviceRfid()+"");  
				Label labeldeviceName_i = new Label(3, i+1, list.get(i).getDeviceName()+"");  
				Label labeldeviceTypeId_i = new Label(4, i+1, list.get(i).getDeviceTypeId()+"");  
				Label labelsupplierId_i = new Label(5, i+1, list.get(i).getSupplierId()+"");  
				Label labeldeviceModel_i = new Label(6, i+1, list.get(i).getDeviceModel()+"");  
				Label labeldeviceImg_i = new Label(7, i+1, list.get(i).getDeviceImg()+"");  
				Label labeldeviceIntroduce_i = new Label(8, i+1, list.get(i).getDeviceIntroduce()+"");  
				Label labelfundSource_i = new Label(9, i+1, list.get(i).getFundSource()+"");  
				Label labelacquisitionDate_i = new Label(10, i+1, list.get(i).getAcquisitionDate()+"");  
				Label labeldevicePrice_i = new Label(11, i+1, list.get(i).getDevicePrice()+"");  
				Label labeldeptId_i = new Label(12, i+1, list.get(i).getDeptId()+"");  
				Label labelstoremanUserId_i = new Label(13, i+1, list.get(i).getStoremanUserId()+"");  
				Label labelstoreType_i = new Label(14, i+1, list.get(i).getStoreType()+"");  
				Label labelreceiveUserId_i = new Label(15, i+1, list.get(i).getReceiveUserId()+"");  
				Label labelborrowUserId_i = new Label(16, i+1, list.get(i).getBorrowUserId()+"");  
				Label labelwarehouseId_i = new Label(17, i+1, list.get(i).getWarehouseId()+"");  
				Label labelshelfId_i = new Label(18, i+1, list.get(i).getShelfId()+"");  
				Label labelserviceLife_i = new Label(19, i+1, list.get(i).getServiceLife()+"");  
				Label labelscrapDate_i = new Label(20, i+1, list.get(i).getScrapDate()+"");  
				Label labelmaintenancePeriod_i = new Label(21, i+1, list.get(i).getMaintenancePeriod()+"");  
				Label labeltakeStockPeriod_i = new Label(22, i+1, list.get(i).getTakeStockPeriod()+"");  
				Label labeldeviceSerial_i = new Label(23, i+1, list.get(i).getDeviceSerial()+"");  
				Label labelassetNumber_i = new Label(24, i+1, list.get(i).getAssetNumber()+"");  
				Label labeluseDefined_i = new Label(25, i+1, list.get(i).getUseDefined()+"");  
				Label labelreceiveApprovePost_i = new Label(26, i+1, list.get(i).getReceiveApprovePost()+"");  
				Label labelborrowApprovePost_i = new Label(27, i+1, list.get(i).getBorrowApprovePost()+"");  
				Label labeldeviceStatus_i = new Label(28, i+1, list.get(i).getDeviceStatus()+"");  
				Label labelnextDeviceId_i = new Label(29, i+1, list.get(i).getNextDeviceId()+"");  
				Label labeldeviceRemark_i = new Label(30, i+1, list.get(i).getDeviceRemark()+"");  
				Label labeldescription_i = new Label(31, i+1, list.get(i).getDescription()+"");  
				Label labelstatus_i = new Label(32, i+1, list.get(i).getStatus()+"");  
				Label labelcreateBy_i = new Label(33, i+1, list.get(i).getCreateBy()+"");  
				Label labelcreateDate_i = new Label(34, i+1, list.get(i).getCreateDate()+"");  
				Label labellastUpdateBy_i = new Label(35, i+1, list.get(i).getLastUpdateBy()+"");  
				Label labellastUpdateDate_i = new Label(36, i+1, list.get(i).getLastUpdateDate()+"");  
				Label labelrowVersion_i = new Label(37, i+1, list.get(i).getRowVersion()+"");  
				// isValid lands in column 38, the last header column. A field added after it would
				// need both a new header at column 39 and a new data Label here.
				Label labelisValid_i = new Label(38, i+1, list.get(i).getIsValid()+"");  
			      
				// Each record's 39 cells are added in column order, matching the header layout.
				// Every Label is created fresh per row, so no cell object is shared between rows.
				ws.addCell(labelid_i);  
				ws.addCell(labeldeviceNumber_i);  
				ws.addCell(labeldeviceRfid_i);  
				ws.addCell(labeldeviceName_i);  
				ws.addCell(labeldeviceTypeId_i);  
				ws.addCell(labelsupplierId_i);  
				ws.addCell(labeldeviceModel_i);  
				ws.addCell(labeldeviceImg_i);  
				ws.addCell(labeldeviceIntroduce_i);  
				ws.addCell(labelfundSource_i);  
				ws.addCell(labelacquisitionDate_i);  
				ws.addCell(labeldevicePrice_i);  
				ws.addCell(labeldeptId_i);  
				ws.addCell(labelstoremanUserId_i);  
				ws.addCell(labelstoreType_i);  
				ws.addCell(labelreceiveUserId_i);  
				ws.addCell(labelborrowUserId_i);  
				ws.addCell(labelwarehouseId_i);  
				ws.addCell(labelshelfId_i);  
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
				ws.addCell(labelnextDeviceId_i);  
				ws.addCell(labeldeviceRemark_i);  
				ws.addCell(labeldescription_i);  
				ws.addCell(labelstatus_i);  
				ws.addCell(labelcreateBy_i);  
				ws.addCell(labelcreateDate_i);  
				ws.addCell(labellastUpdateBy_i);  
				ws.addCell(labellastUpdateDate_i);  
				ws.addCell(labelrowVersion_i);  
				ws.addCell(labelisValid_i); 
			}  
			  
			//写入Excel工作表      
			try {
				// write() pushes every cell added so far into the file. Before this call the file
				// on disk is still empty or holds the old contents.
				wwb.write();  
				// The success dialog has no parent window and blocks until dismissed. Only after
				// that does the finally block close the workbook.
				JOptionPane.showMessageDialog(null,"设备导出成功！","提示",JOptionPane.INFORMATION_MESSAGE); 
			} catch (Exception e) {
				// The failure message appends the exception's toString, so the user sees its class
				// and message. The workbook is still closed by the finally block.
				JOptionPane.showMessageDialog(null,"设备导出失败！"+e,"提示",JOptionPane.INFORMATION_MESSAGE);  
				e.printStackTrace();
			} finally {
				//关闭Excel工作薄对象
				wwb.close();  
			}  
		} catch (Exception e) {  
			// This dialog covers failures before writing and also an exception thrown by close in
			// the finally block. If write failed and close then failed too, the user sees two
			// failure dialogs in a row.
			JOptionPane.showMessageDialog(null,"设备导出失败！"+e,"提示",JOptionPane.INFORMATION_MESSAGE);  
			e.printStackTrace();
		}
	}
}
