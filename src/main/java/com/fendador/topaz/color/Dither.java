package com.fendador.topaz.color;

/**
 ***********************************************************
 *
 * This class is a dither algorithm which alters the edge
 * channels of spectral measurements so that repeated
 * readings produce slightly different results.
 *
 */
public class Dither
{
    /**
     * Channel i here is driven by bits[i]: channels 0 to 3 by the high four bits of the pattern,
     * 27 to 30 by the low four.
     */
    static private final int edge_channels[] =
    {
         0,  1,  2,  3,
        27, 28, 29, 30
    };

    static private final  int bits[] =
    {
        0x80,
        0x40,
        0x20,
        0x10,
        0x08,
        0x04,
        0x02,
        0x01
    };


    /**
     ***********************************************************
     *
     * This method will nudge the specified value by exactly
     * 0.0001, either up or down.
     *
     */
    private double nudge_value(double val)
    {
        int choice;
        double delta;

        // Near zero the step moves away from zero, so the sign never flips and the magnitude
        // always changes by 0.0001, flipping isEven. Example: 0.00005 becomes 0.00015, and 0
        // becomes -0.0001.
        if (Math.abs(val) > 0.0001)
        {
            choice = (randomInt() % 2) != 0 ? 1 : 0;
        }
        else
        {
            choice = val > 0 ? 1 : 0;
        }

        delta = 0.0001;
        if (choice == 0)
        {
            delta = -delta;
        }

        return (val + delta);
    }

    /**
     ***********************************************************
     *
     * This method will return true or false based on whether
     * the specified value, as represented at 4-decimal places
     * is an even or odd number, respectively.
     *
     * @param val The value to be scrutinized.
     *
     */
    private boolean isEven(double val)
    {
       // The 0.01 absorbs binary error, so 0.1234 stored as 0.12339999 still yields 1234.
       int    ival = (int) (Math.abs(val) * 10000.0 + 0.01);
       return ((ival % 2) == 0);
    }

    /**
     ***********************************************************
     *
     * This method will lower a fifth decimal digit greater
     * than 4 down to 4.
     *
     */
    private double round_last_digit(double val)
    {
       long j;

       // j is the fifth decimal digit. Subtracting (j - 4) * 0.00001 toward zero sets it to 4, so
       // rounding to four places keeps the parity set later. Example: 0.12347 becomes 0.12344.
       if ((j = ((long)((Math.abs(val) * 100000.0) + 0.01) % 10)) > 4)
       {
          val -= ((val > 0 ? 0.00001 : -0.00001) * ((double) (j - 4)));
       }

       return (val);
    }

    /**
     ***********************************************************
     *
     * This method will ensure the fourth decimal digit of the
     * specified value is even, nudging it if needed.
     *
     */
    private double ensure_even(double val)
    {
       return (!isEven(val) ? nudge_value(val) : val);
    }

    /**
     ***********************************************************
     *
     * This method will ensure the fourth decimal digit of the
     * specified value is odd, nudging it if needed.
     *
     */
    private double ensure_odd(double val)
    {
       return (isEven(val) ? nudge_value(val) : val);
    }

    /**
     ***********************************************************
     *
     * This method will return a random integer between
     * 0 and 32766.
     *
     */
    private int randomInt()
    {
       return ((int) (Math.random() * 32767.0));
    }

    /**
     ***********************************************************
     *
     * This function will make each of the eight edge channels
     * of the specified spectra odd or even at the fourth
     * decimal place, according to the matching bit of
     * ditherBits.
     *
     */
    private void ditherValues (double[] spectra, byte ditherBits)
    {
       int i;
       double v;

       for (i = 0; i < 8; i++)
       {
          v = round_last_digit (spectra [edge_channels [i]]);

         if ((bits [i] & ditherBits) != 0)
         {
            v = ensure_odd (v);
         }
          else
         {
            v = ensure_even (v);
         }

          spectra [edge_channels [i]] = v;
      }

    }

    /**
     ***********************************************************
     *
     * This method will scan the specified set of spectra and
     * compute the average value of channels 4 to 26.
     *
     * @param spectra The spectra to be scanned.
     * @param sets    The number of sets involved.
     *
     */
    private double averageDensity(double[][] spectra, int sets)
    {
        int i, k;
        double sum = 0.0;

        for (i = 0; i < sets; i++)
            for (k = 4; k < 27; k++)
            {
                sum += spectra [i][k];
            }

        // The divisor counts 23 channels per set.
        return (sum / (double) (sets * 23));
    }

    /**
     ***********************************************************
     *
     * This method will dither the edge channels of the
     * specified spectral rows, starting at a random row with
     * a random bit pattern. Rows whose average is below 0.10
     * are left unchanged.
     *
     */
    public void ditherRows (double[][] spectral, int numSets)
    {
        double averageDensity;

        // numSets must be positive. Zero gives a NaN average, which passes this test, and then %
        // numSets throws.
        if (!((averageDensity = averageDensity (spectral, numSets)) < 0.10))
        {
            int i, j, start;
            byte bytes;

            start  = randomInt() % numSets;
            // bytes lies in 0..255-numSets, so bytes + i stays at most 254 and every row gets a
            // distinct 8-bit pattern. Example: 3 sets give bytes up to 252 and patterns up to 254.
            bytes  = (byte) (randomInt() % (256 - numSets));

            for (i = 0; i < numSets; i++)
            {
                // Rotation puts the first pattern on a random row.
                j = (start + i) % numSets;
                ditherValues (spectral [j], (byte) (bytes + i));
            }
        }
    }
}
