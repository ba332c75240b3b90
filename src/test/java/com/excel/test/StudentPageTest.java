/*
 * Checks that PageHelper.startPage limits only the next query made through
 * TblDeviceInfoService.getStudent. After twelve student rows are inserted, page 2 of size 5
 * returns ids 6 to 10, and the following unpaged call returns all 12.
 */
package com.excel.test;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.excel.db.DBhepler;
import com.excel.entity.DeviceInfo;
import com.excel.service.TblDeviceInfoService;
import com.github.pagehelper.PageHelper;

public class StudentPageTest {

	List<Integer> ids(List<DeviceInfo> students) {
		List<Integer> ids = new ArrayList<Integer>();
		for (DeviceInfo s : students) {
			ids.add(s.getId());
		}
		return ids;
	}

	@Test
	public void startPageLimitsTheNextQueryOnly() {
		DBhepler db = new DBhepler();
		db.execute("DELETE FROM student", null);
		for (int i = 1; i <= 12; i++) {
			db.execute("INSERT INTO student VALUES (?,?)", new String[] { i + "", "s" + i });
		}

		PageHelper.startPage(2, 5);
		assertEquals("[6, 7, 8, 9, 10]", ids(TblDeviceInfoService.getStudent()).toString());
		assertEquals(12, TblDeviceInfoService.getStudent().size());
	}
}
