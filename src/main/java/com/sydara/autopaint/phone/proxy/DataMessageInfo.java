/*
 * Carries the server's sync description: the formula hash list, the file hash list, the directory
 * list and the version string of the formula links. ConvertToDataMessageInfo fills only the
 * formula hash list and the version, so the other two lists can be null when read.
 */
package com.sydara.autopaint.phone.proxy;

import com.sydara.autopaint.model.EntityHash;

import java.util.List;

/** 
* @ClassName: DataMessageInfo
* @Description: 服务端同步数据信息传输对象。
*  
*/
public class DataMessageInfo {

	/**
	 * 客户端需要同步的配方，通过配方的哈希值来校验是否需要同步数据。
	 */
	private List<EntityHash> syncFormulaHashList;

	/**
	 * 客户端需要同步的文件，通过标准配方附加信息数据结构中的，通过配方的文件路径，和MD5值来校验是否需要同步数据。
	 */
	private List<EntityFileHash> syncFileHashList;

	/**
	 * 当前配方links表的版本
	 */
	private String standFormulaVersion;

	/**
	 * Every getter and setter here passes the list reference itself, so changes made through a
	 * returned list show up in this object.
	 */
	public List<EntityDirFilePath> getSyncDirectoryList() {
		return syncDirectoryList;
	}

	public void setSyncDirectoryList(List<EntityDirFilePath> syncDirectoryList) {
		this.syncDirectoryList = syncDirectoryList;
	}

	/**
	 * 当初始化数据装载完毕时（即同步还未开启时），通过需要同步的文件所在的文件夹来校验是否文件夹所在目录已存在对应文件夹，
	 * 如果没有，则创建相应文件夹。
	 */
	private List<EntityDirFilePath> syncDirectoryList;

	public List<EntityFileHash> getSyncFileHashList() {
		return syncFileHashList;
	}

	public List<EntityHash> getSyncFormulaHashList() {
		return syncFormulaHashList;
	}

	public void setSyncFormulaHashList(List<EntityHash> syncFormulaHashList) {
		this.syncFormulaHashList = syncFormulaHashList;
	}

	public void setSyncFileHashList(List<EntityFileHash> syncFileHashList) {
		this.syncFileHashList = syncFileHashList;
	}

	public String getStandFormulaVersion() {
		return standFormulaVersion;
	}

	public void setStandFormulaVersion(String standFormulaVersion) {
		this.standFormulaVersion = standFormulaVersion;
	}
}
