/*
 * Carries one tbl_device_info row as 39 boxed fields, set only through the constructors and read
 * through getters, with no setters. The full constructor takes every value in field order. The
 * shorter one takes 23 of them and delegates to it, passing null for the other 16.
 */
package com.excel.entity;

import java.util.Date;

/** 设备信息 tbl_device_info */
public class TblDeviceInfo {

	/**
	 * All fields use wrapper types, so any of them can hold null, and the getters then return null
	 * rather than 0 or false.
	 */
	private Integer id;
	private String deviceNumber;
	private String deviceRfid;
	private String deviceName;
	private Integer deviceTypeId;
	private Integer supplierId;
	private String deviceModel;
	private Integer deviceImg;
	private String deviceIntroduce;
	private Integer fundSource;
	/**
	 * acquisitionDate and scrapDate keep the caller's Date instance by reference, so changing that
	 * Date outside this object changes what the getters return.
	 */
	private Date acquisitionDate;
	/**
	 * Stored as a Double, so a price such as 1200.5 is a binary floating-point value, not an exact
	 * decimal.
	 */
	private Double devicePrice;
	private Integer deptId;
	private Integer storemanUserId;
	private Integer storeType;
	private Integer receiveUserId;
	private Integer borrowUserId;
	private Integer warehouseId;
	private Integer shelfId;
	private Integer serviceLife;
	private Date scrapDate;
	private Integer maintenancePeriod;
	private Integer takeStockPeriod;
	private String deviceSerial;
	private String assetNumber;
	private Integer useDefined;
	private String receiveApprovePost;
	private String borrowApprovePost;
	private Integer deviceStatus;
	private Integer nextDeviceId;
	private String deviceRemark;
	private String description;
	private Integer status;
	private Integer createBy;
	/**
	 * createDate and lastUpdateDate are Strings, unlike the two Date fields, so this class does no
	 * date parsing or formatting for them.
	 */
	private String createDate;
	private Integer lastUpdateBy;
	private String lastUpdateDate;
	private Integer rowVersion;
	private Integer isValid;

	/**
	 * Assigns each of the 39 arguments to the field of the same name. Many neighbouring parameters
	 * share a type, so swapping two Integer or String arguments still compiles but stores values
	 * in the wrong fields.
	 */
	public TblDeviceInfo(Integer id, String deviceNumber, String deviceRfid, String deviceName, Integer deviceTypeId,
			Integer supplierId, String deviceModel, Integer deviceImg, String deviceIntroduce,
			Integer fundSource, Date acquisitionDate, Double devicePrice, Integer deptId,
			Integer storemanUserId, Integer storeType, Integer receiveUserId, Integer borrowUserId,
			Integer warehouseId, Integer shelfId, Integer serviceLife, Date scrapDate,
			Integer maintenancePeriod, Integer takeStockPeriod, String deviceSerial, String assetNumber,
			Integer useDefined, String receiveApprovePost, String borrowApprovePost, Integer deviceStatus,
			Integer nextDeviceId, String deviceRemark, String description, Integer status, Integer createBy,
			String createDate, Integer lastUpdateBy, String lastUpdateDate, Integer rowVersion, Integer isValid) {
		this.id = id;
		this.deviceNumber = deviceNumber;
		this.deviceRfid = deviceRfid;
		this.deviceName = deviceName;
		this.deviceTypeId = deviceTypeId;
		this.supplierId = supplierId;
		this.deviceModel = deviceModel;
		this.deviceImg = deviceImg;
		this.deviceIntroduce = deviceIntroduce;
		this.fundSource = fundSource;
		this.acquisitionDate = acquisitionDate;
		this.devicePrice = devicePrice;
		this.deptId = deptId;
		this.storemanUserId = storemanUserId;
		this.storeType = storeType;
		this.receiveUserId = receiveUserId;
		this.borrowUserId = borrowUserId;
		this.warehouseId = warehouseId;
		this.shelfId = shelfId;
		this.serviceLife = serviceLife;
		this.scrapDate = scrapDate;
		this.maintenancePeriod = maintenancePeriod;
		this.takeStockPeriod = takeStockPeriod;
		this.deviceSerial = deviceSerial;
		this.assetNumber = assetNumber;
		this.useDefined = useDefined;
		this.receiveApprovePost = receiveApprovePost;
		this.borrowApprovePost = borrowApprovePost;
		this.deviceStatus = deviceStatus;
		this.nextDeviceId = nextDeviceId;
		this.deviceRemark = deviceRemark;
		this.description = description;
		this.status = status;
		this.createBy = createBy;
		this.createDate = createDate;
		this.lastUpdateBy = lastUpdateBy;
		this.lastUpdateDate = lastUpdateDate;
		this.rowVersion = rowVersion;
		this.isValid = isValid;
	}

