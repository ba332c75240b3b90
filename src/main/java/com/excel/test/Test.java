/*
 * Runs a paged device query through PageHelper and prints the returned list size and the page
 * size.
 */
package com.excel.test;

import com.excel.entity.DeviceInfo;
import com.excel.service.TblDeviceInfoService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

public class Test {
	public static void main(String[] args) {
		// startPage applies to the next query on this thread, so it must come right before
		// getStudent; here page 2 of 5 rows.
		PageHelper.startPage(2, 5);
		List<DeviceInfo> list = TblDeviceInfoService.getStudent();
		PageInfo<DeviceInfo> pageInfo = new PageInfo<>(list);
		System.out.println(pageInfo.getList().size());
		System.out.println(pageInfo.getSize());
	}

}
