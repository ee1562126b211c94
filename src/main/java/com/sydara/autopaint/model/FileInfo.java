/*
 * Data holder for one file's name, path, version, two timestamps, hash and update count, with no
 * logic of its own.
 */
package com.sydara.autopaint.model;

import java.util.Date;

/**
 * 描述:用于版本更新检查的实体
 */
public class FileInfo
{
    public String FileName;
    public String FilePath;
    public String FileVersion;
    public Date ModifyTime;
    public Date CreateTime;
    public String FileHash;
    public int UpdateTimes;
}
