/*
 * Converts amounts and prices between a base quantity and units described by Unit, using the
 * unit's ratio and, for units whose type is not 0, a density factor. The rounded variants round
 * half up to the unit's precision, or to 3 decimals when the unit id is empty; the NoRound
 * variants return the raw quotient. Price conversions divide by the amount that one unit, or one
 * base quantity, converts to.
 */
package com.sydara.autopaint.common;

import com.sydara.autopaint.model.Unit;

import java.math.BigDecimal;

public final class UnitConvert {

    public static double AmountBaseByPrecison(double inputAmount)
    {
        return DecimalFormat(inputAmount, 3);
    }

    public static double AmountBaseToUnit(double baseAmount, Unit unit, double density) {
        if ("".equals(unit.getUnitId())) {
            return DecimalFormat(baseAmount, 3);
        }
        double unitRatio = unit.getUnitRatio();
        // Type 0 units scale by ratio alone; any other type also applies density, so base 10 with
        // ratio 2 and density 1.5 gives 10 × 1.5 / 2 = 7.5.
        double density_temp = ((unit.getUnitType() == 0) ? 1.0 : density);
        double amount_unit = (baseAmount * density_temp) / unitRatio;
        return DecimalFormat(amount_unit, unit.getUnitPrecision());
    }

    public static double AmountUnitToBase(double origin, Unit unit, double density)
    {
        if ("".equals(unit.getUnitId())) {
            return DecimalFormat(origin, 3);
        }
        double unitRatio = unit.getUnitRatio();
        double density_temp = ((unit.getUnitType() == 0) ? 1.0 : density);
        // The inverse of AmountBaseToUnit: 7.5 with ratio 2 and density 1.5 returns 10.
        double amount_Base = (origin * unitRatio) / density_temp;
        return DecimalFormat(amount_Base, unit.getUnitPrecision());
    }

    public static double AmountBaseToUnitNoRound(double baseAmount, Unit unit, double density) {
        double unitRatio = unit.getUnitRatio();
        double density_temp = ((unit.getUnitType() == 0) ? 1.0 : density);
        double amount_unit = (baseAmount * density_temp) / unitRatio;
        return amount_unit;
    }

    public static double AmountUnitToBaseNoRound(double origin, Unit unit, double density)
    {
        double unitRatio = unit.getUnitRatio();
        double density_temp = ((unit.getUnitType() == 0) ? 1.0 : density);
        double amount_Base = (origin * unitRatio) / density_temp;
        return amount_Base;
    }

    public static double AmountByPrecison(double inputAmount, Unit unit) { return DecimalFormat(inputAmount, unit.getUnitPrecision()); }

    public static double AmountUnitConvert(double origin, Unit inputUnit, Unit targetUnit, double density)
    {
        double inputUnitRatio = inputUnit.getUnitRatio();
        // Units with the same name, ignoring case, are treated as identical and only rounded to
        // the input precision.
        if(inputUnit.getUnitName().equalsIgnoreCase(targetUnit.getUnitName())) return DecimalFormat(origin,inputUnit.getUnitPrecision());
        int inputUnitType = inputUnit.getUnitType();
        double targetUnitRatio = targetUnit.getUnitRatio();
        int targetUnitType = targetUnit.getUnitType();
        int targetUnitPrecision = targetUnit.getUnitPrecision();
        double amount = 0.0;
        if (inputUnitType == targetUnitType)
        {
            amount = (origin * inputUnitRatio) / targetUnitRatio;
            return DecimalFormat(amount, targetUnitPrecision);
        }
        else
        {
            // Mixed types pass through the base quantity: the input ratio applies first, then
            // density out of a type 1 input or into a type 1 target; 2 of ratio 10 type 0 into
            // ratio 5 type 1 with density 0.8 gives 20 × 0.8 / 5 = 3.2.
            amount = origin * inputUnitRatio;
            if (inputUnitType == 1)
            {
                amount /= density;
            }
            if (targetUnitType == 1)
            {
                amount = (amount * density) / targetUnitRatio;
            }
            else
            {
                amount = amount / targetUnitRatio;
            }
            return DecimalFormat(amount, targetUnitPrecision);
        }
    }

    private static final String unit_ML = "";

    public static double AmountUnitConvertForML(double ml, Unit unit)
    {
        double unitRatio = unit.getUnitRatio();
        if(unit.getUnitType() == 0) {
            return ml * unitRatio;
        }
        // -1 marks any unit whose type is not 0.
        return -1;
    }

    public static double PriceUnitConvertToBase(double inputPrice, Unit unit, double density)
    {
        return UnitConvert.DecimalFormat(inputPrice / AmountUnitToBase(1.0, unit, density), 6);
    }

    public static double PriceUnitConvertToBaseNoRound(double inputPrice, Unit unit, double density)
    {
        return inputPrice / AmountUnitToBaseNoRound(1.0, unit, density);
    }

    public static double PriceBaseConvertToUnit(double basePrice, Unit unit, double density)
    {
        double amount = AmountBaseToUnit(1.0, unit, density);
        // Rounding to a coarse precision can turn one base quantity into 0: ratio 1000 at
        // precision 2 gives 0.001, rounded to 0.00. The unrounded 0.001 is used instead so the
        // division below is not by zero, and a base price of 5 yields 5000.
        if (amount == 0.0) {
            amount = AmountBaseToUnitNoRound(1.0, unit, density);
        }
        return UnitConvert.DecimalFormat(basePrice / amount, 6);
    }

    public static double PriceBaseConvertToUnitNoRound(double basePrice, Unit unit, double density)
    {
        return UnitConvert.DecimalFormat(basePrice / AmountBaseToUnitNoRound(1.0, unit, density), 6);
    }

    /**
     * new BigDecimal(double) keeps the double's exact binary value, so rounding acts on that value
     * rather than on the decimal text; 2.675 at 2 decimals rounds to 2.67.
     */
    private static double DecimalFormat(double input, int decimals) {
        return (new BigDecimal(input)).setScale(decimals, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