	/**
	 * Takes 23 values and leaves 16 fields null: deviceRfid, deviceImg, deviceIntroduce,
	 * receiveUserId, borrowUserId, shelfId, and all ten fields from nextDeviceId through isValid.
	 */
	public TblDeviceInfo(Integer id, String deviceNumber, String deviceName, Integer deviceTypeId, Integer supplierId,
			String deviceModel, Integer fundSource, Date acquisitionDate, Double devicePrice, Integer deptId,
			Integer storemanUserId, Integer storeType, Integer warehouseId, Integer serviceLife,
			Date scrapDate, Integer maintenancePeriod, Integer takeStockPeriod, String deviceSerial,
			String assetNumber, Integer useDefined, String receiveApprovePost, String borrowApprovePost,
			Integer deviceStatus) {
		// The nulls line up by position with the full constructor: the 3rd argument is deviceRfid,
		// the 19th is shelfId and the last ten start at nextDeviceId. Adding or reordering a
		// parameter there means updating this call to match.
		this(id, deviceNumber, null, deviceName, deviceTypeId, supplierId, deviceModel, null, null,
				fundSource, acquisitionDate, devicePrice, deptId, storemanUserId, storeType, null, null,
				warehouseId, null, serviceLife, scrapDate, maintenancePeriod, takeStockPeriod, deviceSerial,
				assetNumber, useDefined, receiveApprovePost, borrowApprovePost, deviceStatus, null, null,
				null, null, null, null, null, null, null, null);
	}

	/**
	 * Each getter returns the stored value unchanged, so on an object from the short constructor
	 * getShelfId, getStatus and the other left-out fields return null.
	 */
	public Integer getId() {
		return id;
	}

	public String getDeviceNumber() {
		return deviceNumber;
	}

	public String getDeviceRfid() {
		return deviceRfid;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public Integer getDeviceTypeId() {
		return deviceTypeId;
	}

	public Integer getSupplierId() {
		return supplierId;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public Integer getDeviceImg() {
		return deviceImg;
	}

	public String getDeviceIntroduce() {
		return deviceIntroduce;
	}

	public Integer getFundSource() {
		return fundSource;
	}

	/**
	 * Returns the same Date instance the constructor received, not a copy.
	 */
	public Date getAcquisitionDate() {
		return acquisitionDate;
	}

	public Double getDevicePrice() {
		return devicePrice;
	}

	public Integer getDeptId() {
		return deptId;
	}

	public Integer getStoremanUserId() {
		return storemanUserId;
	}

	public Integer getStoreType() {
		return storeType;
	}

	public Integer getReceiveUserId() {
		return receiveUserId;
	}

	public Integer getBorrowUserId() {
		return borrowUserId;
	}

	public Integer getWarehouseId() {
		return warehouseId;
	}

	public Integer getShelfId() {
		return shelfId;
	}

	public Integer getServiceLife() {
		return serviceLife;
	}

	public Date getScrapDate() {
		return scrapDate;
	}

	public Integer getMaintenancePeriod() {
		return maintenancePeriod;
	}

	public Integer getTakeStockPeriod() {
		return takeStockPeriod;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public String getAssetNumber() {
		return assetNumber;
	}

	public Integer getUseDefined() {
		return useDefined;
	}

	public String getReceiveApprovePost() {
		return receiveApprovePost;
	}

	public String getBorrowApprovePost() {
		return borrowApprovePost;
	}

	public Integer getDeviceStatus() {
		return deviceStatus;
	}

	public Integer getNextDeviceId() {
		return nextDeviceId;
	}

	public String getDeviceRemark() {
		return deviceRemark;
	}

	public String getDescription() {
		return description;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getCreateBy() {
		return createBy;
	}

	public String getCreateDate() {
		return createDate;
	}

	public Integer getLastUpdateBy() {
		return lastUpdateBy;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public Integer getRowVersion() {
		return rowVersion;
	}

	/**
	 * Returns null for objects built with the short constructor, so unboxing the result straight
	 * to an int would throw a NullPointerException.
	 */
	public Integer getIsValid() {
		return isValid;
	}
}
