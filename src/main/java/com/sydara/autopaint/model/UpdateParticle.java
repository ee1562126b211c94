/*
 * Pairs a ColorFormulaId with a Particle amount in a Serializable holder.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class UpdateParticle  implements Serializable {
    private static final long serialVersionUID = 1L;
    public int ColorFormulaId;
    public double Particle;
}
