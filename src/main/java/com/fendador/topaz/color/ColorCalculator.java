/*
 * Turns each measurement's raw samples into per-angle spectra and then into L, a, b, chroma and
 * hue values, with an extra correction step in the MAXX legacy mode. computeColors builds one
 * SpectralTable per measurement, may hand the whole list to applyAngleCorrection, stores the
 * resulting tables back on the measurements by position, and only then converts every angle row
 * with SpectrumToLab. The correction reshapes some named angle rows by quadratic interpolation at
 * wavelength-dependent abscissas from ColorTables, then passes every present row through a linear
 * per-channel model built from predictChannel and projectMeasurement. The correction and
 * conversion code index exactly 31 wavelength entries per row.
 */
package com.fendador.topaz.color;

import com.fendador.topaz.TopazErrorCode;
import com.fendador.topaz.measure.Measurement2;
import com.fendador.topaz.measure.SpectralTable;
import com.fendador.topaz.model.LegacyMode;
import com.fendador.topaz.protocol.TopazException;
import com.fendador.topaz.protocol.codec.ArrayCopy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ColorCalculator {
	
 /**
  * The lists are tied by position: spectras[k] belongs to measurements[k], and row k of each table
  * and of each Lab array belongs to angles[k]. Outside MAXX the tables from createSpectraTable are
  * stored unchanged. If the correction throws, no setSpectra call happens, because the storing
  * loop runs after it.
  */
 public void computeColors(LegacyMode legacyMode, List<Measurement2> measurements, List<String> angles, float wavelengths[]) throws TopazException{
	 //build one spectral table per measurement
	 List<SpectralTable> spectras=new ArrayList<SpectralTable>();
	 Iterator<Measurement2> i=measurements.iterator();
	 while(i.hasNext()){
		 Measurement2 measurement=i.next();
		 spectras.add(measurement.createSpectraTable(wavelengths));
	 }
	 if(legacyMode== LegacyMode.MAXX){
		 spectras=applyAngleCorrection(legacyMode,angles,spectras);
	 }
	 // setSpectra must precede the Lab loop below, which reads the rows back through getSpectra;
	 // the corrected list has the same size and order as the input.
	 for(int k=0;k<measurements.size();k++){
		 measurements.get(k).setSpectra(spectras.get(k));
	 }
		SpectrumToLab spectrumToLab=new SpectrumToLab();
		i=measurements.iterator();
		while(i.hasNext()){
			Measurement2 measurement =i.next();		
			// Each measurement needs at least angles.size() spectrum rows and Lab arrays, and each
			// Lab array needs five slots because convertSpectrum writes L, a, b, chroma and hue.
			for(int k=0;k<angles.size();k++){
				spectrumToLab.convertFloatSpectrum(measurement.getSpectra()[k], measurement.getLabValues()[k]);
			}  
		}
 }
 
	 /**
	  * Each pass reads samples from the tables in spectras and writes into those in newSpectras.
	  * Which rows are interpolated depends only on which of the five angle names appear: all five
	  * (rows 15, 25 and 45), only 25, 45 and 75 (rows 25 and 45), or only 15, 45 and 110 (rows 15
	  * and 45); other names are ignored and any other mix throws.
	  */
	 private List<SpectralTable> applyAngleCorrection(LegacyMode legacyMode,List<String> angles,List<SpectralTable> spectras) throws TopazException{
		 List<SpectralTable> newSpectras=new ArrayList<SpectralTable>();
		 Iterator<SpectralTable> i=spectras.iterator();
		 while(i.hasNext()){
			 SpectralTable spectra=new SpectralTable();
				ArrayCopy.copy(i.next().getValues(), spectra.getValues());
			 newSpectras.add(spectra);
		 }
		 // A flag of 1 means the angle name was seen and the matching index holds its row; if a
		 // name repeats, the last row wins.
		 int r45aas15=0,r45aas25=0,r45aas45=0,r45aas75=0,r45aas110=0;
		 int r45aas15i=0,r45aas25i=0,r45aas45i=0,r45aas75i=0,r45aas110i=0;
			for(int angleIndex=0;angleIndex<angles.size();angleIndex++){
				if("r45as15".equals(angles.get(angleIndex))){r45aas15=1;r45aas15i=angleIndex;}//check the existence of our 5 measurements
				if("r45as25".equals(angles.get(angleIndex))){r45aas25=1;r45aas25i=angleIndex;}
				if("r45as45".equals(angles.get(angleIndex))){r45aas45=1;r45aas45i=angleIndex;}
				if("r45as75".equals(angles.get(angleIndex))){r45aas75=1;r45aas75i=angleIndex;}
				if("r45as110".equals(angles.get(angleIndex))){r45aas110=1;r45aas110i=angleIndex;}
			}
			// The full five-angle set goes to the final else branch; a partial set must match one
			// of the two patterns exactly, or the layout is rejected.
			if(!(r45aas15==1&&r45aas25==1&&r45aas45==1&&r45aas75==1&&r45aas110==1)){//if not all 5 measurements exist
					if(r45aas15==0&&r45aas25==1&&r45aas45==1&&r45aas75==1&&r45aas110==0){
						for(int k=0;k<newSpectras.size();k++){
							float r45as25[]=spectras.get(k).getValues()[r45aas25i];
							float r45as45[]=spectras.get(k).getValues()[r45aas45i];
							float r45as75[]=spectras.get(k).getValues()[r45aas75i];
							float nr45as25[]=newSpectras.get(k).getValues()[r45aas25i];
							float nr45as45[]=newSpectras.get(k).getValues()[r45aas45i];

							// Per wavelength, w measures how strongly the 25-45-75 curve bends
							// relative to its drop: dk is the second difference, gk the end-to-end
							// difference. w is clamped to [0, 1.5] and zeroed unless r25 >= r45 >=
							// r75 with r25 != r75, which also keeps gk > 0 whenever w survives.
							// Example: r25=50, r45=20, r75=10 gives dk=20, gk=40,
							// w=-0.3832+1.1259*0.5=0.17975, so l=45-3.595=41.405.
							for(int wlindex=0;wlindex<31;wlindex++){
								float dk=r45as25[wlindex]-2*r45as45[wlindex]+r45as75[wlindex];
								float gk=r45as25[wlindex]-r45as75[wlindex];
								float w=-0.3832f+1.1259f*(dk/gk);
								float l;
								if(dk/gk<0.0f)
									w=0.0f;
								if(w<0.0f)
									w=0.0f;
								if(w>1.5f)
									w=1.5f;
								if(r45as25[wlindex]<r45as45[wlindex])
									w=0.0f;
								if(r45as45[wlindex]<r45as75[wlindex])
									w=0.0f;
								if(r45as25[wlindex]==r45as75[wlindex])
									w=0.0f;
								
								// quadratic interpolation through the three samples, the middle one placed at l
					            l=45.0f-(20.0f*w);
					            // The curve is read at tableB(wlindex) and replaces the 25 sample
					            // in the copy; as w runs from 0 to 1.5, l moves from 45 down to
					            // 15.
					            nr45as25[wlindex] = r45as25[wlindex]*((tableB(wlindex) - l)*(tableB(wlindex) - 75.0f) /((25.0f - l)*(-50.0f)))
					            + r45as45[wlindex]*((tableB(wlindex) - 75.0f)*(tableB(wlindex) - 25.0f) /((l - 25.0f)*(l - 75.0f)))
					            + r45as75[wlindex]*((tableB(wlindex) - 25.0f)*(tableB(wlindex) - l) /((75.0f - l)*50.0f));
							}
							
							// Second pass over the same samples with its own slope and offset and
							// a 0.6 cap, so l=25-20w stays in [13, 25]; it rewrites the 45 row
							// using tableC. With the example above, w=-0.3393+1.3914*0.5=0.3564
							// and l=17.872.
							for(int wlindex=0;wlindex<31;wlindex++){
                                float dk=r45as25[wlindex]-2*r45as45[wlindex]+r45as75[wlindex];
                                float gk=r45as25[wlindex]-r45as75[wlindex];
                                float w=-0.3393f+1.3914f*(dk/gk);
                                float l;
                                
                                if(dk/gk<0.0f)
                                	w=0.0f;
                                if(w<0.0f)
                                	w=0.0f;
                                if(w>0.6f)
                                	w=0.6f;
                                if(r45as25[wlindex]<r45as45[wlindex])
                                	w=0.0f;
                                if(r45as45[wlindex]<r45as75[wlindex])
                                	w=0.0f;
                                if(r45as25[wlindex]==r45as75[wlindex])
                                	w=0.0f;
                                

                                // quadratic interpolation through the three samples, the first one placed at l
                                l=25.0f-(20.0f*w);
                                nr45as45[wlindex] = r45as25[wlindex]*((tableC(wlindex) - 45.0f)*(tableC(wlindex) - 75.0f) /((l - 45.0f)*(l - 75.0f)))
                                + r45as45[wlindex]*((tableC(wlindex) - 75.0f)*(tableC(wlindex) - l) /((45.0f - l)*(-30.0f)))
                                + r45as75[wlindex]*((tableC(wlindex) - l)*(tableC(wlindex) - 45.0f) /((75.0f - l)*30.0f));
							}
							
						}
					}else if(r45aas15==1&&r45aas25==0&&r45aas45==1&&r45aas75==0&&r45aas110==1){
							// Only 15, 45 and 110 present: rows 15 and 45 are rebuilt from these
							// three samples, while the 110 row keeps its copied values until
							// predictChannel.
							for(int k=0;k<newSpectras.size();k++){

								float r45as15[]=spectras.get(k).getValues()[r45aas15i];
								float r45as45[]=spectras.get(k).getValues()[r45aas45i];
								float r45as110[]=spectras.get(k).getValues()[r45aas110i];
								
								float nr45as15[]=newSpectras.get(k).getValues()[r45aas15i];
								float nr45as45[]=newSpectras.get(k).getValues()[r45aas45i];
								
								for(int wlindex=0;wlindex<31;wlindex++){
                                    float dk=r45as15[wlindex]-2*r45as45[wlindex]+r45as110[wlindex];
                                    float gk=r45as15[wlindex]-r45as110[wlindex];
                                    float kval=dk/gk;
                                    // r15 + r110 < 2*r45 is the same as dk < 0, so a curve bending
                                    // the other way gets kval=0, hence w=-0.1238, later clamped to
                                    // 0.
                                    if(r45as15[wlindex]+r45as110[wlindex]<2*r45as45[wlindex])
                                     kval=0.0f;
                                    float w=-0.1238f+0.83f*kval;
                                    float l;
                                    
                                    // check spectra shape restrictions for this case
                                    if(kval<0.0f||Float.isNaN(kval))
                                     w=0.0f;
                                    if(w<0.0f)
                                     w=0.0f;
                                    if(w>0.6f)
                                     w=0.6f;
                                    // w survives only when r15 is at least both r45 and r110.
                                    if(r45as15[wlindex]<r45as45[wlindex]||r45as15[wlindex]<r45as110[wlindex])
                                     w=0.0f;

                                    // quadratic interpolation through the three samples, the middle one placed at l
                                    l=45.0f-(30.0f*w);
                                    // The 45 sample sits at l=45-30w; with w capped at 0.6, l runs
                                    // from 45 down to 27, and the curve is read at tableA into the
                                    // 15 row.
                                    nr45as15[wlindex] = r45as15[wlindex]*((tableA(wlindex) - l)*(tableA(wlindex) - 110.0f) /((15.0f - l)*(-95.0f)))
                                    + r45as45[wlindex]*((tableA(wlindex) - 110.0f)*(tableA(wlindex) - 15.0f) /((l - 15.0f)*(l - 110.0f)))
                                    + r45as110[wlindex]*((tableA(wlindex) - 15.0f)*(tableA(wlindex) - l) /((110.0f - l)*95.0f));
								}
                                // Same kval but a steeper slope and a 1.5 cap, so l=15-30w runs
                                // from 15 down to -30; the 15 sample sits at l and the curve, read
                                // at tableC, rewrites the 45 row.
                                for(int wlindex=0;wlindex<31;wlindex++){
                                     float dk=r45as15[wlindex]-2*r45as45[wlindex]+r45as110[wlindex];
                                     float gk=r45as15[wlindex]-r45as110[wlindex];
                                     float kval=dk/gk;
                                     if(r45as15[wlindex]+r45as110[wlindex]<2*r45as45[wlindex])
                                      kval=0.0f;
                                     float w=-0.0779f+1.5f*kval;
                                     float l;
                                     
                                     // check spectra shape restrictions for this case
                                     if(kval<0.0f||Float.isNaN(kval))
                                      w=0.0f;
                                     if(w<0.0f)
                                      w=0.0f;
                                     if(w>1.5f)
                                      w=1.5f;
                                     if(r45as15[wlindex]<r45as45[wlindex]||r45as15[wlindex]<r45as110[wlindex])
                                      w=0.0f;

                                     // quadratic interpolation through the three samples, the first one placed at l
                                     l=15.0f-(30.0f*w);
                                     nr45as45[wlindex] = r45as15[wlindex]*((tableC(wlindex) - 45.0f)*(tableC(wlindex) - 110.0f) /((l - 45.0f)*(l - 110.0f)))
                                     + r45as45[wlindex]*((tableC(wlindex) - 110.0f)*(tableC(wlindex) - l) /((45.0f - l)*(-65.0f)))
                                     + r45as110[wlindex]*((tableC(wlindex) - l)*(tableC(wlindex) - 45.0f) /((110.0f - l)*65.0f));
                                }
							}
					}else{
						throw new  TopazException(TopazErrorCode.UNKNOWN_DEVICE_TYPE_FOR_LEGACY_CORRECTION);
					}
			}else{
				// All five present: rows 15, 25 and 45 are rewritten while 75 and 110 keep their
				// copied values; the second and third passes repeat the 25-45-75 passes of the
				// three-angle case.
				for(int k=0;k<newSpectras.size();k++){

					float r45as15[]=spectras.get(k).getValues()[r45aas15i];
					float r45as25[]=spectras.get(k).getValues()[r45aas25i];
					float r45as45[]=spectras.get(k).getValues()[r45aas45i];
					float r45as75[]=spectras.get(k).getValues()[r45aas75i];
					
					float nr45as15[]=newSpectras.get(k).getValues()[r45aas15i];
					float nr45as25[]=newSpectras.get(k).getValues()[r45aas25i];
					float nr45as45[]=newSpectras.get(k).getValues()[r45aas45i];
					
					// w survives only when r15 > r25 >= r45, which keeps gk positive; capped at
					// 0.5, so l=25-10w stays in [20, 25]. Example: r15=60, r25=40, r45=30 gives
					// dk=10, gk=30, w=0.0803+0.4514/3≈0.2308, l≈22.69.
					for(int wlindex=0;wlindex<31;wlindex++){
						
						float dk=r45as15[wlindex]-2*r45as25[wlindex]+r45as45[wlindex];
						float gk=r45as15[wlindex]-r45as45[wlindex];
						float w=0.0803f+0.4514f*(dk/gk);
						float l;
						
						// check spectra shape restrictions for this case
						if(dk/gk<0.0f)
							w = 0.0f;
						if(w<0.0f)
							w=0.0f;
						if(w>0.5f)
							w=0.5f;
						if(r45as15[wlindex]<=r45as25[wlindex])
							w=0.0f;
						if(r45as25[wlindex]<r45as45[wlindex])
							w=0.0f;
						
						// quadratic interpolation through the three samples, the middle one placed at l
						l=25.0f-(10.0f*w);
						nr45as15[wlindex] = r45as15[wlindex]*((tableA(wlindex) - l)*(tableA(wlindex) - 45.0f)/((15.0f - l)*(-30.0f)))
                        + r45as25[wlindex]*((tableA(wlindex) - 45.0f)*(tableA(wlindex) - 15.0f)/((l - 15.0f)*(l - 45.0f)))
                        + r45as45[wlindex]*((tableA(wlindex) - 15.0f)*(tableA(wlindex) - l)/((45.0f - l)*30.0f));
					}
					for(int wlindex=0;wlindex<31;wlindex++){
                        
                        float dk=r45as25[wlindex]-2*r45as45[wlindex]+r45as75[wlindex];
                        float gk=r45as25[wlindex]-r45as75[wlindex];
                        float w=-0.3832f+1.1259f*(dk/gk);
                        float l;
                        
                        // check spectra shape restrictions for this case      
                        if(dk/gk<0.0f)
                            w = 0.0f;
                        if(w<0.0f)
                            w=0.0f;
                        if(w>1.5f)
                            w=1.5f;
                        if(r45as25[wlindex]<r45as45[wlindex])
                            w=0.0f;
                        if(r45as45[wlindex]<r45as75[wlindex])
                            w=0.0f;  
                        if(r45as25[wlindex]==r45as75[wlindex])
                            w=0.0f;
                        
                        // quadratic interpolation through the three samples, the middle one placed at l
                        l=45.0f-(20.0f*w);
                        nr45as25[wlindex] = r45as25[wlindex]*((tableB(wlindex) - l)*(tableB(wlindex) - 75.0f) /((25.0f - l)*(-50.0f)))
                        + r45as45[wlindex]*((tableB(wlindex) - 75.0f)*(tableB(wlindex) - 25.0f) /((l - 25.0f)*(l - 75.0f)))
                        + r45as75[wlindex]*((tableB(wlindex) - 25.0f)*(tableB(wlindex) - l) /((75.0f - l)*50.0f));
					}
					for(int wlindex=0;wlindex<31;wlindex++){
                        
                        float dk=r45as25[wlindex]-2*r45as45[wlindex]+r45as75[wlindex];
                        float gk=r45as25[wlindex]-r45as75[wlindex];
                        float w=-0.3393f+1.3914f*(dk/gk);
                        float l;
                        
                        // check spectra shape restrictions for this case      
                        if(dk/gk<0.0f)
                            w = 0.0f;
                        if(w<0.0f)
                            w=0.0f;
                        if(w>0.6f)
                            w=0.6f;
                        if(r45as25[wlindex]<r45as45[wlindex])
                            w=0.0f;
                        if(r45as45[wlindex]<r45as75[wlindex])
                            w=0.0f;  
                        if(r45as25[wlindex]==r45as75[wlindex])
                            w=0.0f;
                        
                        // quadratic interpolation through the three samples, the first one placed at l
                        l=25.0f-(20.0f*w);
                        nr45as45[wlindex] = r45as25[wlindex]*((tableC(wlindex) - 45.0f)*(tableC(wlindex) - 75.0f) /((l - 45.0f)*(l - 75.0f)))
                        + r45as45[wlindex]*((tableC(wlindex) - 75.0f)*(tableC(wlindex) - l) /((45.0f - l)*(-30.0f)))
                        + r45as75[wlindex]*((tableC(wlindex) - l)*(tableC(wlindex) - 45.0f) /((75.0f - l)*30.0f));
					}
					
				}
			
			
		}
			// Every present angle row, interpolated or not, then goes through predictChannel in
			// place; the channel number follows the angle name (15 is 0 through 110 is 4), not the
			// row position.
			for(int k=0;k<newSpectras.size();k++){
					if(r45aas15==1)
						predictChannel(newSpectras.get(k).getValues()[r45aas15i],newSpectras.get(k).getValues()[r45aas15i],0);
					if(r45aas25==1)
						predictChannel(newSpectras.get(k).getValues()[r45aas25i],newSpectras.get(k).getValues()[r45aas25i],1);
					if(r45aas45==1)
						predictChannel(newSpectras.get(k).getValues()[r45aas45i],newSpectras.get(k).getValues()[r45aas45i],2);
					if(r45aas75==1)
						predictChannel(newSpectras.get(k).getValues()[r45aas75i],newSpectras.get(k).getValues()[r45aas75i],3);
					if(r45aas110==1)
						predictChannel(newSpectras.get(k).getValues()[r45aas110i],newSpectras.get(k).getValues()[r45aas110i],4);
			}
		 return newSpectras;
	 }
	 
	 /**
	  * tableA, tableB and tableC give, per wavelength index 0..30, the angle at which the
	  * quadratics for the 15, 25 and 45 rows are evaluated.
	  */
	 private static float tableA(int wlindex) {
		 return ColorTables.tableA[wlindex];
	 }
	 
	 private static float tableB(int wlindex) {
		 return ColorTables.tableB[wlindex];
	 }
	 
	 private static float tableC(int wlindex) {
		 return ColorTables.tableC[wlindex];
	 }
	 
	 /**
	  * Each of the 31 outputs is a 5-tap sum: spectrum entries indexLow[k]..indexLow[k]+4 times
	  * the five weights from matrix[indexHigh[k]*5]. Example: indexLow[k]=3, indexHigh[k]=2
	  * multiplies spectrum[3..7] by matrix[10..14].
	  */
	 private double[] projectMeasurement(float[] spectrumf,double matrix[]) {
	     double projected[] = new double[31]; 
	     for (int k = 0; k < 31; k++)
	     {
			double row = 0.0;
			for (int j = 0; j < 5; j++)
			{
			    double val2;
			    val2 = spectrumf[ColorTables.indexLow[k] + j];
			    val2 *= matrix[(ColorTables.indexHigh[k] * 5) + j];
			    row += val2;
			}
			projected[k] = row;
	     }
	     return projected;
	 }
	 
	 /**
	  * Each output is a constant plus weighted terms for the sample and its low and high
	  * projections, all taken from this channel's correction tables. The caller passes one array
	  * as both spectrumf and results; this works because both projections are computed before any
	  * write, and iteration i reads spectrumf[i] before replacing it.
	  */
	 private void predictChannel(float[] spectrumf, float[] results, final int channel)
	 {
			 double low[]=projectMeasurement(spectrumf,ColorTables.matrixLow);
		     double high[]=projectMeasurement(spectrumf,ColorTables.matrixHigh);
	     for (int i = 0; i < 31; i++)
	     {
	         double sum = 0;
	         sum += ColorTables.correction[0][channel][i];
	         sum += ColorTables.correction[1][channel][i] * spectrumf[i];
	         sum += ColorTables.correction[2][channel][i] * low[i];
	         sum += ColorTables.correction[3][channel][i] * high[i];
	         results[i] =(float) sum;
	     }
	 }	

}
