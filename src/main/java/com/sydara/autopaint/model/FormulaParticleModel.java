/*
 * Serializable record of a formula id, color group name, colorant code, weight percent and
 * particle value.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class FormulaParticleModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public int ColorFormulaId;

    public String ColorGroupName;

    public String ColorantCode;

    public double WeightPercent;

    public double Particle;

}
