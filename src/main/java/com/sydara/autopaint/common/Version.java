/*
 * Parses a dotted version of up to four numeric parts and compares versions part by part.
 */
package com.sydara.autopaint.common;

public class Version {
	private int[] versionEntys;
	private String versionString = null;
	
	public Version(String versionString)
	{
		this.setVersion(versionString);
	}
	
	public int compareTo(Version sourceVersion)
	{
		int[] sourceVersionEntys = sourceVersion.getVersionEntys();
		int compareResult = 0;
		// Compares parts left to right and stops at the first difference, so 1.10 is greater than
		// 1.9 because 10 > 9.
		for(int i = 0; i < 4; i++)
		{
			if(this.versionEntys[i] > sourceVersionEntys[i])
			{
				compareResult = 1;
				break;
			}
			else if(this.versionEntys[i] < sourceVersionEntys[i])
			{
				compareResult = -1;
				break;
			}
		}
		
		return compareResult;
	}
	
	public String getVersionString()
	{
		return this.versionString;
	}

	public int[] getVersionEntys() {
		return versionEntys;
	}
	
	private void setVersion(String versionString)
	{
		this.versionEntys = new int[4];
		String[] strArray = versionString.split("\\.");

		for(int i = 0; i < 4; i++)
		{
			if(i < strArray.length)
			{
				// Missing parts become 0 and parts after the fourth are ignored, so 1.2 parses as
				// 1, 2, 0, 0; a non-numeric part makes the constructor throw
				// NumberFormatException.
				this.versionEntys[i] = Integer.parseInt(strArray[i]);
			}
			else
			{
				this.versionEntys[i] = 0;
			}
		}

		this.versionString = SydaRaCommon.Join(".", this.versionEntys[0],this.versionEntys[1],this.versionEntys[2],this.versionEntys[3]);
	}
}
