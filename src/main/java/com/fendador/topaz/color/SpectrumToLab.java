/*
 * Converts a 31-entry spectrum into L*a*b* plus chroma and hue. convertFloatSpectrum widens floats
 * to doubles; convertSpectrum weights the spectrum by three colour-matching rows to get XYZ,
 * normalises by whitePoint, applies the cube-root pivot, then derives chroma and hue from a and b.
 */
package com.fendador.topaz.color;

public class SpectrumToLab {
    /**
     * Three rows of 31 weights for X, Y and Z; each tristimulus value is one row dotted with the
     * spectrum.
     */
    final static private double colorMatchingTable[][] =
    {
        { 0.143925, 0.675974, 1.603340, 2.450730, 3.418220, 3.698710, 3.064130, 1.932850, 0.802066, 0.156306,
          0.0392156, 0.346863, 1.070290, 2.170050, 3.397070, 4.732430, 6.069780, 7.311250, 8.290610, 8.633560,
          8.672410, 7.930310, 6.445580, 4.668990, 3.095330, 1.859360, 1.055720, 0.569944, 0.274013, 0.121374,
          0.110485 },
        { 0.0151303, 0.0690723, 0.167873, 0.300181, 0.553920, 0.890128, 1.290370, 1.838400, 2.519660, 3.226410,
          4.319970, 5.621360, 6.907330, 8.059170, 8.668010, 8.854560, 8.581040, 7.951100, 7.105920, 6.004160,
          5.078600, 4.064620, 2.999200, 2.041760, 1.289580, 0.746179, 0.416539, 0.223003, 0.106660, 0.047149,
          0.0429376 },
        { 0.643103, 3.109750, 7.626590, 12.094500, 17.537200, 19.888200, 17.695500, 12.999700, 7.699350,3.938180,
          2.045530, 1.049220, 0.543522,  0.278201,  0.121585,  0.0345379,  0.000547069, -0.000411933,  0.000000, 0.000000,
          0.000000, 0.000000, 0.000000,  0.000000,  0.000000,  0.000000,  0.000000,  0.000000,  0.000000, 0.000000,
          0.000000 }};
    final static private double[] whitePoint=new double[]
            {
                    94.8109,
                    100.0,
                    107.3050 };
    private double[] toTristimulus(double[] spectra)
    {

        double xyz[] = new double[3];
        for (int i = 0; i < 3; ++i)
        {
            xyz[i] = 0.0;
            // The loop follows spectra.length, so spectra must not be longer than a 31-entry row.
            for (int k = 0; k < spectra.length; k++)
            {
                xyz[i] += colorMatchingTable[i][k] * spectra[k];
            }
        }
        return xyz;
    }

  public void convertFloatSpectrum(float[] spectra, float[] lab)
    {
    	double[] doubleSpec=new double[31];
    	for(int k=0;k<31;k++){
    		doubleSpec[k]=spectra[k];
    	}
    	convertSpectrum(doubleSpec,lab);
    }

    /**
     * lab needs at least five slots: L, a, b, chroma, hue in degrees. Example: XYZ equal to
     * whitePoint gives x=y=z=1, so L=100, a=b=0, chroma 0 and hue 0.
     */
    public void convertSpectrum(double[] spectra, float[] lab)
    {
        double[] xyz=toTristimulus(spectra);
        xyz=this.xyzToLab(xyz, whitePoint);
        double[] lch=labToLch(xyz);
        for(int i=0;i<3;i++){
        	lab[i]=(float)xyz[i];
        }
        lab[3]=(float)lch[1];
        lab[4]=(float)lch[2];
    }

    /**
     * Values above about 0.008856 take the cube root and smaller ones use 841/108*v + 4/29; both
     * branches give about 0.2069 at the threshold, so the curve is continuous.
     */
    private final static double deltaLabPlus = Math.pow(0.206896551724137931, 3);
    private final static double one6116 = (4d / 29d);
    private final static double one32 = (1d / 3d);
    private final static double oneTwoEightSix = (841d / 108d);
    double[] xyzToLab(double[] xyz, double[] whitePoint)
    {   double x, y, z;

        x = xyz[0] / whitePoint[0];
        y = xyz[1] / whitePoint[1];
        z = xyz[2] / whitePoint[2];

        // do the appropriate compression needed
        x = this.labPivot(x);
        y = this.labPivot(y);
        z = this.labPivot(z);

        // Need to convert this into an individual Lab result
        double[] lab=new double[3];
        lab[0] = 116f * y - 16f;
        lab[1] = 500f * (x - y);
        lab[2] = 200f * (y - z);
        return lab;
    }

    private double labPivot(double v)
    {
        if (v > deltaLabPlus)
            v = Math.pow(v, one32);
        else
            v = (oneTwoEightSix * v) + one6116;
        return v;
    }

    /**
     * Hue is atan(b/a) shifted into 0..360 degrees; a within 1e-7 of zero skips the division and
     * picks 90, 270 or 0 from b's sign. Example: a=-10, b=10 gives -45+180=135; a=10, b=-10 gives
     * -45+360=315.
     */
    double[] labToLch( double[] pF)
    	{
        	double[] pOut=new double[3];
            pOut[0] = pF[0];
            pOut[1] = Math.sqrt(pF[1]*pF[1] + pF[2]*pF[2]);

            if(Math.abs(pF[1])<0.0000001)
            {
                if(pF[2]<-0.0000001)
                    pOut[2] = 270.0;
                else if(pF[2]>0.0000001)
                    pOut[2] = 90.0;
                else
                    pOut[2] = 0.0;
            }
            else
            {
                pOut[2] = Math.atan( pF[2]/pF[1] ) * 180.0 / Math.PI;
                if(pF[1]<-0.0000001)
                    pOut[2] += 180.0;
                else if(pF[1]>0.0000001 && pF[2]<-0.0000001)
                    pOut[2] += 360.0;
            }
            
            return pOut;
    	}

}
