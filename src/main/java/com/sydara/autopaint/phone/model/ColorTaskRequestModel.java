/*
 * Carries the parameters for listing color tasks: login and mode values, paging settings, and a
 * list of status codes. Each field is a plain value with a getter and setter. There are no
 * defaults beyond Java's, so PageSize and CurrentPage are 0 until set.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * 调色任务请求参数，查询所有调色任务
 */
public class ColorTaskRequestModel {

    private String SID;
    private String Mode;
    private String ModeUniqueId;
    private String UserName;
    private String Password;
    /**
     * Nothing here checks the range of either paging value, and this class does not decide whether
     * pages count from 0 or 1.
     */
    private int PageSize;
    private int CurrentPage;
    /**
     * Boxed Integers held by reference. A null list and an empty list are distinct values, and
     * neither is replaced with the other.
     */
    private List<Integer> StatusList;

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String Mode) {
        this.Mode = Mode;
    }

    public String getModeUniqueId() {
        return ModeUniqueId;
    }

    public void setModeUniqueId(String ModeUniqueId) {
        this.ModeUniqueId = ModeUniqueId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public List<Integer> getStatusList() {
        return StatusList;
    }

    public void setStatusList(List<Integer> StatusList) {
        this.StatusList = StatusList;
    }

}
