/*
 * Pairs the current number of jobs with the maximum the device allows; both are stored as given,
 * with no check of one against the other.
 */
package com.fendador.topaz.model;

public class MaxJobsInfo {
    private final int numberOfJobs;
    private final int maxNumberOfJobs;

    public MaxJobsInfo(int numberOfJobs, int maxNumberOfJobs) {
        this.numberOfJobs = numberOfJobs;
        this.maxNumberOfJobs = maxNumberOfJobs;
    }

    public int getMaxNumberOfJobs() {
        return maxNumberOfJobs;
    }

    public int getNumberOfJobs() {
        return numberOfJobs;
    }
}
