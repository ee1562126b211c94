package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.Date;

public class Information implements Serializable{

    /**
     * This UID is fixed, so changing it stops older serialized instances from being read back.
     */
    private static final long serialVersionUID = -8831761602617627028L;

    public String Title;
    public int InfoType;       // 信息类型 0:布告   1:信息
    public int Status;         // 阅读状态 0:未读   1:已读
    public String Summary;    //   摘要
    public Date CreatTime;     //信息创建时间
    public String Id;
    public String Content;     //具体内容
    public String Url;         // 存储url
}
