/*
 * Stores a job name, a job IP string and an RGB string as plain mutable fields with accessors.
 */
package com.sydara.autopaint.phone.model;

public class JobRgbs {
    private String JobName;
    /**
     * JobIp is a plain string with no format check here.
     */
    private String JobIp;

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public String getJobIp() {
        return JobIp;
    }

    public void setJobIp(String jobIp) {
        JobIp = jobIp;
    }

    /**
     * Reads JobRGB, which is declared at the end of the class; Java lets methods use fields
     * declared later.
     */
    public String getJobRGB() {
        return JobRGB;
    }

    public void setJobRGB(String jobRGB) {
        JobRGB = jobRGB;
    }

    /**
     * RGB
     */
    private String JobRGB;
}
