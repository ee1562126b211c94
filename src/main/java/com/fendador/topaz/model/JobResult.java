/*
 * Bundles a job with a timestamp, a result sample, the individual samples and the angle names.
 * Every reference is stored as passed, so the lists and the Date stay shared with whoever built
 * the object.
 */
package com.fendador.topaz.model;

import java.util.Date;
import java.util.List;

public class JobResult {
    private final Job job;
    private final Date timestamp;
    private final Sample result;
    private final List<Sample> samples;
    private final List<String> angles;

    public JobResult(Job job, Date timestamp, Sample result, List<Sample> samples, List<String> angles) {
        this.job = job;
        this.timestamp = timestamp;
        this.result = result;
        this.samples = samples;
        this.angles = angles;
    }

    public List<String> getAngles() {
        return angles;
    }

    public Job getJob() {
        return job;
    }

    public Sample getResult() {
        return result;
    }

    public List<Sample> getSamples() {
        return samples;
    }

    public Date getTimestamp() {
        return timestamp;
    }

}
