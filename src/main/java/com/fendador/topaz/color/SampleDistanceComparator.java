/*
 * Orders samples by ascending distance to the builder's current median, so the closest samples
 * sort first. The distances are recomputed on every comparison from the builder's shared state.
 */
package com.fendador.topaz.color;

import com.fendador.topaz.model.Sample;

import java.util.Comparator;

class SampleDistanceComparator implements Comparator<Sample> {
    final SampleBuilder builder;

    SampleDistanceComparator(SampleBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int compare(Sample o1, Sample o2) {
        return Double.compare(builder.distance(o1, builder.median), builder.distance(o2, builder.median));
    }
}
