/*
 * Holds an id, a name and a parent id, set only by the constructors; the two-argument form leaves
 * parentId null.
 */
package com.excel.entity;

/** 编号、名称和所属上级，用于查询结果列表 */
public class DeviceInfo {

	private Integer id;
	private String name;
	private String parentId;

	public DeviceInfo(Integer id, String name) {
		this.id = id;
		this.name = name;
	}

	public DeviceInfo(Integer id, String name, String parentId) {
		this.id = id;
		this.name = name;
		this.parentId = parentId;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getParentId() {
		return parentId;
	}
}
